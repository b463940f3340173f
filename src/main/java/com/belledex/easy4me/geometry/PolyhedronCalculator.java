/*
 * From one edge length, computes the surface and volume of a solid whose total area a is 24 times
 * the face area m, and the radii c and d of two spheres. For each sphere it also gives the
 * circumference, surface and volume, and for one face the area and its incircle radius,
 * circumference and area. onCalculated derives all values from l in order, reusing c, d and n,
 * then adds the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PolyhedronCalculator extends CalculationFragment {

    /**
     * l holds the edge length and l1 the volume for radius d. Row keys do not follow field names:
     * row g shows h and row h shows i.
     */
    private double l, a, b, c, d, e, i, h, j, k, l1, n, o, m, p;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(l), "a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche) + " (" + getString(R.string.Polyeder) + ")", "",
                Double.toString(a), "12/7*a\u00b2*sqrt(61+38*sqrt(2))"));
        items.add(new ResultRow("c", getString(R.string.Volumen) + " (" + getString(R.string.Polyeder) + ")", "",
                Double.toString(b), "2/7*a\u00b3*sqrt(292+206*sqrt(2))"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Inkugel) + ") (" +
                getString(R.string.Polyeder) + ")", "",
                Double.toString(c), "a*sqrt((22+15*sqrt(2))/34)"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ") (" +
                getString(R.string.Polyeder) + ")", "", Double.toString(d), "a/2*(1+sqrt(2))"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Inkugel) + ") (" +
                getString(R.string.Polyeder) + ")", "", Double.toString(e), "2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ") (" +
                getString(R.string.Polyeder) + ")", "", Double.toString(h), "2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Inkugel) + ") (" +
                getString(R.string.Polyeder) + ")", "", Double.toString(i), "4*PI*d\u00b2"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) +
                ") (" + getString(R.string.Polyeder) + ")", "", Double.toString(j), "4*PI*e\u00b2"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Inkugel) + ") (" +
                getString(R.string.Polyeder) + ")", "", Double.toString(k), "4/3*PI*d\u00b3"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) +
                ") (" + getString(R.string.Polyeder) + ")", "", Double.toString(l1), "4/3*PI*e\u00b3"));
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (" + getString(R.string.Deltoid) + ")", "",
                Double.toString(m), "a\u00b2/14*sqrt(61+38*sqrt(2))"));
        items.add(new ResultRow("m", getString(R.string.Radius) + " (" + getString(R.string.Inkreis) + ") (" +
                getString(R.string.Deltoid) + ")", "", Double.toString(n), "a/2*sqrt((7+4*sqrt(2))/17)"));
        items.add(new ResultRow("n", getString(R.string.Umfang) + " (" + getString(R.string.Inkreis) + ") (" +
                getString(R.string.Deltoid) + ")", "", Double.toString(o), "2*PI*m"));
        items.add(new ResultRow("o", getString(R.string.Flaeche) + " (" + getString(R.string.Inkreis) + ") (" +
                getString(R.string.Deltoid) + ")", "", Double.toString(p), "PI*m\u00b2"));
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
        l = Double.parseDouble(value1);

        // Example for l = 1: sqrt(61 + 38*1.41421) ≈ 10.712, so a ≈ 18.36, and m below is 10.712 /
        // 14 ≈ 0.765, one twenty-fourth of a.
        a = 12. / 7. * l * l * Math.sqrt(61 + 38 * Math.sqrt(2));
        b = 2 / 7. * l * l * l * Math.sqrt(292 + 206 * Math.sqrt(2));
        c = l * Math.sqrt((22 + 15 * Math.sqrt(2)) / 34);
        // For l = 1, d = (1 + 1.41421) / 2 ≈ 1.207.
        d = l / 2 * (1 + Math.sqrt(2));

        // e, i and k come from c, and h, j and l1 from d, as 2πr, 4πr² and 4/3·πr³, so c and d
        // must be set first.
        e = c * 2. * Math.PI;
        h = d * 2. * Math.PI;
        i = c * 4. * Math.PI * c;
        j = d * 4. * Math.PI * d;
        k = c * (4. / 3. * Math.PI) * c * c;
        l1 = 4. / 3. * Math.PI * d * d * d;

        // Here n is the face's incircle radius, and o and p follow from it as 2πn and πn².
        m = l * l / 14. * Math.sqrt(61 + 38 * Math.sqrt(2));
        n = l / 2. * Math.sqrt((7 + 4 * Math.sqrt(2)) / 17.);
        o = n * Math.PI * 2.;
        p = n * Math.PI * n;

        addResultRows();
    }
}
