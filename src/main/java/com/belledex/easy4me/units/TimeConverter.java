/*
 * Converts a time span given in one of nine units into all nine units. onCalculated first turns
 * the input into seconds using the selected unit's factor. It then divides or multiplies those
 * seconds into the other units, and addResultRows shows the fields it has filled in.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TimeConverter extends CalculationFragment
{
	/**
	 * Shared between onCalculated, which fills them, and addResultRows, which displays them;
	 * seconds is the common base for all of them.
	 */
	private double
		input,
		seconds,
		minutes,
		hours,
		days,
		weeks,
		years,
		averageYears,
		leapYears,
		milliseconds;

	private void addResultRows()
	{
		items.add(new ResultRow("a", localizedString(R.string.Sekunden), "s", Double.toString(seconds), "a"));
		items.add(new ResultRow("b", localizedString(R.string.Minuten), "min", Double.toString(minutes), "a/60"));
		items.add(new ResultRow("c", localizedString(R.string.Stunden), "h", Double.toString(hours), "a/3600"));
		items.add(new ResultRow("d", localizedString(R.string.Tage), "d", Double.toString(days), "a/86400"));
		items.add(new ResultRow("e", localizedString(R.string.Wochen), "", Double.toString(weeks), "a/604800"));
		items.add(new ResultRow("f", localizedString(R.string.Jahre), "a", Double.toString(years), "a/31536000"));
		// The three year rows use 365 days (31536000 s), 365.2425 days (31556952 s) and 366 days
		// (31622400 s).
		items.add(new ResultRow("g", localizedString(R.string.JahreD), "a", Double.toString(averageYears), "a/31556952"));
		items.add(new ResultRow("h", localizedString(R.string.Schaltjahre), "a", Double.toString(leapYears), "a/31622400"));
		items.add(new ResultRow("i", localizedString(R.string.Millisekunden), "ms", Double.toString(milliseconds), "a*1000"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{

		addResultRows();

		hint1 = "E1";
		title = "E1";

		// onCalculated matches the selected label text against these same localized strings, so a
		// label missing from its checks falls back to seconds.
		units = new String[]{
				localizedString(R.string.Sekunden),
				localizedString(R.string.Minuten),
				localizedString(R.string.Stunden),
				localizedString(R.string.Tage),
				localizedString(R.string.Wochen),
				localizedString(R.string.Jahre),
				localizedString(R.string.JahreD),
				localizedString(R.string.Schaltjahre),
				localizedString(R.string.Millisekunden),
		};

		setupUnitSpinner();

	}

	@Override
	public void onCalculated()
	{

		readInputs();

		input = Double.parseDouble(value1);

		// Default factor 1: if no label matches below, the input is taken as seconds.
		seconds = input;

		if (selectedUnit.equals(localizedString(R.string.Sekunden)))
			seconds = input;
		if (selectedUnit.equals(localizedString(R.string.Minuten)))
			seconds = input * 60;
		if (selectedUnit.equals(localizedString(R.string.Stunden)))
			seconds = input * 3600;
		if (selectedUnit.equals(localizedString(R.string.Tage)))
			seconds = input * 86400;
		if (selectedUnit.equals(localizedString(R.string.Wochen)))
			seconds = input * 604800;
		if (selectedUnit.equals(localizedString(R.string.Jahre)))
			seconds = input * 31536000d;
		if (selectedUnit.equals(localizedString(R.string.JahreD)))
			seconds = input * 31556952d;
		if (selectedUnit.equals(localizedString(R.string.Schaltjahre)))
			seconds = input * 31622400d;
		if (selectedUnit.equals(localizedString(R.string.Millisekunden)))
			seconds = input / 1000;

		// Example: 2 hours gives 7200 seconds, which is 120 minutes, about 0.0833 days and 7200000
		// milliseconds.
		minutes = seconds / 60d;
		hours = seconds / 3600d;
		days = seconds / 86400d;
		weeks = seconds / 604800d;
		years = seconds / 31536000d;
		averageYears = seconds / 31556952d;
		leapYears = seconds / 31622400d;
		milliseconds = seconds * 1000d;

		addResultRows();
	}

}
