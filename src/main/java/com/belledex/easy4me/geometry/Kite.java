/*
 * Computes a kite from two adjacent sides and the distance from vertex A to the diagonal crossing
 * M. onViewCreated appends thirteen rows at zero and binds AB, AD and AM to input slots 1, 4 and
 * 7. onCalculated parses the inputs and rejects an AM longer than either side. It then derives the
 * half diagonals BM and DM by Pythagoras, and from them the diagonals, the perimeter and the
 * triangle areas, and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Kite extends CalculationFragment {

    /**
     * m holds the input shown as row c, which is why the formulas write c where the code uses m;
     * every field after the inputs is derived.
     */
    private double a, b, distanceBM, distanceDM, m, diagonalAC, diagonalBD, u, areaABM, areaADM, areaABC, totalArea, areaADC;

    // Adds one result row per value with its formula, derived values rounded to three decimals
    private void addResultRows() {

        // The three input rows show their values unrounded; only the derived rows below are
        // rounded.
        items.add(new ResultRow("a", getString(R.string.Seite) + " (AB)", "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Seite) + " (AD)", "", Double.toString(b), "b"));
        items.add(new ResultRow("c", getString(R.string.Mittelpunktstrecke) + " (AM, CM)", "", Double.toString(m), "c"));
        // Math.round returns a long, and the cast before dividing by 1000 keeps the decimals, e.g.
        // 2.34567 -> 2346 -> 2.346.
        items.add(new ResultRow("d", getString(R.string.Mittelpunktstrecke) + " (BM)", "", Double.toString((double)Math.round(distanceBM * 1000) / 1000), "sqrt(a\u00b2-c\u00b2)"));
        items.add(new ResultRow("e", getString(R.string.Mittelpunktstrecke) + " (DM)", "", Double.toString((double)Math.round(distanceDM * 1000) / 1000), "sqrt(b\u00b2-c\u00b2)"));
        items.add(new ResultRow("f", getString(R.string.Diagonale) + " (AC)", "", Double.toString((double)Math.round(diagonalAC * 1000) / 1000), "2*c"));
        // Row g adds rows d and e, the two parts of diagonal BD on either side of M.
        items.add(new ResultRow("g", getString(R.string.Diagonale) + " (BD)", "", Double.toString((double)Math.round(diagonalBD * 1000) / 1000), "d+e"));
        items.add(new ResultRow("h", getString(R.string.Umfang), "", Double.toString((double)Math.round(u * 1000) / 1000), "2*a+2*b"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (ABM, BCM)", "", Double.toString((double)Math.round(areaABM * 1000) / 1000), "c*d/2"));
        items.add(new ResultRow("j", getString(R.string.Flaeche) + " (ADM, DCM)", "", Double.toString((double)Math.round(areaADM * 1000) / 1000), "c*e/2"));
        // Doubling row i works because triangle ABC is made of ABM and the mirror triangle BCM,
        // both named in row i's label; the same holds for rows j and l.
        items.add(new ResultRow("k", getString(R.string.Flaeche) + " (ABC)", "", Double.toString((double)Math.round(areaABC * 1000) / 1000), "2*i"));
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (ADC)", "", Double.toString((double)Math.round(areaADC * 1000) / 1000), "2*j"));
        // The diagonal formula f*g/2 always equals the sum of rows k and l, because both reduce to
        // m*(BM+DM).
        items.add(new ResultRow("m", getString(R.string.Gesamtflaeche), "", Double.toString((double)Math.round(totalArea * 1000) / 1000), "f*g/2"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The form fields follow hint1, hint4 and hint7, matching the letters a, b and c set just
        // below and the first three rows.
        addResultRows();
        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 =  getString(R.string.Seite) + " (AB)";
        hint4 =  getString(R.string.Seite) + " (AD)";
        hint7 =  getString(R.string.Mittelpunktstrecke) + " (AM)";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Slots 1, 4 and 7 match the hints set in onViewCreated.
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);
        m = Double.parseDouble(value7);

        // This keeps both sqrt arguments below non-negative. m equal to a or b still passes and
        // gives 0. Returning here leaves the fields and rows from the previous calculation.
        if (m > a || m > b) {
            // m may not be larger than a or b
            return;
        }

        // Worked example a = b = 5, m = 3: BM = DM = 4, AC = 6, BD = 8, u = 20.
        distanceBM = Math.sqrt(a * a - m * m);
        // With a = 5, b = 3, m = 3: DM = 0 and BD = 4, areaADM and areaADC are 0, and the total is
        // 6*4/2 = 12, equal to areaABC.
        distanceDM = Math.sqrt(b * b - m * m);
        diagonalAC = m * 2;
        diagonalBD = distanceBM + distanceDM;
        u = a * 2 + b * 2;
        // Same example: ABM = ADM = 6, ABC = ADC = 12, total 24. The last three areas reuse earlier
        // results, so this order is required.
        areaABM = m * distanceBM / 2;
        areaADM = m * distanceDM / 2;
        areaABC = 2 * areaABM;
        areaADC = 2 * areaADM;
        totalArea = diagonalAC * diagonalBD / 2;

        addResultRows();
    }
}
