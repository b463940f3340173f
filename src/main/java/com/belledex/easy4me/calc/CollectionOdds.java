package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CollectionOdds extends CalculationFragment {

	private double baseProbability;
	private int collectionSize;
	private double collectionP;

	// bind the current results
	private void addResultRows() {
		// Inserted at the front, so these summary rows sit above the per-step rows from
		// onCalculated.
		items.add(0, new ResultRow("a", getString(R.string.Anzahl) + " ("+ getString(R.string.Kollektion) + ")", "", Double.toString(collectionSize), "a"));
		items.add(1, new ResultRow("b", getString(R.string.Wahrscheinlichkeit), "", "1 / " + Double.toString(baseProbability), "b"));
		items.add(2, new ResultRow("c", getString(R.string.Wahrscheinlichkeit) + " (" + getString(R.string.gesamt) + ")", "", "1 / " + Double.toString(collectionP), ""));
	}

	// initialize the view
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = getString(R.string.Anzahl) + " (" + getString(R.string.Kollektion) + ")";
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		hint4 = getString(R.string.Wahrscheinlichkeit) + " [1/...] (" + getString(R.string.original) + ": 7)";

		setupUnitSpinner();
	}

	// calculate collection odds
	@Override
	public void onCalculated() {
		// get input values
		readInputs();
		// Input comes from a number-only field, so only whole counts are read here; parseInt
		// throws on empty or non-integer text.
		collectionSize = Integer.parseInt(value1);
		baseProbability  = Double.parseDouble(value4);

		// run calculation
		if (collectionSize < 1) return;
		// collectionP is a field that the loop adds to, so it must start from zero on each run.
		collectionP = 0.0;

		Double rest;
		int i = 1;
		// rest counts down from collectionSize to 1, and each step costs
		// baseProbability*collectionSize/rest tries. For example, with collectionSize=3 and 7 the
		// steps are 7, 10.5 and 21, so the total is 38.5.
		for(rest = 1.0 * collectionSize; rest >= 1.0; rest--) {
			items.add(new ResultRow("#" + Integer.toString(i), getString(R.string.Wahrscheinlichkeit) + " #" + Integer.toString(i), "", "1 / " + Double.toString(baseProbability * collectionSize / rest), ""));
			i++;
			collectionP += baseProbability * collectionSize / rest;
		}

		// bind result values
		addResultRows();
	}

}
