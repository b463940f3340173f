/*
 * Computes hydrostatic pressure as height × acceleration × density from fields 1, 4 and 7, and
 * lists the inputs and the pressure as rows a to d. onViewCreated appends the rows with 0.0
 * values, sets the texts and hints and limits the height field's input type. onCalculated parses
 * the fields, multiplies them and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class HydrostaticPressure extends CalculationFragment {

    private double height; // in m
    private double acceleration; // in m/s^2
    private double density; // in kg/m^3
    private double pressure; // in Pa

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Hoehe) + " [m]";
        // The decimal flag lets a height such as 0.5 be typed; no minus sign. Only this field is
        // restricted here.
        input1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        hint4 = getString(R.string.Beschleunigung) + " [m/s\u00B2]";
        hint7 = getString(R.string.Dichte) + " [kg/m\u00B3]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        height = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value4);
        density = Double.parseDouble(value7);

        // Example: 10 m × 9.81 m/s² × 1000 kg/m³ = 98100 Pa. The result is shown unrounded.
        pressure = height * acceleration * density;

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Hoehe), "m", Double.toString(height), "a"));
        items.add(new ResultRow("b", getString(R.string.Beschleunigung), "m/s\u00B2",
                Double.toString(acceleration), "b"));
        items.add(new ResultRow("c", getString(R.string.Dichte), "kg/m\u00B3",
                Double.toString(density), "c"));
        // The pressure row's formula "a*b*c" refers to rows a to c, matching the product computed
        // in onCalculated.
        items.add(new ResultRow("d", getString(R.string.Schweredruck), "Pa", Double.toString(pressure), "a*b*c"));
    }
}
