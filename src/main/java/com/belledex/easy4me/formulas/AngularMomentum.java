/*
 * Multiplies a torque by a time to give angular momentum. Inputs 1 and 4 map to rows a and b
 * through value1 and value4. onViewCreated shows the rows with the 0.0 defaults, and each
 * onCalculated call parses both inputs, forms the product and adds a fresh set of three rows.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Shows the product a*b of the torque and time inputs.
 */
public class AngularMomentum extends CalculationFragment {

    private double torque, time, angularMomentum;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Drehmoment), "Nm", Double.toString(torque), "a"));
        items.add(new ResultRow("b", getString(R.string.Zeit), "s", Double.toString(time), "b"));
        // Rounded to three decimals: 1.2345 Nm for 3 s is 3.7035 and shows as 3.704.
        items.add(new ResultRow("c", getString(R.string.Drehimpuls), "Nms, kg*m" + Character.toString('\u00B2') + "/s", Double.toString(Math.round(angularMomentum * 1000) / 1000.0), "a*b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Drehmoment) + " [Nm]";
        hint4 = getString(R.string.Zeit) + " [s]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Double.parseDouble throws NumberFormatException on an empty or non-numeric entry, so no
        // product is computed and no rows are added.
        torque = Double.parseDouble(value1);
        time = Double.parseDouble(value4);

        angularMomentum = torque * time;

        addResultRows();
    }

}
