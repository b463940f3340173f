/*
 * Computes a spring constant as change in force divided by change in length, in N/cm.
 * onViewCreated appends zero-valued rows and sets the two hints. onCalculated parses value1 and
 * value4, divides them and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SpringConstantFragment extends CalculationFragment {

    private double force, elongation, springConstant;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Kraftaenderung), "N" , Double.toString(force), "a"));
        // The length is taken in cm, not metres, which is why the result unit below is N/cm.
        items.add(new ResultRow("b", getString(R.string.Laengenaenderung), "cm" , Double.toString(elongation), "b"));
        // Results
        items.add(new ResultRow("c", getString(R.string.Federkonstante), "N/cm", Double.toString(springConstant), "a/b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        // Hints for inputs
        hint1 = getString(R.string.Kraftaenderung) +" [N]";
        hint4 = getString(R.string.Laengenaenderung) +" [cm]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        force = Double.parseDouble(value1);
        elongation = Double.parseDouble(value4);
        // Compute results
        springConstant = force / elongation;
        // Show results
        addResultRows();
    }
}
