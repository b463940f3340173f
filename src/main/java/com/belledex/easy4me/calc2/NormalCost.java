/*
 * Multiplies an average actual quantity by average actual prices to get normal cost, and lists the
 * inputs and the result. onViewCreated adds the rows and hints. onCalculated parses value1 and
 * value4 and appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class NormalCost extends CalculationFragment {
    // Inputs
    private double actualQuantity;
    private double actualPrices;

    // Outputs
    private double normalCost;

    private void addResultRows() {
        // The same character and space start both labels here and both hints below, so rows and
        // inputs read alike. Joining the char with a String gives text, not a number.
        items.add(new ResultRow("a", (char)'\u00D8' + " "
                + text(R.string.IstMenge), "",
                Double.toString(actualQuantity), "a"));
        items.add(new ResultRow("b", (char)'\u00D8' + " "
                + text(R.string.IstPreise), "",
                Double.toString(actualPrices), "b"));
        items.add(new ResultRow("c", text(R.string.Normalkosten), "",
                Double.toString((double)(Math.round(normalCost *1000))/1000),
                "a*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = (char)'\u00D8' + " " + text(R.string.IstMenge);
        hint4 = (char)'\u00D8' + " " + text(R.string.IstPreise);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        actualQuantity = Double.parseDouble(value1);
        actualPrices = Double.parseDouble(value4);
        // For example, 200 units at 3.5 give 700.0.
        normalCost = actualQuantity * actualPrices;

        addResultRows();
    }

}
