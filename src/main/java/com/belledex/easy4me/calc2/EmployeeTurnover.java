/*
 * Computes the staff turnover rate, which is leavers as a percentage of average headcount.
 * onViewCreated lists rows from the zero-valued fields and sets the labels. onCalculated parses
 * both inputs, computes c, and appends rows built from the same fields.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class EmployeeTurnover extends CalculationFragment {
    private double
            a, // Fluktuation
            b, // Personalbestand
            c; // Fluktuationsrate

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.Fluktuation), "", Double.toString(a), "a"));
        // The Ø sign marks the headcount as an average; hint4 shows the same label without it.
        items.add(new ResultRow("b", getString(R.string.Personalbestand) + " (" + java.lang.Character.toString('\u00D8') + ")", "", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Fluktuationsrate), "%", Double.toString(c), "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 =getString(R.string.Fluktuation);
        hint4 = getString(R.string.Personalbestand);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // If b = 0 the result is Infinity, or NaN if a is also 0.
        c = a / b * 100;

        addResultRows();
    }
}
