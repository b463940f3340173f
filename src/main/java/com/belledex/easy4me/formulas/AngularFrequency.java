/*
 * Turns one frequency input into angular velocity on a calculation screen. onViewCreated lists the
 * result rows while both fields still hold Java's default 0.0 and labels input 1. onCalculated
 * reads the inputs, parses value1, computes 2*PI*f and adds the rows again with the new values.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AngularFrequency extends CalculationFragment {

    private double frequency, angularVelocity;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Frequenz), "Hz, 1/s", Double.toString(frequency), "a"));
        items.add(new ResultRow("b", getString(R.string.Winkelgeschwindigkeit), "rad/s", Double.toString(angularVelocity), "2*PI*a"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Frequenz) + " [1/s]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        frequency = Double.parseDouble(value1);

        // For 50 Hz this gives 314.1592653589793 rad/s, shown unrounded.
        angularVelocity = frequency * 2 * Math.PI;

        addResultRows();
    }

}
