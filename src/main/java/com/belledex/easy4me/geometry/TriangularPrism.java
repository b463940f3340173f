/*
 * Computes measures of a prism whose base is an equilateral triangle, from the side length a and
 * the height h: base perimeter and area, lateral area, one side face, total surface and volume.
 * onCalculated derives them in order from the two inputs, and addResultRows shows the derived
 * values rounded to three decimals.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TriangularPrism extends CalculationFragment {

    private double a, h, u, g1, m, o1, o, v;

    // Adds one result row per value with its formula, derived values rounded to three decimals
    private void addResultRows() {

        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Hoehe), "", Double.toString(h), "b"));
        // Math.round returns a long, so the cast to double before dividing by 1000 keeps the
        // decimals: 1.7320508 becomes 1732 and then 1.732, not 1.
        items.add(new ResultRow("c", getString(R.string.Umfang), "", Double.toString((double)Math.round(u * 1000) / 1000), "3*a"));
        items.add(new ResultRow("d", getString(R.string.Grundflaeche), "", Double.toString((double)Math.round(g1 * 1000) / 1000), "(a\u00b2/4)*sqrt(3)"));
        items.add(new ResultRow("e", getString(R.string.Mantelflaeche), "", Double.toString((double)Math.round(m * 1000) / 1000), "c*b"));
        items.add(new ResultRow("f", getString(R.string.Seitenflaeche), "", Double.toString((double)Math.round(o1 * 1000) / 1000), "e/3"));
        items.add(new ResultRow("g", getString(R.string.Gesamtflaeche), "", Double.toString((double)Math.round(o * 1000) / 1000), "2*d+e"));
        items.add(new ResultRow("h", getString(R.string.Volumen), "", Double.toString((double)Math.round(v * 1000) / 1000), "d*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        hint1 =  getString(R.string.Seitenlaenge);
        hint4 =  getString(R.string.Hoehe);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        a = Double.parseDouble(value1);
        h = Double.parseDouble(value4);


        // Each line reads values set above it. Example a = 2, h = 5: u = 6, g1 ≈ 1.732, m = 30, o1
        // = 10, o ≈ 33.464, v ≈ 8.660.
        u = a * 3;
        g1 = a * a / 4.0 * Math.sqrt(3);
        m = u * h;
        o1 = m / 3.0;
        o = g1 * 2 + m;
        v = g1 * h;

        addResultRows();
    }
}
