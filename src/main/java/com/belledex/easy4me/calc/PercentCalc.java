/*
 * Computes a percentage of a base value and the base raised and lowered by that amount.
 * onCalculated reads the base from value1 and the rate from value4, works out the three results
 * and appends the table, which onViewCreated first draws from zeros.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PercentCalc extends CalculationFragment {

    private double baseValue, percentRate;
    private double percentValue;
    private double increasedValue, decreasedValue;

    private void addResultRows() {
        items.add(new ResultRow("a", getLabel(R.string.Grundwert), "", Double.toString(baseValue), "a"));
        items.add(new ResultRow("b", getLabel(R.string.Prozentsatz), "", Double.toString(percentRate), "b"));
        items.add(new ResultRow("c", getLabel(R.string.Prozentwert), "", Double.toString(percentValue), "a*b/100"));
        items.add(new ResultRow("d", getLabel(R.string.Endwert) + " (+)", "", Double.toString(increasedValue), "a+c"));
        items.add(new ResultRow("e", getLabel(R.string.Endwert) + " (-)", "", Double.toString(decreasedValue), "a-c"));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Generierung der Tabelle zur Anzeige
        addResultRows();
        title = "a";
        subtitle = "b";
        hint1 = getLabel(R.string.Grundwert);
        hint4 = getLabel(R.string.Prozentsatz);
        // Only the rate field gets a signed decimal key listener, so a negative rate can be
        // entered, and it swaps the meaning of the raised and lowered rows.
        input4.setKeyListener(new DigitsKeyListener(true, true));
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        baseValue = Double.parseDouble(value1);
        percentRate = Double.parseDouble(value4);
        // Example: a base of 200 at 15 gives 30, so the raised value is 230 and the lowered value
        // is 170.
        percentValue = baseValue * percentRate / 100;
        increasedValue = baseValue + percentValue;
        decreasedValue = baseValue - percentValue;
        addResultRows();
    }

}
