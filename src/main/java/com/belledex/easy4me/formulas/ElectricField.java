/*
 * Computes electric field strength as voltage over distance, from inputs 1 and 4. The rows show
 * the 0.0 defaults until onCalculated parses value1 and value4 and appends them again with the
 * unrounded quotient.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ElectricField extends CalculationFragment {

    private double voltage, distance, fieldStrength;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Spannung), "V", Double.toString(voltage), "a"));
        items.add(new ResultRow("b", getString(R.string.Strecke), "m", Double.toString(distance), "b"));
        items.add(new ResultRow("c", getString(R.string.eFeldstaerke), "E", Double.toString(fieldStrength), "a/b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Spannung) + " [V]";
        hint4 = getString(R.string.Strecke) + " [m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        voltage = Double.parseDouble(value1);
        distance = Double.parseDouble(value4);

        // 230 V over 0.5 m gives 460.0; a distance of 0 gives Infinity, or NaN when the voltage is
        // also 0.
        fieldStrength = voltage / distance;

        addResultRows();
    }

}
