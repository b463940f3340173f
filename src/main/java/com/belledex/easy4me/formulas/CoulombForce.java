/*
 * Computes the electrostatic force between two point charges at a given distance. Inputs 1, 4 and
 * 7 fill charge a, charge b and the distance. The formula text in row d writes out the same
 * expression the code evaluates, and the force is shown rounded to three decimals.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CoulombForce extends CalculationFragment {

    private double chargeA, chargeB, distance, force;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Ladung) + " (a)", "C", Double.toString(chargeA), "a"));
        items.add(new ResultRow("b", getString(R.string.Ladung) + " (b)", "C", Double.toString(chargeB), "b"));
        items.add(new ResultRow("c", getString(R.string.Abstand), "m", Double.toString(distance), "c"));
        // Two charges of 1e-6 C at 0.1 m give about 0.8988 N, shown as 0.899; forces below 0.0005
        // N show as 0.0.
        items.add(new ResultRow("d", getString(R.string.Kraft), "N", Double.toString(Math.round(force * 1000) / 1000.0), "a*b/(4*PI*8.854187817*10^(-12)*c" + Character.toString('\u00B2') + ")"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.Ladung) + "(a) [C]";
        hint4 = getString(R.string.Ladung) + "(b) [C]";
        hint7 = getString(R.string.Abstand) + " [m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        chargeA = Double.parseDouble(value1);
        chargeB = Double.parseDouble(value4);
        // A distance of 0 makes the denominator 0, so the force becomes ±Infinity, or NaN when a
        // charge is also 0.
        distance = Double.parseDouble(value7);

        // Coulomb's law with the vacuum permittivity 8.854187817e-12
        force = (chargeA * chargeB) / (4 * Math.PI * distance * distance * 8.854187817 * Math.pow(10, -12));

        addResultRows();
    }

}
