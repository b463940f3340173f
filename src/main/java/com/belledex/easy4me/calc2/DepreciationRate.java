/*
 * Computes a straight-line depreciation rate and a yearly amount from a basis and a useful life.
 * onViewCreated adds the rows with default values and sets hints for the first and fourth inputs.
 * onCalculated parses those inputs, derives both outputs and appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DepreciationRate extends CalculationFragment{
    // Inputs
    private double basis;
    private double usefulLife;
    // Outputs
    private double rate;
    private double depreciationAmount;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Bemessungswert), "",
                Double.toString(basis), "a"));
        items.add(new ResultRow("b", text(R.string.Nutzungsdauer), "",
                Double.toString(usefulLife), "b"));
        items.add(new ResultRow("c", text(R.string.Abschreibungssatz), "%",
                Double.toString((double)(Math.round(rate *1000))/1000),
                "100/b"));
        items.add(new ResultRow("d", text(R.string.Abschreibungsbetrag), "",
                Double.toString((double)(Math.round(depreciationAmount *1000))/1000),
                "a/b"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Bemessungswert);
        hint4 = text(R.string.Nutzungsdauer);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        basis = Double.parseDouble(value1);
        usefulLife = Double.parseDouble(value4);
        // Both outputs divide by the useful life. A basis of 10000 over 8 years gives a rate of
        // 12.5 percent and an amount of 1250.0, and a life of 0 makes the rate Infinity.
        rate = 100 / usefulLife;
        depreciationAmount = basis / usefulLife;

        addResultRows();
    }

}
