/*
 * Reads an input power and an output power in watts and derives the loss, the efficiency and the
 * relative difference. onCalculated parses both inputs into fields, computes the three results and
 * then calls addResultRows, which reads those same fields. Because onViewCreated calls
 * addResultRows before any calculation, every row first shows 0.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PowerEfficiency extends CalculationFragment {

	private double inputPower, outputPower;
	private double Pv, eta, diff;

	// bind the current results
	private void addResultRows() {
		items.add(new ResultRow("a", getString(R.string.ZLeistung), "W", Double.toString(inputPower), "a"));
		items.add(new ResultRow("b", getString(R.string.ALeistung), "W", Double.toString(outputPower), "b"));
		items.add(new ResultRow("c", getString(R.string.Verlustleistung), "W", Double.toString(Pv), "a-b"));
		items.add(new ResultRow("d", getString(R.string.Wirkungsgrad), "%", Double.toString(eta), "b/a*100"));
		items.add(new ResultRow("e", getString(R.string.MSteigerung), "%", Double.toString(diff), "(a/b-1)*100"));
	}

	// initialize the view
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = getString(R.string.ZLeistung) + " [W]";
		hint4 = getString(R.string.ALeistung) + " [W]";

		setupUnitSpinner();
	}

	// calculate power efficiency
	@Override
	public void onCalculated() {
		// get input values
		readInputs();
		inputPower = Double.parseDouble(value1);
		outputPower = Double.parseDouble(value4);

		// run calculation
		Pv = inputPower - outputPower;
		// Example: 200 W in and 150 W out give Pv = 50, eta = 75 and diff about 33.3. An input of
		// 0 makes eta infinite or NaN under double division.
		eta = outputPower / inputPower * 100.0;
		diff = (inputPower / outputPower - 1) * 100.0;

		// bind result values
		addResultRows();
	}

}
