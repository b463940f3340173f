/*
 * Computes the supplement of an angle in degrees, 180 − a, and shows both values as rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SupplementaryAngle extends CalculationFragment {
    private double angle,supplement;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Winkel), "°", Double.toString(angle), "a"));
        items.add(new ResultRow("b", label(R.string.Nebenwinkel), "°", Double.toString(supplement), "180-a"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";

        hint1 = label(R.string.Winkel) + " [°]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        angle = Double.parseDouble(value1);

        // Angles above 180° return without adding a row. 180° itself gives 0, and negative angles
        // are accepted, giving a supplement above 180°. Example: 65° gives 115°.
        if(angle > 180)
            return;

        supplement = 180 - angle;

        addResultRows();
    }


}
