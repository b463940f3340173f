/*
 * Turns a resistance in ohms into its conductance in siemens by taking the reciprocal. The rows
 * from onViewCreated show the zero defaults, and each calculation appends both values again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ResistanceConductance extends CalculationFragment {

	private void addResultRows () {

		items.add(new ResultRow("a", text(R.string.Widerstand), Character.toString('\u03a9'), Double.toString(resistance), "a"));
		items.add(new ResultRow("b", text(R.string.Leitwert), "S", Double.toString(conductance), "1/a"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		hint1 = text(R.string.Widerstand)+" ["+Character.toString('\u03a9')+"]";
		setupUnitSpinner();
	}

	private double resistance;
	private double conductance;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		resistance = Double.parseDouble(value1);

		// Example: 200 Ω gives 0.005 S. 0 Ω gives Infinity, since double division does not throw.
		conductance = 1/resistance;
		
		addResultRows();
	}

}
