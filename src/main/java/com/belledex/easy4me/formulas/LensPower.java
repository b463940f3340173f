/*
 * Converts a focal length from input 1 into refractive power, its reciprocal, shown in row b
 * without rounding after onCalculated parses value1.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LensPower extends CalculationFragment {

    /**
     * Both stay 0.0 until the first onCalculated, so the rows first show 0.0.
     */
    private double focalLength, refractivePower;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Brennweite), "m", Double.toString(focalLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Brechwert), "1/m", Double.toString(refractivePower), "1/a"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Brennweite) + " [m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        focalLength = Double.parseDouble(value1);

        // A focal length of 0.25 m gives 4.0 1/m; 0 gives Infinity, and -0.0 gives -Infinity.
        refractivePower = 1 / focalLength;

        addResultRows();
    }

}
