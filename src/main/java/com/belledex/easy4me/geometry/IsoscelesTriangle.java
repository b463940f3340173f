package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class IsoscelesTriangle extends CalculationFragment {

    private double a, c, baseAngle, apexAngle, f, u;

    // Adds one result row per value with its formula, angles rounded to three decimals
    private void addResultRows() {

        items.add(new ResultRow("a|b", "a, b", "", Double.toString(a), "a"));
        items.add(new ResultRow("c", "c", "", Double.toString(c), "c"));
        items.add(new ResultRow("d", getString(R.string.Umfang), "", Double.toString(u), "2a+c"));
        items.add(new ResultRow("e", getString(R.string.Flaeche), "", Double.toString(f), "c/2*sqrt(a\u00b2-c\u00b2/4)"));
        items.add(new ResultRow("f", getString(R.string.Winkel) +" " + Character.toString('\u03B1') + ", " + Character.toString('\u03B2'), "", Double.toString((double)Math.round(baseAngle * 1000) / 1000), "(180-acos(1-c\u00b2/(2a\u00b2)))/2 = (180-g)/2"));
        items.add(new ResultRow("g", getString(R.string.Winkel) + " " + Character.toString('\u03B3'), "", Double.toString((double)Math.round(apexAngle * 1000) / 1000), "acos(1-c\u00b2/(2a\u00b2))"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a|b";
        hint1 = "a, b";
        hint4 = "c";
        subtitle = "c";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        a = Double.parseDouble(value1);
        c = Double.parseDouble(value4);

        // c equal to 2a still passes and gives area 0, γ = 180 and α = β = 0. Returning leaves the
        // previous results shown.
        if (c > a * 2) {
            // c may not be larger than a * 2
            return;
        }

        u = a * 2 + c;
        f = c / 2 * Math.sqrt(a * a - c * c / 4.0);
        // Law of cosines with both legs equal to a. Example a = 5, c = 6: u = 16, f = 12, apex angle
        // ≈ 73.74°, base angles ≈ 53.13°.
        apexAngle = Math.toDegrees(Math.acos(1 - c * c / (2.0 * a * a)));
        // The base angles share what remains of 180°, so this must follow apexAngle.
        baseAngle = (180 - apexAngle) / 2.0;

        addResultRows();
    }
}
