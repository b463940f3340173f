/*
 * Computes the hypotenuse of a right triangle from its two legs. onViewCreated appends rows
 * holding zeros and labels inputs 1 and 4; onCalculated reads both legs and appends the rows
 * again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RightTriangleCalculator2 extends CalculationFragment {
    private double adjacent, opposite, hypotenuse;

    /**
     * Appends three rows, and the last row's formula text refers to the first two rows' keys, a
     * and b.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Ankathete), "", Double.toString(adjacent), "a"));
        items.add(new ResultRow("b", getString(R.string.Gegenkathete), "", Double.toString(opposite), "b"));
        items.add(new ResultRow("c", getString(R.string.Hypotenuse), "", Double.toString(hypotenuse), "sqrt(a²+b²)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Ankathete);
        hint4 = getString(R.string.Gegenkathete);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        adjacent = Double.parseDouble(value1);
        opposite = Double.parseDouble(value4);
        // Pythagoras: legs 3 and 4 give sqrt(9+16) = 5.
        hypotenuse = Math.sqrt((adjacent * adjacent) + (opposite * opposite));
        addResultRows();
    }
}
