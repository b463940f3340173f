/*
 * Computes a focal length from the two distances in inputs 1 and 4 with the thin-lens relation f =
 * a*b/(a+b). The value of row a comes from value1 and row b from value4, and row c shows the
 * unrounded result.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LensImaging extends CalculationFragment {

    private double imageDistance, objectDistance, focalLength;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Bildweite) + " a (" + getString(R.string.Laenge) + ")", "m", Double.toString(imageDistance), "a"));
        items.add(new ResultRow("b", getString(R.string.Gegenstandsweite) + " b (" + getString(R.string.Laenge) + ")", "m", Double.toString(objectDistance), "b"));
        items.add(new ResultRow("c", getString(R.string.Brennweite) + " a", "m", Double.toString(focalLength), "a*b/(a+b)"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Bildweite) + " [m]";
        hint4 = getString(R.string.Gegenstandsweite) + " [m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        imageDistance = Double.parseDouble(value1);
        objectDistance = Double.parseDouble(value4);

        // 0.3 m and 0.6 m give 0.18/0.9, about 0.2 m. When the two distances sum to 0 the result
        // is ±Infinity, or NaN if both are 0.
        focalLength = (imageDistance * objectDistance) / (imageDistance + objectDistance);

        addResultRows();
    }

}
