/*
 * Computes torque as force times lever distance from inputs 1 and 4, with row c rounded to three
 * decimals. The rows first show the 0.0 defaults, and each onCalculated call parses value1 and
 * value4 and adds the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Torque extends CalculationFragment {

    private double force, distance, torque;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Kraft), "N", Double.toString(force), "a"));
        items.add(new ResultRow("b", getString(R.string.Strecke), "m", Double.toString(distance), "b"));
        items.add(new ResultRow("c", getString(R.string.Drehmoment), "Nm", Double.toString(Math.round(torque * 1000) / 1000.0), "a*b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Kraft) + " [N]";
        hint4 = getString(R.string.Strecke) + " [m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        force = Double.parseDouble(value1);
        distance = Double.parseDouble(value4);

        // 12.3456 N at 2 m gives 24.6912 and shows as 24.691; products below 0.0005 show as 0.0.
        torque = force * distance;

        addResultRows();
    }

}
