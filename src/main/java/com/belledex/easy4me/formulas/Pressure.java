/*
 * Computes pressure as force over area from inputs 1 and 4, showing the quotient in row c rounded
 * to three decimals. onCalculated parses value1 and value4, divides, and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Pressure extends CalculationFragment {

    private double force, area, pressure;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Kraft), "N", Double.toString(force), "a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche), "m\u00B2", Double.toString(area), "b"));
        items.add(new ResultRow("c", getString(R.string.Druck), "N/m\u00B2", Double.toString(Math.round(pressure * 1000) / 1000.0), "a/b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Kraft) + " [N]";
        hint4 = getString(R.string.Flaeche) + " [m\u00B2]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        force = Double.parseDouble(value1);
        area = Double.parseDouble(value4);

        // 100 N on 0.3 m² gives 333.333. An area of 0 gives Infinity, which Math.round clamps to
        // Long.MAX_VALUE, so 9.223372036854776E15 is shown.
        pressure = force / area;

        addResultRows();
    }

}
