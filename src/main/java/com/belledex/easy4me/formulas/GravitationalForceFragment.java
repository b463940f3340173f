/*
 * Computes the gravitational attraction between two masses at a given distance and shows it as a
 * result row. onViewCreated appends zero-valued rows and sets hints for the two masses and the
 * distance. onCalculated parses value1, value4 and value7 and applies the inverse-square formula
 * with the constant 6.67384·10⁻¹¹ before appending the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class GravitationalForceFragment extends CalculationFragment {

    private double massA, massB, distance;
    private double gravitationalForce;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Masse) +" (a)", "kg", Double.toString(massA), "a"));
        items.add(new ResultRow("b", getString(R.string.Masse) +" (b)", "kg", Double.toString(massB), "b"));
        items.add(new ResultRow("c", getString(R.string.Abstand), "m", Double.toString(distance), "c"));
        // Results
        items.add(new ResultRow("d", getString(R.string.Gravitationskraft), "kg*m/s\u00B2", Double.toString(gravitationalForce), "6.67384*10^(-11)*a*b/(c\u00B2)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        footer = "c"; // Abstand
        // Hints for inputs
        hint1 = getString(R.string.Masse) +" (a) [kg]";
        hint4 = getString(R.string.Masse) +" (b) [kg]";
        hint7 = getString(R.string.Abstand) +" [m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        massA = Double.parseDouble(value1);
        massB = Double.parseDouble(value4);
        distance = Double.parseDouble(value7);
        // Compute results
        gravitationalForce = (6.67384*Math.pow(10.0, -11))*massA*massB/(distance*distance);
        // Show results
        addResultRows();
    }
}
