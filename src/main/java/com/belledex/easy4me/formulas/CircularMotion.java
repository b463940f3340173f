/*
 * Computes tangential speed as radius times angular velocity. Result rows are built from the three
 * fields, first with their 0.0 defaults in onViewCreated. After that they are built by
 * onCalculated, which reads value1 as the radius and value4 as the angular velocity.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CircularMotion extends CalculationFragment {

    private double radius, angularVelocity, tangentialSpeed;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Radius), "m", Double.toString(radius), "a"));
        items.add(new ResultRow("b", getString(R.string.Winkelgeschwindigkeit), "1/s", Double.toString(angularVelocity), "b"));
        items.add(new ResultRow("c", getString(R.string.Bahngeschwindigkeit), "m/s", Double.toString(tangentialSpeed), "a*b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Radius) + " [m]";
        hint4 = getString(R.string.Winkelgeschwindigkeit) + " [1/s]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        radius = Double.parseDouble(value1);
        angularVelocity = Double.parseDouble(value4);

        // Not rounded: 0.5 m at 4 1/s gives 2.0 m/s, and a negative input yields a negative speed.
        tangentialSpeed = radius * angularVelocity;

        addResultRows();
    }

}
