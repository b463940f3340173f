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
	private int digitCount;

	// bind the current results
	private void addResultRows() {
		items.add(new ResultRow("a", getString(R.string.AnzahlStellen), "", Integer.toString(digitCount), "a"));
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
		digitCount = Integer.parseInt(value1);
		// Negative counts pass this check and yield an empty string, because the loop then never
		// runs.
		if(digitCount == 0 || digitCount > 2000000) return;

		// run large calculations in the background task
		if(digitCount >= 500000) {
			// Counts of 500000 or more are built in ComputeTask. Smaller counts run directly in
			// computeResults() on the calling thread.
			ComputeTask t = new ComputeTask();
			t.execute("");
		} else {
			computeResults();
		}
	}

	// run method for calculation task
	@Override
	public void computeResults() {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < digitCount; i++) {
			// Math.random() is in [0, 1), so the cast always gives a single digit from 0 to 9.
			sb.append(Integer.toString((int)(Math.random()*10)));
		}

		digits = sb.toString();
		addResultRows();
	}

}
