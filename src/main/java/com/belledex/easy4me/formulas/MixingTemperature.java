/*
 * Computes the mass-weighted mean temperature of two mixed amounts and their total mass. Inputs 1
 * and 2 hold the mass and temperature of a, and inputs 4 and 5 hold those of b. onCalculated
 * parses the four values, derives both results and appends rows that carry no unit strings.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MixingTemperature extends CalculationFragment {

	private void addResultRows () {

		items.add(new ResultRow("a", text(R.string.Masse)+" (a)", "", Double.toString(mass1), "a"));
		items.add(new ResultRow("b", text(R.string.Temperatur)+" (a)", "", Double.toString(temperature1), "b"));
		items.add(new ResultRow("c", text(R.string.Masse)+" (b)", "", Double.toString(mass2), "c"));
		items.add(new ResultRow("d", text(R.string.Temperatur)+" (b)", "", Double.toString(temperature2), "d"));
		// Both results are rounded to three decimals by scaling by 1000, rounding to a long and
		// dividing back, so 56.12345 shows as 56.123.
		items.add(new ResultRow("e", text(R.string.MischTemp), "", Double.toString(Math.round(mixtureTemperature*1000)/1000.0), "(a*b+c*d)/(a+c)"));
		items.add(new ResultRow("f", text(R.string.Gesamtmenge), "", Double.toString(Math.round(totalMass*1000)/1000.0), "a+c"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a|b";
		subtitle = "c|d";
		hint1 = text(R.string.Masse)+" (a)";
		hint2 = text(R.string.Temperatur)+" (a)";
		// Allows a sign and a decimal point, so temperatures below zero can be entered. The mass
		// fields keep their default input settings.
		input2.setKeyListener(new DigitsKeyListener(true, true));
		hint4 = text(R.string.Masse)+" (b)";
		hint5 = text(R.string.Temperatur)+" (b)";
		input5.setKeyListener(new DigitsKeyListener(true, true));
		setupUnitSpinner();
	}

	private double mass1;
	private double temperature1;
	private double mass2;
	private double temperature2;
	private double mixtureTemperature;
	private double totalMass;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		mass1 = Double.parseDouble(value1);
		temperature1 = Double.parseDouble(value2);
		mass2 = Double.parseDouble(value4);
		temperature2 = Double.parseDouble(value5);
		// Example: 2 at 20 and 3 at 80 give (40+240)/5 = 56 with a total of 5. Masses summing to 0
		// give NaN or Infinity.
		mixtureTemperature = (mass1*temperature1+mass2*temperature2)/(mass1+mass2);
		totalMass = mass1+mass2;
		addResultRows();
	}

}
