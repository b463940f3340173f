package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.base.ComputeFragment.ComputeTask;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RandomDigits extends ComputeFragment {

	private String digits = "";
	private int c;

	// bind the current results
	private void addResultRows() {
		items.add(new ResultRow("a", getString(R.string.AnzahlStellen), "", Integer.toString(c), "a"));
		items.add(new ResultRow("b", getString(R.string.Zahl), "", digits, ""));
	}

	// initialize the view
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		hint1 = getString(R.string.AnzahlStellen);
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);

		setupUnitSpinner();
	}

	// compute random digits
	@Override
	public void onCalculated() {
		// get input values
		readInputs();
		c = Integer.parseInt(value1);
		// Negative counts pass this check and yield an empty string, because the loop then never
		// runs.
		if(c == 0 || c > 2000000) return;

		// run large calculations in the background task
		if(c >= 500000) {
			// Counts of 500000 or more are built in ComputeTask. Smaller counts run directly in
			// bindListeners() on the calling thread.
			ComputeTask t = new ComputeTask();
			t.execute("");
		} else {
			bindListeners();
		}
	}

	// run method for calculation task
	@Override
	public void bindListeners() {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < c; i++) {
			// Math.random() is in [0, 1), so the cast always gives a single digit from 0 to 9.
			sb.append(Integer.toString((int)(Math.random()*10)));
		}

		digits = sb.toString();
		addResultRows();
	}

}
