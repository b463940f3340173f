/*
 * Computes the gravitational acceleration at distance radius from a mass, using G·M/r² with G =
 * 6.67384·10⁻¹¹. onViewCreated appends zero-valued rows and sets two hints, with no footer or
 * third input. onCalculated parses value1 and value4, computes the acceleration and appends the
 * rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class GravityFragment extends CalculationFragment {

    private double mass, radius, gravitationalAcceleration;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Radius), "m", Double.toString(radius), "b"));
        // Results
        items.add(new ResultRow("c", getString(R.string.GravitationsBeschleunigung), "m/s\u00B2", Double.toString(gravitationalAcceleration), "6.67384*10^(-11)*a/(b\u00B2)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        // Hints for inputs
        hint1 = getString(R.string.Masse) +" [kg]";
        hint4 = getString(R.string.Radius) +" [m]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        mass = Double.parseDouble(value1);
        radius = Double.parseDouble(value4);
        // Compute results
        gravitationalAcceleration = (6.67384*Math.pow(10.0, -11))*mass/(radius*radius);
        // Show results
        addResultRows();
    }
}
