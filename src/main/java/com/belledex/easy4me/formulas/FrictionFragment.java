/*
 * Computes weight force and friction force from mass, acceleration and friction coefficient.
 * onViewCreated appends rows whose values are still 0.0 and sets the three input hints.
 * onCalculated parses value1, value4 and value7, computes weight before friction and appends the
 * rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FrictionFragment extends CalculationFragment {

    private double mass, acceleration, frictionNumber;
    private double weightForce, frictionForce;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Beschleunigung), "m/s\u00B2", Double.toString(acceleration), "b"));
        // The coefficient has no unit, so the unit text is empty.
        items.add(new ResultRow("c", getString(R.string.Reibungszahl), "", Double.toString(frictionNumber), "c"));
        // Results
        items.add(new ResultRow("d", getString(R.string.Gewichtskraft), "N", Double.toString(weightForce), "a*b"));
        // The formula "d*c" refers to the weight-force row rather than to the raw inputs.
        items.add(new ResultRow("e", getString(R.string.Reibungskraft), "N", Double.toString(frictionForce), "d*c"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        footer = "c";
        // Hints for inputs
        hint1 = getString(R.string.Masse) +" [kg]";
        hint4 = getString(R.string.Beschleunigung) +" [m/s\u00B2]";
        hint7 = getString(R.string.Reibungszahl);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        mass = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value4);
        frictionNumber = Double.parseDouble(value7);
        // Compute results
        weightForce = mass * acceleration;
        // This uses weightForce, so it must follow the line above. With a coefficient of 0.3 it is
        // about 29.43 N; the row prints the full double text.
        frictionForce = weightForce * frictionNumber;
        // Show results
        addResultRows();
    }
}
