/*
 * Computes linear thermal expansion from an initial length in metres, an expansion coefficient and
 * a temperature difference in kelvin, plus the resulting length. onCalculated parses the three
 * inputs and derives the expansion first, because the new length is computed from it. It then
 * appends five rows.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ThermalExpansion extends CalculationFragment {

	private void addResultRows () {

		items.add(new ResultRow("a", text(R.string.Laenge)+" ("+text(R.string.vorher)+")", "m", Double.toString(length), "a"));
		items.add(new ResultRow("b", text(R.string.Laengenausdehnungskoeffizient), "", Double.toString(expansionCoefficient), "b"));
		items.add(new ResultRow("c", text(R.string.TemperaturDifferenz), "K", Double.toString(temperatureDifference), "c"));
		items.add(new ResultRow("d", text(R.string.Laengenausdehnung), "mm", Double.toString(expansion), "a*b*c*1000"));
		items.add(new ResultRow("e", text(R.string.Laenge)+" ("+text(R.string.nachher)+")", "m", Double.toString(newLength), "a+d/1000"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		footer = "c";
		hint1 = text(R.string.Laenge)+" ("+text(R.string.vorher)+") [m]";
		hint4 = text(R.string.Laengenausdehnungskoeffizient);
		hint7 = text(R.string.TemperaturDifferenz)+" [K]";
		setupUnitSpinner();
	}

	private double newLength;
	private double length;
	private double expansionCoefficient;
	private double temperatureDifference;
	private double expansion;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		length = Double.parseDouble(value1);
		expansionCoefficient = Double.parseDouble(value4);
		temperatureDifference = Double.parseDouble(value7);
		// The factor 1000 reports the expansion in millimetres, and the next line divides it back
		// to metres. Example: 10 m × 1.2e-5 × 50 K = 6 mm, for a new length of 10.006 m.
		expansion = length*expansionCoefficient*temperatureDifference*1000;
		newLength = length+expansion/1000;
		addResultRows();
	}

}
