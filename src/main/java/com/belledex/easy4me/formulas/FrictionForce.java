/*
 * Computes a weight force from mass and acceleration, then a friction force from that weight, the
 * value named frictionCoefficient and the radius. Four inputs come from fields 1, 2, 4 and 5.
 * onViewCreated appends rows a to f with 0.0 values and sets the hints. onCalculated parses the
 * fields, derives both forces in order and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FrictionForce extends CalculationFragment {

    // INPUT
    private double mass; // in kg
    private double acceleration; // in m/s^2
    private double frictionCoefficient; // in cm
    private double radius; // in cm

    // RESULTS
    private double weightForce; // in N
    private double frictionForce; // in N

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        // Runs before any calculation, so the first rows shown carry 0.0 for every input and
        // result.
        addResultRows();

        title = "a|b";
        subtitle = "c|d";

        hint1 = getString(R.string.Masse) + " [kg]";
        hint2 = getString(R.string.Beschleunigung) + " [m/s\u00B2]";
        hint4 = getString(R.string.Reibungszahl) + " [cm]";
        hint5 = getString(R.string.Radius) + " [cm]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        mass = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value2);
        frictionCoefficient = Double.parseDouble(value4);
        radius = Double.parseDouble(value5);

        // weightForce must be set first because the next line uses it. Example: 10 kg × 9.81 m/s²
        // = 98.1 N; with 0.3 and a radius of 5, 98.1 × 0.3 / 5 = 5.886 N. A radius of 0 yields
        // Infinity or NaN.
        weightForce = mass * acceleration;
        frictionForce = weightForce * frictionCoefficient / radius;

        addResultRows();
    }

    private void addResultRows() {
        // INPUT
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Beschleunigung), "m/s\u00B2",
                Double.toString(acceleration), "b"));
        items.add(new ResultRow("c", getString(R.string.Reibungszahl), "cm",
                Double.toString(frictionCoefficient), "c"));
        items.add(new ResultRow("d", getString(R.string.Radius), "cm", Double.toString(radius), "d"));

        // RESULT
        items.add(new ResultRow("e", getString(R.string.Gewichtskraft), "N",
                Double.toString(weightForce), "a*b"));
        // The formula text "e*c/d" names rows by letter and mirrors the calculation of
        // frictionForce, so it must change along with that line.
        items.add(new ResultRow("f", getString(R.string.Reibungskraft), "N",
                Double.toString(frictionForce), "e*c/d"));
    }
}
