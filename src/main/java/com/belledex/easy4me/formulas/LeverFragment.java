/*
 * Solves the lever balance: from two arm lengths and the force on arm a, it computes the force on
 * arm b and the two ratios. onViewCreated appends zero-valued rows and sets the three hints.
 * onCalculated parses value1, value4 and value7, derives the results and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LeverFragment extends CalculationFragment {

    private double leverArmA, leverArmB, forceA;
    /**
     * lengthRatio and forceRatio are reciprocals of each other, since the balance gives a·c = b·d.
     */
    private double forceB, lengthRatio, forceRatio;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Hebelarm) + " a (" + getString(R.string.Laenge) + ")", "m", Double.toString(leverArmA), "a"));
        items.add(new ResultRow("b", getString(R.string.Hebelarm) + " b (" + getString(R.string.Laenge) + ")", "m", Double.toString(leverArmB), "b"));
        items.add(new ResultRow("c", getString(R.string.Einzelkraft) + " a", "N", Double.toString(forceA), "c"));
        // Results
        items.add(new ResultRow("d", getString(R.string.Einzelkraft) + " b", "N", Double.toString(forceB), "a*c/b"));
        items.add(new ResultRow("e", getString(R.string.Verhaeltnis) + " (" + getString(R.string.Laenge) + ")", "", Double.toString(lengthRatio), "a/b"));
        // The force ratio is written "b/a", the inverse of the length ratio, because a longer arm
        // needs proportionally less force.
        items.add(new ResultRow("f", getString(R.string.Verhaeltnis) + " (" + getString(R.string.Kraft) + ")", "", Double.toString(forceRatio), "b/a"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        footer = "c";
        // Hints for inputs
        hint1 = getString(R.string.Hebelarm) + " a [m]";
        hint4 = getString(R.string.Hebelarm) + " b [m]";
        hint7 = getString(R.string.Einzelkraft) + " a [N]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        leverArmA = Double.parseDouble(value1);
        leverArmB = Double.parseDouble(value4);
        forceA = Double.parseDouble(value7);
        // Compute results
        forceB = (leverArmA * forceA) / leverArmB;
        // In the example the length ratio is 4, and the force ratio below is 0.25, which equals
        // 10/40. If leverArmA is 0, forceRatio becomes Infinity, or NaN when leverArmB is also 0.
        lengthRatio = leverArmA / leverArmB;
        forceRatio = leverArmB / leverArmA;
        // Show results
        addResultRows();
    }
}
