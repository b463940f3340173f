package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SolidAngleFlux extends CalculationFragment {

	private void bindListeners () {
		items.add(new ResultRow("a", text(R.string.Raumwinkel), "\u00b0", Double.toString(solidAngle), "a"));
		items.add(new ResultRow("b", text(R.string.Lichtstaerke), "cd", Double.toString(intensity), "b"));
		items.add(new ResultRow("c", text(R.string.Lichtstrom), "lm", Double.toString(luminousFlux), "a*b"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		bindListeners();
		title = "a";
		subtitle = "b";
		hint1 = text(R.string.Raumwinkel)+" [\u00b0]";
		hint4 = text(R.string.Lichtstaerke)+" [cd]";
		setupUnitSpinner();
	}

	private double solidAngle;
	private double intensity;
	private double luminousFlux;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		solidAngle = Double.parseDouble(value1);
		intensity = Double.parseDouble(value4);
		// The flux in lumens is the product of the two inputs as entered, e.g. 2 × 50 cd = 100 lm.
		// No conversion is applied to the first value.
		luminousFlux = solidAngle*intensity;
		
		bindListeners();
	}

}
