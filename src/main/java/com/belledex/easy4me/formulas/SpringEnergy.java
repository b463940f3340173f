/*
 * Computes the energy stored in a spring as ½·k·s² from a spring constant in field 1 and a spring
 * path in field 4. The inputs and the energy appear as rows a to c, appended at view creation with
 * 0.0 values and again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SpringEnergy extends CalculationFragment {

    private double springConstant; // in N/m
    private double springPath; // in m
    private double springEnergy; // in J

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Federkonstante) + " [N/m]";
        hint4 = getString(R.string.Federweg) + " [m]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        springConstant = Double.parseDouble(value1);
        springPath = Double.parseDouble(value4);

        // Example: 200 N/m and 0.1 m give 0.5·200·0.1·0.1 = 1 J. A negative path gives the same
        // energy as a positive one, because it is squared.
        springEnergy = 0.5 * springConstant * springPath * springPath;

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Federkonstante), "N/m", Double.toString(springConstant), "a"));
        items.add(new ResultRow("b", getString(R.string.Federweg), "m", Double.toString(springPath), "b"));
        // Only the energy is rounded to three decimals; the inputs are shown as parsed.
        items.add(new ResultRow("c", getString(R.string.Spannenergie), "J", Double.toString(Math.round(springEnergy * 1000)/1000d), "0.5*a*b²"));
    }
}
