/*
 * Computes the impulse of a force acting over a time, shown rounded to three decimals.
 * onViewCreated appends zero-valued rows and sets the two hints. onCalculated parses value1 and
 * value4, multiplies them and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ImpulseFragment extends CalculationFragment {

    private double force, time, impulse;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Kraft), "N", Double.toString(force), "a"));
        items.add(new ResultRow("b", getString(R.string.Zeit), "s", Double.toString(time), "b"));
        // Results
        items.add(new ResultRow("c", getString(R.string.Kraftstoss), "kg*m/s", Double.toString((double) Math.round(impulse*1000)/1000), "a*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        // Hints
        hint1 = getString(R.string.Kraft) +" [N]";
        hint4 = getString(R.string.Zeit) +" [s]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        force = Double.parseDouble(value1);
        time = Double.parseDouble(value4);
        // Compute results
        impulse = force * time;
        // Show results
        addResultRows();
    }
}
