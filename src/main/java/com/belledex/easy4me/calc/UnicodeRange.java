/*
 * Lists the characters between two 1-based positions, one result row each, with the padded U+ hex
 * code and the position as the label. The two bound rows are then inserted at the top of the list.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class UnicodeRange extends CalculationFragment {

	private int lower, upper;

	// bind the current results
	private void addResultRows() {
		items.add(0, new ResultRow("a", getString(R.string.GrenzeU), "", Double.toString(lower), "a"));
		items.add(1, new ResultRow("b", getString(R.string.GrenzeO), "", Double.toString(upper), "b"));
	}

	// initialize the view
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = getString(R.string.GrenzeU);
		hint4 = getString(R.string.GrenzeO);
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		input4.setInputType(InputType.TYPE_CLASS_NUMBER);

		setupUnitSpinner();
	}

	// calculate unicode range
	@Override
	public void onCalculated() {
		// get input values
		readInputs();
		lower = Integer.parseInt(value1);
		upper = Integer.parseInt(value4);

		// A bound of 0 becomes 1, and reversed bounds are swapped, so an input of 0 and 0 lists
		// only position 1, which is code 0.
		if(lower == 0) lower = 1;
		if(upper == 0) upper = 1;

		if(lower > upper) {
			int x = lower;
			lower = upper;
			upper = x;
		}

		// Capping upper at 65536 keeps every c at or below 65535, which fits in one char. Above
		// the cap the method returns before adding any rows.
		if (upper > 65536) return;

		// run calculation
		int i = 1;
		// Positions are 1-based, so c = position - 1. Bounds 65 and 66 give c = 64 and 65,
		// labelled #65 and #66.
		for(int c = lower - 1; c < upper; c++) {
			String u = Integer.toHexString(c);

			// The hex code is zero-padded to four digits: 10 gives a, then 000a, then U+000A.
			if(u.length() == 1) {
				u = "000" + u;
			} else if(u.length() == 2) {
				u = "00" + u;
			} else if(u.length() == 3) {
				u = "0" + u;
			}

			u = "U+" + u.toUpperCase();
			items.add(new ResultRow(Integer.toString(i), u + " (#" + Integer.toString(c+1) + ")", "", Character.toString((char)c), ""));
			i++;
		}

		// bind result values
		addResultRows();
	}

}
