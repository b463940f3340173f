/*
 * Computes potential energy as mass × height × gravity from fields 1, 4 and 7, and lists the
 * inputs and the energy as rows a to d. Rows are appended at view creation with 0.0 values and
 * again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PotentialEnergy extends CalculationFragment {

    private double mass; // in kg
    private double height; // in m
    private double gravity; // in m/s^2
    private double energy; // in J

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Masse) + " [kg]";
        hint4 = getString(R.string.Hoehe) + " [m]";
        hint7 = getString(R.string.GKraft) + " [m/s\u00B2]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        mass = Double.parseDouble(value1);
        height = Double.parseDouble(value4);
        gravity = Double.parseDouble(value7);

        // Example: 2 kg × 3 m × 9.81 m/s² = 58.86 J.
        energy = mass * height * gravity;

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Hoehe), "m", Double.toString(height), "b"));
        items.add(new ResultRow("c", getString(R.string.GKraft), "m/s\u00B2",
                Double.toString(gravity), "c"));
        // Only the energy is rounded to three decimals: 1.23456 → ×1000 = 1234.56 → Math.round
        // gives 1235 → 1.235.
        items.add(new ResultRow("d", getString(R.string.EPot), "J", Double.toString(Math.round(energy * 1000)/1000d), "a*b*c"));
    }
}
