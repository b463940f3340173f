/*
 * Computes charge, capacitance and electrical work from voltage, current and duration, and shows
 * them as result rows. onViewCreated appends the rows once while every field is still 0.0 and sets
 * the hints for the three inputs. onCalculated parses value1, value4 and value7, derives the
 * results and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ChargeWorkFragment extends CalculationFragment {

    /**
     * Inputs filled from value1, value4 and value7, in that order; hint1, hint4 and hint7 label
     * the same slots.
     */
    private double voltage, current, time;
    private double charge, capacitance, work;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Spannung), "V", Double.toString(voltage), "a"));
        items.add(new ResultRow("b", getString(R.string.Stromstaerke), "A", Double.toString(current), "b"));
        items.add(new ResultRow("c", getString(R.string.Dauer), "s", Double.toString(time), "c"));
        // Results
        items.add(new ResultRow("d", getString(R.string.Ladung), "C", Double.toString(charge), "b*c"));
        items.add(new ResultRow("e", getString(R.string.eKapazitaet), "F", Double.toString(capacitance), "b*c/a"));
        items.add(new ResultRow("f", getString(R.string.Arbeit), "Ws, J", Double.toString(work), "a*d"));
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
        hint1 = getString(R.string.Spannung) + " [V]";
        hint4 = getString(R.string.Stromstaerke) + " [A]";
        hint7 = getString(R.string.Dauer) + " [s]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        voltage = Double.parseDouble(value1);
        current = Double.parseDouble(value4);
        time = Double.parseDouble(value7);
        // Compute results
        charge = current * time;
        // Double division does not throw, so a voltage of 0 yields Infinity, or NaN if current or
        // time is also 0.
        capacitance = current * time / voltage;
        work = voltage * charge;
        // Show results
        addResultRows();
    }
}
