/*
 * Computes order development from two numbers. onViewCreated shows the four rows at zero and binds
 * input slot 1 to the current orders and slot 4 to the comparison period. onCalculated parses both
 * inputs, derives c and d, and appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Order development: a as a percentage of the comparison period b, and the change relative to 100
 * %.
 */
public class OrderTrend extends CalculationFragment {
    /**
     * Each field holds the value of the row with the same letter, which is why the formula strings
     * can refer to a, b and c.
     */
    private double
            a, // Auftragseingaenge
            b, // Auftragseingaenge Vergleichsperiode
            c, // Auftragsentwicklung in %
            d; // Aenderung in % (c-100)

    /**
     * Appends rows without clearing items itself. Before the first calculation all fields are
     * still 0.0.
     */
    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.Auftragseingaengea), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.AuftragseingaengeVergleichsperiode), "", Double.toString(b), "b"));

        /* Werte berechnen */
        items.add(new ResultRow("c", getString(R.string.Auftragsentwicklung), "%", Double.toString(c), "a/b*100"));
        items.add(new ResultRow("d", getString(R.string.Aenderung), "%", Double.toString(d), "c-100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Auftragseingaengea);
        hint4 = getString(R.string.AuftragseingaengeVergleichsperiode);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // An empty or non-numeric entry throws NumberFormatException here, before c and d are
        // touched.
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // c must be computed before d. Example: a = 120, b = 100 gives c = 120 and d = 20. b = 0
        // yields Infinity or NaN, not an exception.
        c = a / b * 100;
        d = c - 100;

        addResultRows();
    }
}
