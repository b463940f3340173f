/*
 * Divides a mass by a volume to give density, rounded to three decimals in row c. onViewCreated
 * also sets the first input's keyboard to unsigned decimal numbers before setupUnitSpinner runs.
 * onCalculated parses value1 and value4 and adds the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Density extends CalculationFragment {

    private double mass, volume, density;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Volumen), "m\u00B3", Double.toString(volume), "b"));
        items.add(new ResultRow("c", getString(R.string.Dichte), "kg/m\u00B3", Double.toString(Math.round(density * 1000) / 1000.0), "a/b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Masse) + " [kg]";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        hint4 = getString(R.string.Volumen) + " [m\u00B3]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        mass = Double.parseDouble(value1);
        volume = Double.parseDouble(value4);

        // 2 kg in 3 m³ gives 0.666… and shows as 0.667. A volume of 0 gives Infinity, or NaN for
        // 0/0, which Math.round turns into 0 and so shows as 0.0.
        density = mass / volume;

        addResultRows();
    }

}
