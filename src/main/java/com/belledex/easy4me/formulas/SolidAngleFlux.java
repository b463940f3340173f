package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SolidAngleFlux extends CalculationFragment {

	private void addResultRows () {
		items.add(new ResultRow("a", text(R.string.Raumwinkel), "\u00b0", Double.toString(solidAngle), "a"));
		items.add(new ResultRow("b", text(R.string.Lichtstaerke), "cd", Double.toString(intensity), "b"));
		items.add(new ResultRow("c", text(R.string.Lichtstrom), "lm", Double.toString(luminousFlux), "2*PI*(1-cos(a/2))*b"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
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
		// The angle in degrees is the cone's opening angle, turned into steradians as on the light
		// screen: 120° gives 2π(1-cos 60°) = π sr, and with 50 cd about 157 lm.
		luminousFlux = 2*Math.PI*(1-Math.cos(Math.toRadians(solidAngle/2)))*intensity;
		
		addResultRows();
	}

}
