/*
 * Computes average order size as sales or turnover divided by the number of orders. onViewCreated
 * lists rows from the zero-valued fields and sets the labels. onCalculated parses both inputs,
 * divides, and appends rows built from the shared fields a, b and c.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AverageOrderSize extends CalculationFragment {
    private double
            a, // Absatz / Umsatz
            b, // Anzahl Auftraege
            c; // Aufragsgroesse (Umsatz)

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.Absatz) + " / " + getString(R.string.Umsatz), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.AnzahlAuftraege), "", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Auftragsgroesse), "", Double.toString(c), "a/b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Absatz) + " / " + getString(R.string.Umsatz);
        hint4 = getString(R.string.AnzahlAuftraege);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // The result is not rounded. Zero orders gives Infinity, or NaN when a is also 0.
        c = a / b;

        addResultRows();
    }
}
