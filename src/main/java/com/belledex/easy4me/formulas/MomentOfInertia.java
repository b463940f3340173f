/*
 * Computes two moments of inertia from a mass in kg and a radius in cm, taken from fields 1 and 4:
 * one for a point mass, m·r², and one for a body, ½·m·r². Rows a to d are appended at view
 * creation with 0.0 values and again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MomentOfInertia extends CalculationFragment {

    // INPUT
    private double mass; // in kg
    private double radius; // in cm

    // RESULTS
    private double pointMassInertia; // in kg*cm^2
    private double bodyInertia; // in kg*cm^2

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Masse) + " [kg]";
        hint4 = getString(R.string.Radius) + " [cm]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        mass = Double.parseDouble(value1);
        radius = Double.parseDouble(value4);

        // The radius is not converted, so both results are in kg·cm². Example: 2 kg at 10 cm gives
        // 2·10·10 = 200 kg·cm²; the next line gives half of that, 100.
        pointMassInertia = mass * radius * radius;
        bodyInertia = mass * 0.5 * radius * radius;

        addResultRows();
    }

    private void addResultRows() {
        // INPUT
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Radius), "cm", Double.toString(radius), "b"));

        // RESULT
        items.add(new ResultRow("c", getString(R.string.Traegheitsmoment) + " (" + getString(R.string.Punktmasse)
                + ")", "kg*cm\u00B2", Double.toString(pointMassInertia), "a*b\u00B2"));
        // The "1/2*a*b²" text matches the 0.5 factor computed for bodyInertia.
        items.add(new ResultRow("d", getString(R.string.Traegheitsmoment) + " ("
                + getString(R.string.StarreKoerper) + ")", "kg*cm\u00B2", Double.toString(bodyInertia), "1/2*a*b\u00B2"));
    }
}
