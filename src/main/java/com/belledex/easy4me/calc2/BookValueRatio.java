/*
 * Computes the book value ratio, which is reported equity as a percentage of share capital.
 * onViewCreated lists rows from the zero-valued fields and sets the labels. onCalculated parses
 * both inputs, computes c, and appends rows built from the same fields.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BookValueRatio extends CalculationFragment {
    private double
            a, // Bilanziertes Eigenkapital
            b, // Grundkapital
            c; // Bilanzkurs %

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.BilanziertesEigenkapital), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Grundkapital), "", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Bilanzkurs), "%", Double.toString((double) Math.round(c * 1000) / 1000), "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.BilanziertesEigenkapital);
        hint4 = getString(R.string.Grundkapital);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // Example: 400 / 300 * 100 = 133.33. If b = 0 the result is Infinity or NaN.
        c = a / b * 100;

        addResultRows();
    }
}
