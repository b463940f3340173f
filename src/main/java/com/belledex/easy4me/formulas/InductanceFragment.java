/*
 * Computes the inductance of a coil from cross-section area, number of turns, relative
 * permeability and coil length. Unlike the three-input formulas, it uses slots 1, 2, 4 and 5:
 * hint1, hint2, hint4 and hint5 label them and value1, value2, value4 and value5 are parsed.
 * onViewCreated appends zero-valued rows first, and onCalculated appends them again with the
 * result.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class InductanceFragment extends CalculationFragment {

    /**
     * The turns count is held as a double, so fractional input is accepted as typed.
     */
    private double area, turns, permeability, length;
    private double inductance;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Flaeche), "m\u00B2", Double.toString(area), "a"));
        items.add(new ResultRow("b", getString(R.string.Windungen) + " (" + getString(R.string.Anzahl) + ")", "", Double.toString(turns), "b"));
        items.add(new ResultRow("c", getString(R.string.Permeabilitaetszahl), "", Double.toString(permeability), "c"));
        items.add(new ResultRow("d", getString(R.string.Laenge) + " (" + getString(R.string.Spule) + ")", "m", Double.toString(length), "d"));
        // Results
        items.add(new ResultRow("e", getString(R.string.Induktivitaet), "H, V*s/A", Double.toString(inductance), "12.566371*10^(-7)*a*b\u00B2*c/d"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a|b";
        subtitle = "c|d";
        // Hints for inputs
        hint1 = getString(R.string.Flaeche) +" [m\u00B2]";
        hint2 = getString(R.string.Windungen) + " (" + getString(R.string.Anzahl) + ")";
        hint4 = getString(R.string.Permeabilitaetszahl);
        hint5 = getString(R.string.Laenge) +" [m]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        area = Double.parseDouble(value1);
        turns = Double.parseDouble(value2);
        permeability = Double.parseDouble(value4);
        length = Double.parseDouble(value5);
        // Compute results
        inductance = (12.566371*Math.pow(10, -7)*area*turns*turns*permeability)/length;
        // Show results
        addResultRows();
    }
}
