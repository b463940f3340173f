/*
 * Combines two resistances from inputs 1 and 4 into their series and parallel values. onCalculated
 * parses both, computes the sum and the reciprocal of the summed reciprocals, and appends four
 * rows labelled with the ohm sign. None of the results is rounded.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ResistanceCombination extends CalculationFragment {

    private double resistanceA, resistanceB, seriesResistance, parallelResistance;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Widerstand) + " (a)", Character.toString('\u03A9'), Double.toString(resistanceA), "a"));
        items.add(new ResultRow("b", getString(R.string.Widerstand) + " (b)", Character.toString('\u03A9'), Double.toString(resistanceB), "b"));
        items.add(new ResultRow("c", getString(R.string.Widerstand) + " (" + getString(R.string.Reihenschaltung) + ")", Character.toString('\u03A9'), Double.toString(seriesResistance), "a+b"));
        items.add(new ResultRow("d", getString(R.string.Widerstand) + " (" + getString(R.string.ParaSchaltung) + ")", Character.toString('\u03A9'), Double.toString(parallelResistance), "1/(1/a+1/b)"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Widerstand) + " (a) [" + Character.toString('\u03A9') + "]";
        hint4 = getString(R.string.Widerstand) + " (b) [" + Character.toString('\u03A9') + "]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        resistanceA = Double.parseDouble(value1);
        resistanceB = Double.parseDouble(value4);

        seriesResistance = resistanceA + resistanceB;
        // The guard returns 0 when either resistance is 0 instead of dividing by it. 100 and 300
        // ohms give 400.0 in series and 1/(0.01+0.00333…), about 75, in parallel. Equal values of
        // opposite sign make the reciprocals cancel and give Infinity.
        parallelResistance = (resistanceA != 0 && resistanceB != 0) ? 1 / (1 / resistanceA + 1 / resistanceB) : 0;

        addResultRows();
    }

}
