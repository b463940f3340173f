/*
 * Solves x² + px + q = 0 with the p-q formula, using two signed decimal inputs, and lists p, q and
 * both roots as rows. onCalculated parses both inputs, computes the roots and appends the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;

public class QuadraticEquation extends CalculationFragment
{
    private double p;
    private double q;
    private double x1;
    private double x2;

    private void addResultRows()
    {
        items.add(new ResultRow("p", "p", "", Double.toString(this.p), "p"));
        items.add(new ResultRow("q", "q", "", Double.toString(this.q), "q"));
        items.add(new ResultRow("x1", "x1", "", Double.toString(this.x1), "-(p/2)-sqrt((p/2)²-q)"));
        items.add(new ResultRow("x2", "x2", "", Double.toString(this.x2), "-(p/2)+sqrt((p/2)²-q)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        this.hint1 = "p";
        this.title = "p";

        this.hint4 = "q";
        this.subtitle = "q";

        // DigitsKeyListener(true, true) accepts a sign and a decimal point, so negative and
        // fractional coefficients can be typed.
        this.input1.setKeyListener(new DigitsKeyListener(true, true));
        this.input4.setKeyListener(new DigitsKeyListener(true, true));

        this.setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        this.readInputs();

        this.p = Double.parseDouble(this.value1);
        this.q = Double.parseDouble(this.value4);

        // When (p/2)² is below q, Math.sqrt returns NaN and both roots show as NaN. For example,
        // with p = -3 and q = 2: 2.25 - 2 = 0.25, whose root is 0.5, so x1 = 1 and x2 = 2.
        // Whenever the roots are real, x1 is the smaller one.
        this.x1 = -(this.p / 2) - Math.sqrt((this.p / 2) * (this.p / 2) - this.q);
        this.x2 = -(this.p / 2) + Math.sqrt((this.p / 2) * (this.p / 2) - this.q);

        this.addResultRows();
    }
}
