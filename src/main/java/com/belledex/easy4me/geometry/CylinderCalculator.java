/*
 * Computes a cylinder's circumference, base area, lateral area, total surface and volume from a
 * radius in the first input and a height in the fourth. onViewCreated adds the initial zero rows.
 * Each onCalculated reads both values, derives each later quantity from earlier ones, so the order
 * of assignments matters, and adds the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CylinderCalculator extends CalculationFragment {

    private double a, b, c, d, e, f, g;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Radius), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Hoehe), "", Double.toString(b), "b"));
        items.add(new ResultRow("c", getString(R.string.Umfang), "", Double.toString(c), "2*PI*a"));
        items.add(new ResultRow("d", getString(R.string.Grundflaeche), "", Double.toString(d), "PI*a\u00b2"));
        items.add(new ResultRow("e", getString(R.string.Mantelflaeche), "", Double.toString(e), "c*b"));
        items.add(new ResultRow("f", getString(R.string.Gesamtflaeche), "", Double.toString(f), "2*d+e"));
        items.add(new ResultRow("g", getString(R.string.Volumen), "", Double.toString(g), "d*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Radius);
        hint4 = getString(R.string.Hoehe);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // Example for a = 1, b = 2: c ≈ 6.283, d ≈ 3.142, e ≈ 12.566, f ≈ 18.850 and g ≈ 6.283.
        c = Math.PI * 2 * a;
        d = Math.PI * a * a;
        e = c * b;
        f = d * 2 + e;
        g = d * b;

        addResultRows();
    }
}
