/*
 * Computes the cash point as fixed costs less depreciation, divided by the contribution margin per
 * unit. Because it reads three inputs instead of two, it also sets footer and hint7. onCalculated
 * parses value1, value4 and value7, computes d, and appends rows built from the shared fields a to
 * d.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BreakEvenPoint extends CalculationFragment {
    private double
            a, // Fixe Kosten
            b, // Abschreibungen
            c, // Stueckdeckungsbeitrag
            d; // CashPoint

    private void addResultRows() {
        /* Ausgangswerte */
        items.add(new ResultRow("a", getString(R.string.Fixkosten), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Abschreibungen), "", Double.toString(b), "b"));
        items.add(new ResultRow("c", getString(R.string.Stueckdeckungsbeitrag), "", Double.toString(c), "c"));

        /* Werte berechnen */
        items.add(new ResultRow("d", getString(R.string.CashPoint), "", Double.toString(d), "(a-b)/c"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Fixkosten);
        hint4 = getString(R.string.Abschreibungen);
        hint7 = getString(R.string.Stueckdeckungsbeitrag);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);
        c = Double.parseDouble(value7);

        // The parentheses make the subtraction happen first. For example, a = 10000, b = 2000 and
        // c = 20 give 8000 / 20 = 400.0. If c = 0 the result is Infinity or NaN.
        d = (a - b) / c;

        addResultRows();
    }
}
