/*
 * Computes capacity utilisation, which is actual activity as a percentage of planned activity.
 * onViewCreated lists rows from the zero-valued fields and sets the labels. onCalculated parses
 * both inputs, computes c, and appends rows built from the same fields.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CapacityUtilization extends CalculationFragment {
    private double
            a, // Ist-Beschaeftigung
            b, // Plan-Beschaeftigung
            c; // Beschaeftigungsgrad in %

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.IstBeschaeftigung), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.PlanBeschaeftigung), "", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Beschaeftigungsgrad), "%", Double.toString((double) Math.round(c * 1000) / 1000), "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.IstBeschaeftigung);
        hint4 = getString(R.string.PlanBeschaeftigung);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // Example: 450 / 600 * 100 = 75.0. If planned activity is 0 the result is Infinity, or NaN
        // when actual activity is also 0.
        c = a / b * 100;

        addResultRows();
    }
}
