/*
 * Computes weight force as mass times acceleration. onViewCreated appends zero-valued rows and
 * sets the two hints. onCalculated parses value1 and value4, multiplies them and appends the rows
 * again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class WeightForceFragment extends CalculationFragment {

    private double mass, acceleration, weightForce;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        // The acceleration is typed in rather than fixed, so any gravitational field strength can
        // be used.
        items.add(new ResultRow("b", getString(R.string.Beschleunigung), "m/s\u00B2", Double.toString(acceleration), "b"));
        // Results
        items.add(new ResultRow("c", getString(R.string.Gewichtskraft), "N", Double.toString(weightForce), "a*b"));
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
        hint4 = getString(R.string.Beschleunigung) +" [m/s\u00B2]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        mass = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value4);
        // Compute results
        weightForce = mass * acceleration;
        // Show results
        addResultRows();
    }
}
