/*
 * Multiplies a refractive index by the sine of a half opening angle entered in degrees to give the
 * numerical aperture. The inputs and the result are appended as rows after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class NumericalAperture extends CalculationFragment {

	private void addResultRows () {

		items.add(new ResultRow("a", text(R.string.Brechungsindex), "", Double.toString(refractiveIndex), "a"));
		items.add(new ResultRow("b", text(R.string.halberOeffnungswinkel), "\u00b0", Double.toString(halfAngle), "b"));
		items.add(new ResultRow("c", text(R.string.NumerischeApertur), "", Double.toString(aperture), "a*sin(b)"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = text(R.string.Brechungsindex);
		hint4 = text(R.string.halberOeffnungswinkel)+" [\u00b0]";
		setupUnitSpinner();
	}

	private double refractiveIndex;
	private double halfAngle;
	private double aperture;

	@Override
	public void onCalculated() {
		readInputs();
		
		this.refractiveIndex = Double.parseDouble(value1);
		this.halfAngle = Double.parseDouble(value4);
		// The angle is converted to radians for Math.sin. Example: index 1.5 at 30° gives 1.5 ×
		// 0.5 = 0.75, though rounding error may show in the last digits.
		this.aperture = refractiveIndex*Math.sin(Math.toRadians(halfAngle));
		
		addResultRows();
	}

}
