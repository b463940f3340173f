/*
 * Solves a triangle from its three side lengths, read from the first, fourth and seventh inputs.
 * After a triangle-inequality check it finds each angle by the law of cosines, the perimeter, and
 * the area by Heron's formula, then lists them as result rows. onViewCreated lists the rows once
 * with default zeros before any input.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Triangle3 extends CalculationFragment {

    /**
     * The angles α, β and γ are in degrees.
     */
    private double a, b, c, alpha, u, gamma, area, beta;


    // Adds one result row per value with its formula
    private void addResultRows() {

        items.add(new ResultRow("a", "a", "", Double.toString(a), "a"));
        items.add(new ResultRow("b", "b", "", Double.toString(b), "b"));
        items.add(new ResultRow("c", "c", "", Double.toString(c), "c"));
        items.add(new ResultRow("d", getString(R.string.Umfang), "", Double.toString(u), "a+b+c"));
        items.add(new ResultRow("e", getString(R.string.Flaeche) + " (" + getString(R.string.SatzdesHeron) + ")", "", Double.toString(area), "sqrt(d/2*(d/2-a)*(d/2-b)*(d/2-c))"));
        items.add(new ResultRow("f", getString(R.string.Winkel) + " " + Character.toString('\u03B1'), "", Double.toString(alpha), "acos((b\u00b2+c\u00b2-a\u00b2)/(2*b*c))"));
        items.add(new ResultRow("g", getString(R.string.Winkel) + " " + Character.toString('\u03B2'), "", Double.toString(beta), "acos((a\u00b2+c\u00b2-b\u00b2)/(2*a*c))"));
        items.add(new ResultRow("h", getString(R.string.Winkel) + " " + Character.toString('\u03B3'), "", Double.toString(gamma), "acos((a\u00b2+b\u00b2-c\u00b2)/(2*a*b))"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        hint1 = "a";
        title = "a";
        hint4 = "b";
        subtitle = "b";
        hint7 = "c";
        footer = "c";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);
        c = Double.parseDouble(value7);

        // Equal sums still pass and give a flat triangle with area 0 and one angle of 180°. A
        // rejected input returns without adding rows, so earlier results stay in the fields.
        if (a > b + c || b > a + c || c > a + b) {
            // side may not be larger than the sum of the other two sides
            return;
        }

        // Example a = 3, b = 4, c = 5: alpha = acos(0.8) ≈ 36.87°, beta = acos(0.6) ≈ 53.13°,
        // gamma = acos(0) = 90°.
        alpha =  Math.toDegrees(Math.acos((b * b + c * c - a * a) / (2 * b * c)));
        beta =  Math.toDegrees(Math.acos((a * a + c * c - b * b) / (2 * a * c)));
        gamma =  Math.toDegrees(Math.acos((a * a + b * b - c * c) / (2 * a * b)));

        u = a + b + c;
        // u / 2 is the semiperimeter, so u must be set first. For 3, 4, 5 it is 6, and area =
        // sqrt(6*3*2*1) = 6.
        area = Math.sqrt(u / 2 * (u / 2 - a) * (u / 2 - b) * (u / 2 - c));

        addResultRows();
    }
}
