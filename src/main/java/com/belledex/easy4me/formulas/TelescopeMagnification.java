/*
 * Computes a telescope's magnification as the objective focal length divided by the eyepiece focal
 * length, both in cm, from fields 1 and 4. The two focal lengths and the ratio appear as rows a to
 * c, appended at view creation with 0.0 values and again after each calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TelescopeMagnification extends CalculationFragment {

    private double objectiveFocalLength; // in cm
    private double eyepieceFocalLength; // in cm
    private double magnification;

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        // INPUT
        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Brennweite) + " (" + getString(R.string.Objektiv) + ") [cm]";
        hint4 = getString(R.string.Brennweite) + " (" + getString(R.string.Okular) + ") [cm]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        objectiveFocalLength = Double.parseDouble(value1);
        eyepieceFocalLength = Double.parseDouble(value4);

        // Example: 100 cm / 2 cm = 50.0. An eyepiece focal length of 0 gives Infinity, or NaN when
        // both inputs are 0.
        magnification = objectiveFocalLength / eyepieceFocalLength;
        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Brennweite) + " (" + getString(R.string.Objektiv) + ")", "cm", Double.toString(objectiveFocalLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Brennweite) + " (" + getString(R.string.Okular) + ")", "cm", Double.toString(eyepieceFocalLength), "b"));
        // The ratio has no unit because both focal lengths are in cm.
        items.add(new ResultRow("c", getString(R.string.Vergroesserung), "", Double.toString(magnification), "a/b"));
    }
}
