/*
 * Applies Ohm's law to voltage and current, giving resistance, its reciprocal conductance and
 * electrical power. onViewCreated appends zero-valued rows and sets the two hints. onCalculated
 * parses value1 and value4, computes resistance before conductance and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class OhmLawFragment extends CalculationFragment {

    private double voltage, current;
    private double resistance, conductance, power;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Spannung), "V", Double.toString(voltage), "a"));
        items.add(new ResultRow("b", getString(R.string.Stromstaerke), "A", Double.toString(current), "b"));
        // Results
        items.add(new ResultRow("c", getString(R.string.Widerstand), "" + ((char) 937), Double.toString(resistance), "a/b"));
        // The formula "1/c" points at the resistance row, not at an input.
        items.add(new ResultRow("d", getString(R.string.Leitwert), "S", Double.toString(conductance), "1/c"));
        items.add(new ResultRow("e", getString(R.string.Leistung), "W", Double.toString(power), "a*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        // Hints for inputs
        hint1 = getString(R.string.Spannung) +" [V]";
        hint4 = getString(R.string.Stromstaerke) +" [A]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        voltage = Double.parseDouble(value1);
        current = Double.parseDouble(value4);
        // Compute results
        resistance = voltage / current;
        // This depends on resistance, so it must follow it. In the example it is 1/6 ≈ 0.167 S,
        // and an infinite resistance gives 0.0.
        conductance = 1 / resistance;
        // This line needs only the inputs: 12 * 2 = 24 W.
        power = voltage * current;
        // Show results
        addResultRows();
    }
}
