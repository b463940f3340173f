/*
 * Computes the operating return, which is the operating result as a percentage of operating
 * capital. onViewCreated lists rows from the zero-valued fields and sets the labels. onCalculated
 * parses both inputs, computes c, and appends rows built from the same fields.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ReturnOnCapital extends CalculationFragment {
    private double
            a, // Betriebsergebnis
            b, // Betriebsnotwendiges Kapital
            c; // Betriebsrentabilitaet in %

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.Betriebsergebnis), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.BetriebsnotwendigesKapital), "", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Betriebsrentabilitaet), "%", Double.toString((double) Math.round(c * 1000) / 1000), "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Betriebsergebnis);
        hint4 = getString(R.string.BetriebsnotwendigesKapital);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // Example: 30000 / 250000 * 100 = 12.0. If capital is 0 the result is Infinity, or NaN
        // when the operating result is also 0.
        c = a / b * 100;

        addResultRows();
    }
}
