/*
 * Computes kinetic energy from mass and speed and shows it rounded to three decimals.
 * onViewCreated appends zero-valued rows and sets the two hints. onCalculated parses value1 and
 * value4, applies 0.5·m·v² and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class KineticEnergyFragment extends CalculationFragment {

    private double mass, velocity, kineticEnergy;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Geschwindigkeit), "m/s", Double.toString(velocity), "b"));
        // Results
        items.add(new ResultRow("c", getString(R.string.KinEnergie), "J", Double.toString((double) Math.round(kineticEnergy*1000)/1000), "0.5*a*b\u00B2"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        // Hints
        hint1 = getString(R.string.Masse) +" [kg]";
        hint4 = getString(R.string.Geschwindigkeit) +" [m/s]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        mass = Double.parseDouble(value1);
        velocity = Double.parseDouble(value4);
        // Compute results
        kineticEnergy = (0.5*mass)*velocity*velocity;
        // Show results
        addResultRows();
    }
}
