/*
 * Computes rotational energy as ½·I·ω² from a moment of inertia in field 1 and an angular velocity
 * in field 4. The inputs and the energy appear as rows a to c, appended at view creation with 0.0
 * values and again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RotationalEnergy extends CalculationFragment {

    private double inertia; // in kg*m^2
    private double angularVelocity; // in 1/s
    private double rotationalEnergy; // in J

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Traegheitsmoment) + " [kg*m\u00B2]";
        hint4 = getString(R.string.WinkelV) + " [1/s]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        inertia = Double.parseDouble(value1);
        angularVelocity = Double.parseDouble(value4);

        // The angular velocity is squared by multiplying it by itself. Example: 2 kg·m² at 3 1/s
        // gives 0.5·2·9 = 9 J.
        rotationalEnergy = 0.5 * inertia * angularVelocity * angularVelocity;

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Traegheitsmoment), "kg*m\u00B2", Double.toString(inertia), "a"));
        items.add(new ResultRow("b", getString(R.string.WinkelV), "1/s", Double.toString(angularVelocity), "b"));
        // Only the energy is rounded, to three decimals, by scaling by 1000, rounding and dividing
        // back.
        items.add(new ResultRow("c", getString(R.string.RotationsEnergie), "J", Double.toString(Math.round(rotationalEnergy * 1000)/1000d), "0.5*a*b^2"));
    }
}
