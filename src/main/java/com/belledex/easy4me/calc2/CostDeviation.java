/*
 * Computes the difference between an actual and a target cost. onCalculated parses the two inputs
 * and appends the inputs and the result as result rows. onViewCreated appends the same rows
 * earlier, while every value is still 0.0.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CostDeviation extends CalculationFragment {
    private double actualCost;
    private double targetCost;

    private double deviation;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.IstKosten), "",
                Double.toString(actualCost), "a"));
        // Row ids double as variables in the formula text, so row c's "a-b" restates deviation =
        // actualCost - targetCost.
        items.add(new ResultRow("b", getString(R.string.SollKosten), "",
                Double.toString(targetCost), "b"));
        // deviation is shown rounded to three decimal places
        items.add(new ResultRow("c", getString(R.string.Preisabweichung), "",
                Double.toString(((double) Math.round(deviation * 1000)) / 1000), "a-b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.IstKosten);
        hint4 = getString(R.string.SollKosten);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Text that is not a number makes parseDouble throw NumberFormatException, and then no
        // deviation or rows are produced.
        actualCost = Double.parseDouble(value1);
        targetCost = Double.parseDouble(value4);

        // Example: an actual cost of 120.5 and a target of 100 give 20.5, while a deviation of
        // 1.23456 is shown as 1.235.
        deviation = actualCost - targetCost;

        addResultRows();
    }
}
