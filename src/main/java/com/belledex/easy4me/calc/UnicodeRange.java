package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class UnicodeRange extends CalculationFragment {

	private int u, o;

	// bind the current results
	private void addResultRows() {
		items.add(0, new ResultRow("a", getString(R.string.GrenzeU), "", Double.toString(u), "a"));
		items.add(1, new ResultRow("b", getString(R.string.GrenzeO), "", Double.toString(o), "b"));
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
		// Inputs are 1-based positions. Position n is shown as code point n-1, so 1..3 lists
		// U+0000 to U+0002.
		u = Integer.parseInt(value1);
		o = Integer.parseInt(value4);

		// Zero is read as position 1.
		if(u == 0) u = 1;
		if(o == 0) o = 1;

		// Bounds given in reverse order are swapped, so they still give a range.
		if(u > o) {
			int x = u;
			u = o;
			o = x;
		}

		// 65536 positions cover U+0000 to U+FFFF, and each fits in the single char cast below.
		if (o > 65536) return;

		// run calculation
		int i = 1;
		for(int c = u - 1; c < o; c++) {
			// Inside the loop, this local String hides the field u.
			String u = Integer.toHexString(c);

			// Pads the hex value to four digits, for example a becomes 000a.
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
