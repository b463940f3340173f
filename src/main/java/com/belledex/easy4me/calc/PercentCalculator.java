/*
 * Works out a base value, percentage, tip and final value in one of three modes chosen by a
 * spinner, and all three modes share one second input. The spinner listener stores the chosen
 * label in selectedUnit and changes that input's hint. onCalculated compares selectedUnit with the
 * labels to decide whether the second input is a percentage, a final value or a tip. It then
 * appends four rows whose labels and formulas follow the mode.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PercentCalculator extends CalculationFragment {
    private double baseValue;
    private double totalValue;
    private double percentValue;
    private double tipValue;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Grundwert), "", Double.toString(baseValue), "a"));
        items.add(new ResultRow("b", getString(R.string.Prozentsatz), "%", Double.toString(percentValue), "b"));
        items.add(new ResultRow("c", getString(R.string.Trinkgeld), "", Double.toString(tipValue), "a*b/100"));
        items.add(new ResultRow("d", getString(R.string.Endwert), "", Double.toString(totalValue), "a+c"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        // These three labels are the exact strings the listener and onCalculated compare
        // selectedUnit against, so each entry names a mode.
        units = new String[] { getString(R.string.Prozentsatz), getString(R.string.Endwert), getString(R.string.Trinkgeld) };

        hint1 = getString(R.string.Grundwert);
        hint4 = getString(R.string.Prozentsatz) + " [%]";

        // DigitsKeyListener(true, true) accepts a sign and a decimal point, because this field may
        // hold a percentage, a final value or a tip.
        input4.setKeyListener(new DigitsKeyListener(true, true));

        setupUnitSpinner();

        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The hint is the only visible sign of what the shared input now means. The
                // calculation itself reads selectedUnit later, at calculate time.
                selectedUnit = unitSpinner.getSelectedItem().toString();

                if (selectedUnit.equals(getString(R.string.Prozentsatz)))
                    input4.setHint(hint4);
                if (selectedUnit.equals(getString(R.string.Endwert)))
                    input4.setHint(getString(R.string.Endwert));
                if (selectedUnit.equals(getString(R.string.Trinkgeld)))
                    input4.setHint(getString(R.string.Trinkgeld));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onCalculated() {
        readInputs();

        baseValue = Double.parseDouble(value1);
        percentValue = Double.parseDouble(value4);

        // Percentage mode: 80 and 15 give a tip of 12 and a final value of 92. If selectedUnit
        // matches none of the three labels, no branch runs and no rows are appended.
        if (selectedUnit.equals(getString(R.string.Prozentsatz))) {
            tipValue = baseValue * percentValue / 100;
            totalValue = baseValue + tipValue;

            addResultRows();
        }
        if (selectedUnit.equals(getString(R.string.Endwert))) {
            // Final-value mode: the input is the final value, tipValue is the difference and
            // totalValue holds the percentage. Example: 80 and 92 give 12 and 15 %. A base of zero
            // gives Infinity or NaN.
            tipValue = percentValue - baseValue;
            totalValue = tipValue / baseValue * 100;

            // Rows are added directly instead of through addResultRows because the labels and
            // formulas differ per mode.
            items.add(new ResultRow("a", getString(R.string.Grundwert), "", Double.toString(baseValue), "a"));
            items.add(new ResultRow("b", getString(R.string.Endwert), "", Double.toString(percentValue), "b"));
            items.add(new ResultRow("c", getString(R.string.Trinkgeld), "", Double.toString(tipValue), "b-a"));
            items.add(new ResultRow("d", getString(R.string.Prozentsatz), "%", Double.toString(totalValue), "c/a*100"));
        }
        if (selectedUnit.equals(getString(R.string.Trinkgeld))) {
            // Tip mode: the input is the tip, tipValue holds the final value and totalValue the
            // percentage. Example: 80 and 12 give 92 and 15 %.
            tipValue = baseValue + percentValue;
            totalValue = percentValue / baseValue * 100;

            items.add(new ResultRow("a", getString(R.string.Grundwert), "", Double.toString(baseValue), "a"));
            items.add(new ResultRow("b", getString(R.string.Trinkgeld), "", Double.toString(percentValue), "b"));
            items.add(new ResultRow("c", getString(R.string.Endwert), "", Double.toString(tipValue), "a+b"));
            items.add(new ResultRow("d", getString(R.string.Prozentsatz), "%", Double.toString(totalValue), "b/a*100"));
        }
    }
}
