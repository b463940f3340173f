/*
 * Computes illuminance as luminous flux divided by area, from inputs 1 and 4. onViewCreated lists
 * the rows with the fields at 0.0. onCalculated parses value1 and value4, divides, and appends the
 * rows with the unrounded result.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Illuminance extends CalculationFragment {

    private double luminousFlux, area, illuminance;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Lichtstrom), "lm", Double.toString(luminousFlux), "a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche), "m\u00B2", Double.toString(area), "b"));
        items.add(new ResultRow("c", getString(R.string.Beleuchtungsstaerke), "lux", Double.toString(illuminance), "a/b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Lichtstrom) + " [lm]";
        hint4 = getString(R.string.Flaeche) + " [m\u00B2]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        luminousFlux = Double.parseDouble(value1);
        area = Double.parseDouble(value4);

        // 1000 lm on 4 m² gives 250.0 lux; an area of 0 gives Infinity, or NaN when the flux is
        // also 0.
        illuminance = luminousFlux / area;

        addResultRows();
    }

}
