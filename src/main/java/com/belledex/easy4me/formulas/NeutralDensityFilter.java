/*
 * Derives three values from a shutter extension factor: the light transmittance in percent, the
 * number of stops as a base-2 logarithm and the optical density as a base-10 logarithm. All four
 * values are appended as rows after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class NeutralDensityFilter extends CalculationFragment {

	private void addResultRows () {

		items.add(new ResultRow("a", text(R.string.VerlaengerungsfaktorVerschlusszeit), "ND...X", Double.toString(exposureFactor), "a"));
		items.add(new ResultRow("b", text(R.string.Durchlaessigkeit), "%", Double.toString(transmittance), "1/a*100"));
		items.add(new ResultRow("c", text(R.string.Blendenstufen)+" ("+text(R.string.Anzahl)+")", "", Double.toString(stops), "ln(a)/ln(2)"));
		items.add(new ResultRow("d", text(R.string.Neutraldichte), "ND", Double.toString(Math.round(density*1000)/1000.0), "log(a)"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		hint1 = text(R.string.VerlaengerungsfaktorVerschlusszeit)+" [ND...X]";
		// Number class without the decimal flag, so only whole factors can be typed.
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		setupUnitSpinner();
	}

	private double exposureFactor;
	private double transmittance;
	private double stops;
	private double density;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		exposureFactor = Double.parseDouble(value1);

		// Example: factor 8 gives 12.5 %, 3 stops and a density of 0.903 after the row's
		// three-decimal rounding. Factor 0 gives infinite transmittance and negative-infinite
		// logarithms.
		transmittance = 1/exposureFactor*100;
		stops = Math.log(exposureFactor)/Math.log(2);
		density = Math.log10(exposureFactor);
		
		addResultRows();
	}

}
