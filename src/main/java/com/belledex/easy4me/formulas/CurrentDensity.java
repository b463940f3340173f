/*
 * Computes current density as current divided by area, with current from the first input field and
 * area from the fourth, and lists inputs and result as rows a to c. Rows are appended once at view
 * creation with 0.0 values and again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CurrentDensity extends CalculationFragment {

    private double current; // in A
    private double area; // in mm^2
    private double currentDensity; // in A/mm^2

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Stromstaerke) + " [A]";
        hint4 = getString(R.string.Flaeche) + " [mm\u00B2]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        current = Double.parseDouble(value1);
        area = Double.parseDouble(value4);

        // This is double division, so an area of 0 gives Infinity, or NaN when the current is also
        // 0, rather than an exception.
        currentDensity = current / area;

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Stromstaerke), "A", Double.toString(current), "a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche), "mm\u00B2", Double.toString(area), "b"));
        // Only the density is rounded, to three decimals: 2 A / 3 mm² = 0.6666… → ×1000 = 666.67 →
        // Math.round gives 667 → 0.667.
        items.add(new ResultRow("c", getString(R.string.Stromdichte), "A/mm\u00B2", Double.toString(Math.round(currentDensity * 1000)/1000d), "a/b"));
    }
}
