/*
 * Works out the cost variance as actual cost minus allocated cost, and shows the inputs and the
 * result as rows. onViewCreated adds the rows and sets the hints. onCalculated calls readInputs,
 * parses value1 and value4, and appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CostVariance extends CalculationFragment{
    // Inputs
    private double actualCost;
    private double allocatedCost;
    // Outputs
    private double variance;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.IstKosten), "",
                Double.toString(actualCost), "a"));
        items.add(new ResultRow("b", text(R.string.VerrechneteKosten), "",
                Double.toString(allocatedCost), "b"));
        // The cast to double before dividing keeps three decimals: 12.3456 becomes 12346 and then
        // 12.346. A negative result means allocated cost is above actual cost.
        items.add(new ResultRow("c", text(R.string.Gesamtabweichung), "",
                Double.toString((double)(Math.round(variance *1000))/1000),
                "a-b"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.IstKosten);
        hint4 = text(R.string.VerrechneteKosten);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        actualCost = Double.parseDouble(value1);
        allocatedCost = Double.parseDouble(value4);
        variance = actualCost - allocatedCost;

        addResultRows();
    }
}
