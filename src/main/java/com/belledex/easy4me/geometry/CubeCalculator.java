/*
 * Derives a cube's face area, total surface, volume, face diagonal and space diagonal from one
 * edge length and adds them as result rows. onViewCreated adds rows built from the zero-valued
 * fields. Each onCalculated reads the input, recomputes every field from a and adds the rows
 * again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CubeCalculator extends CalculationFragment {

    private double a, b, c, d, e, f;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Seitenflaeche), "", Double.toString(b), "a\u00b2"));
        items.add(new ResultRow("c", getString(R.string.Gesamtflaeche), "", Double.toString(c), "6*b"));
        items.add(new ResultRow("d", getString(R.string.Volumen), "", Double.toString(d), "a\u00b3"));
        items.add(new ResultRow("e", getString(R.string.Seitendiagonale), "", Double.toString(e), "sqrt(2a\u00b2)"));
        items.add(new ResultRow("f", getString(R.string.Raumdiagonale), "", Double.toString(f), "sqrt(3)*a"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);

        b = a * a;
        c = b * 6.0;
        d = a * a * a;
        // sqrt(a*a + a*a) is the face diagonal sqrt(2)*a. For a = 1 the results read 1, 6, 1,
        // about 1.414 and about 1.732.
        e = Math.sqrt(a * a + a * a);
        f = Math.sqrt(3.0) * a;

        addResultRows();
    }
}
