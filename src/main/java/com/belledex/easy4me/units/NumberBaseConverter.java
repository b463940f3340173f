/*
 * Converts a whole number between bases 2 through 16. The unit spinner picks the base the input is
 * written in, and its listener limits which keys the input field accepts for that base.
 * onCalculated parses the text in that base into one long. addResultRows then writes that same
 * long out in all fifteen bases. Rows are added once from onViewCreated with the starting value 0,
 * and again after each successful parse.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class NumberBaseConverter extends CalculationFragment
{
	/**
	 * The one number every result row is built from; it only changes when a parse succeeds.
	 */
	private long value = 0;

	/**
	 * Each row formats the same value with Long.toString(value, radix), so a value of 255 shows as
	 * 11111111 in the F2 row, 377 in the F8 row and ff in the F16 row.
	 */
	private void addResultRows()
	{

		items.add(new ResultRow("a", "F2 (" + localizedString(R.string.Binaer) + ")", "", Long.toString(value, 2), ""));
		items.add(new ResultRow("b", "F3", "", Long.toString(value, 3), ""));
		items.add(new ResultRow("c", "F4", "", Long.toString(value, 4), ""));
		items.add(new ResultRow("d", "F5", "", Long.toString(value, 5), ""));
		items.add(new ResultRow("e", "F6", "", Long.toString(value, 6), ""));
		items.add(new ResultRow("f", "F7", "", Long.toString(value, 7), ""));
		items.add(new ResultRow("g", "F8 (" + localizedString(R.string.Octal) + ")", "", Long.toString(value, 8), ""));
		items.add(new ResultRow("h", "F9", "", Long.toString(value, 9), ""));
		items.add(new ResultRow("i", "F10 (" + localizedString(R.string.Dezimal) + ")", "", Long.toString(value), ""));
		items.add(new ResultRow("j", "F11", "", Long.toString(value, 11), ""));
		items.add(new ResultRow("k", "F12", "", Long.toString(value, 12), ""));
		items.add(new ResultRow("l", "F13", "", Long.toString(value, 13), ""));
		items.add(new ResultRow("m", "F14", "", Long.toString(value, 14), ""));
		items.add(new ResultRow("n", "F15", "", Long.toString(value, 15), ""));
		items.add(new ResultRow("o", "F16 (" + localizedString(R.string.Hexadezimal) + ")", "", Long.toString(value, 16), ""));


	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{

		addResultRows();

		hint1 = "E1";
		title = "E1";

		// The order here is the radix mapping onCalculated relies on: position i means base i + 2.
		// Entry 0 is base 2 and entry 14 is base 16, so adding, removing or reordering an entry
		// shifts every base after it.
		units = new String[]{

				"F2 (" + localizedString(R.string.Binaer) + ")",
				"F3",
				"F4",
				"F5",
				"F6",
				"F7",
				"F8 (" + localizedString(R.string.Octal) + ")",
				"F9",
				"F10 (" + localizedString(R.string.Dezimal) + ")",
				"F11",
				"F12",
				"F13",
				"F14",
				"F15",
				"F16 (" + localizedString(R.string.Hexadezimal) + ")",

		};

		// The listener is attached before setupUnitSpinner runs. It also keeps selectedUnit and
		// selectedPosition current for onCalculated.
		unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long itemId)
			{

				selectedUnit = unitSpinner.getSelectedItem().toString();
				selectedPosition = unitSpinner.getSelectedItemPosition();

				// Labels are matched by exact string equality, so they must stay identical to the
				// units entries. Bases 2 to 9 get a digits-only key listener limited to 0 through
				// base-1. Base 10 and above reset the field through setInputType; bases above 10
				// allow free text, so letters outside the base reach the parser.
				if (selectedUnit.equals("F2 (" + localizedString(R.string.Binaer) + ")"))
					input1.setKeyListener(DigitsKeyListener.getInstance("01"));
				else if (selectedUnit.equals("F3"))
					input1.setKeyListener(DigitsKeyListener.getInstance("012"));
				else if (selectedUnit.equals("F4"))
					input1.setKeyListener(DigitsKeyListener.getInstance("0123"));
				else if (selectedUnit.equals("F5"))
					input1.setKeyListener(DigitsKeyListener.getInstance("01234"));
				else if (selectedUnit.equals("F6"))
					input1.setKeyListener(DigitsKeyListener.getInstance("012345"));
				else if (selectedUnit.equals("F7"))
					input1.setKeyListener(DigitsKeyListener.getInstance("0123456"));
				else if (selectedUnit.equals("F8 (" + localizedString(R.string.Octal) + ")"))
					input1.setKeyListener(DigitsKeyListener.getInstance("01234567"));
				else if (selectedUnit.equals("F9"))
					input1.setKeyListener(DigitsKeyListener.getInstance("012345678"));
				else if (selectedUnit.equals("F10 (" + localizedString(R.string.Dezimal) + ")"))
					input1.setInputType(InputType.TYPE_CLASS_NUMBER);
				else
					input1.setInputType(InputType.TYPE_CLASS_TEXT);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{

			}
		});

		setupUnitSpinner();

	}

	@Override
	public void onCalculated()
	{

		// Example: with position 14 and value1 "ff", the radix is 16 and the parse gives 255.
		readInputs();

		// If value1 does not parse in the chosen radix, no rows are shown, so the last result is
		// not repeated as if it were this one.
		try
		{
			// the spinner position maps to the radix (position 0 = base 2)
			value = Long.parseLong(value1, selectedPosition + 2);
		}
		catch (Exception e)
		{
			// Long.parseLong throws on empty text, on digits invalid for the radix, and on values
			// beyond the long range; each of these leaves the rows unchanged.
			return;
		}

		addResultRows();
	}

}
