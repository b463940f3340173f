/*
 * Computes a buoyant force as volume times acceleration times density from three numeric inputs
 * and lists the inputs and the result as rows. onViewCreated appends one set of rows holding the
 * zero-initialised fields and sets the hints. Each onCalculated reads the inputs, recomputes the
 * force and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BuoyancyForce extends CalculationFragment {

	private void addResultRows () {
		
		items.add(new ResultRow("a", text(R.string.Volumen), "m\u00b3", Double.toString(volume), "a"));
		items.add(new ResultRow("b", text(R.string.Beschleunigung), "m/s\u00b2", Double.toString(acceleration), "b"));
		items.add(new ResultRow("c", text(R.string.Dichte), "kg/m\u00b3", Double.toString(density), "c"));
		items.add(new ResultRow("d", text(R.string.Auftriebskraft), "N", Double.toString(buoyancy), "a*b*c"));
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		footer = "c";
		hint1 = text(R.string.Volumen)+" [m\u00b3]";
		// Number class with the decimal flag but no sign flag, so the volume accepts fractions but
		// no minus sign.
		input1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		hint4 = text(R.string.Beschleunigung)+" [m/s\u00b2]";
		hint7 = text(R.string.Dichte)+" [kg/m\u00b3]";
		setupUnitSpinner();
	}

	private double buoyancy;
	private double volume;
	private double acceleration;
	private double density;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		volume = Double.parseDouble(value1);
		acceleration = Double.parseDouble(value4);
		density = Double.parseDouble(value7);
		// Example: 0.002 m³ × 9.81 m/s² × 1000 kg/m³ gives 19.62 N.
		buoyancy = volume*acceleration*density;
		addResultRows();
	}

}
