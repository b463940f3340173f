/*
 * Computes the circumference and area of an astroid from the radius of its large circle. The
 * radius comes from input slot 1, and both derived values follow from it in onCalculated. The
 * three rows are appended once at creation and again after each calculation.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Astroid extends CalculationFragment {

    /**
     * a holds the radius, b the circumference and c the area, matching the row letters and their
     * formulas.
     */
    private double a, b, c;

    private void addResultRows() {
        // The radius is the only input; the other rows are derived from it and shown with their
        // formula strings.
        items.add(new ResultRow("a", getString(R.string.Radius) + " (" + getString(R.string.GrosserKreis) + ")", "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Umfang), "", Double.toString(b), "6*a"));
        items.add(new ResultRow("c", getString(R.string.Flaeche), "", Double.toString(c), "3/8*PI*a\u00b2"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fields are still 0.0, so the first rows show zeros.
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Radius) + " (" + getString(R.string.GrosserKreis) + ")";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        // A non-numeric entry throws NumberFormatException here, and the previous values of a, b
        // and c are kept.
        a = Double.parseDouble(value1);

        // For a = 2, b = 12 and c = 1.5*PI, about 4.712.
        b = 6 * a;
        c = 3./8. * Math.PI * a * a;

        addResultRows();
    }
}
