/*
 * Divides a diameter by a focal length, both in cm, and shows the unitless ratio under the two
 * inputs. The fields start at zero, so the rows appended in onViewCreated read 0.0 until
 * onCalculated recomputes them and appends them again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LensFocalRatio extends CalculationFragment {

	private void addResultRows () {

		items.add(new ResultRow("a", text(R.string.Durchmesser), "cm", Double.toString(diameter), "a"));
		items.add(new ResultRow("b", text(R.string.Brennweite), "cm", Double.toString(focalLength), "b"));
		items.add(new ResultRow("c", text(R.string.Verhaeltnis), "", Double.toString(ratio), "a/b"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = text(R.string.Durchmesser)+" [cm]";
		hint4 = text(R.string.Brennweite)+" [cm]";
		setupUnitSpinner();
	}

	private double diameter;
	private double focalLength;
	private double ratio;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		this.diameter = Double.parseDouble(value1);
		this.focalLength = Double.parseDouble(value4);
		// Example: 5 cm over 50 cm gives 0.1. A focal length of 0 yields Infinity or NaN under
		// double division rather than an exception.
		this.ratio = diameter/focalLength;
		
		addResultRows();
	}

}
