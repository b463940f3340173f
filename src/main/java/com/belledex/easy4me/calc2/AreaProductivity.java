/*
 * Computes turnover per square metre of floor area. onViewCreated lists rows from the zero-valued
 * fields and sets the labels. onCalculated parses both inputs, divides, and appends rows built
 * from the same fields a, b and c.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AreaProductivity extends CalculationFragment {
    private double
            a, // Umsatz
            b, // Flaeche
            c; // Flaechenproduktivitaet

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.Umsatz), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche), "m\u00B2", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Flaechenproduktivitaet), "1/m\u00B2", Double.toString(c), "a/b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fields are still 0.0 here, so every row shows 0.0.
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Umsatz);
        hint4 = getString(R.string.Flaeche) + " [m\u00B2]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // parseDouble throws NumberFormatException when the text is not a number.
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // Example: 5000 / 250 = 20.0. If b = 0 the result is Infinity, or NaN if a is also 0.
        c = a / b;

        addResultRows();
    }
}
