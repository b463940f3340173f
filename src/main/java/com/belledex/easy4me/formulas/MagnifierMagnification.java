/*
 * Computes a magnifier's magnification as the clear vision distance divided by the focal length,
 * both in cm, from fields 1 and 4. The inputs and the ratio appear as rows a to c, appended at
 * view creation with 0.0 values and again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MagnifierMagnification extends CalculationFragment {

    private double clearVisionDistance; // in cm
    private double focalLength; // in cm
    private double magnification;

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        // INPUT
        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.deutlicheSehweite) + " [cm]";
        hint4 = getString(R.string.Brennweite) + " [cm]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        clearVisionDistance = Double.parseDouble(value1);
        focalLength = Double.parseDouble(value4);

        // Example: 25 cm / 5 cm = 5.0. A focal length of 0 gives Infinity, or NaN when the other
        // input is also 0.
        magnification = clearVisionDistance / focalLength;
        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.deutlicheSehweite), "cm", Double.toString(clearVisionDistance), "a"));
        items.add(new ResultRow("b", getString(R.string.Brennweite), "cm", Double.toString(focalLength), "b"));
        // The ratio has no unit because both inputs are in cm.
        items.add(new ResultRow("c", getString(R.string.Vergroesserung), "", Double.toString(magnification), "a/b"));
    }
}
