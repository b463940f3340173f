/*
 * Derives weight, density and specific weight from a mass, an acceleration and a volume read from
 * inputs 1, 4 and 7. onCalculated computes the three results in order and appends six rows, none
 * of them rounded. The formula strings in rows d to f refer to the input rows by letter, and row f
 * reuses row d.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DensityWeight extends CalculationFragment {

    private double mass, acceleration, volume, weight, density, specificWeight;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Beschleunigung), "m/s\u00B2", Double.toString(acceleration), "b"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "m\u00B3", Double.toString(volume), "c"));
        items.add(new ResultRow("d", getString(R.string.Gewichtskraft), "N", Double.toString(weight), "a*b"));
        items.add(new ResultRow("e", getString(R.string.Dichte), "kg/m\u00B3", Double.toString(density), "a/c"));
        items.add(new ResultRow("f", getString(R.string.Wichte), "N/m\u00B3", Double.toString(specificWeight), "d/c"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.Masse) + " [kg]";
        hint4 = getString(R.string.Beschleunigung) + " [m/s\u00B2]";
        hint7 = getString(R.string.Volumen) + " [m\u00B3]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        mass = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value4);
        // A volume of 0 makes both density and specific weight Infinity or NaN.
        volume = Double.parseDouble(value7);

        // weight must be set before specificWeight, which divides it by the volume: 4 kg at 10
        // m/s² in 2 m³ gives 40.0 N, 2.0 kg/m³ and 20.0 N/m³.
        weight = mass * acceleration;
        density = mass / volume;
        specificWeight = weight / volume;

        addResultRows();
    }

}
