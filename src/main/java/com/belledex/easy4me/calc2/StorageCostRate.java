/*
 * Expresses total storage cost as a percentage of inventory value and lists the inputs and the
 * result as rows. onViewCreated builds the rows while the fields are still 0.0 and sets the two
 * hints. onCalculated parses value1 and value4 and appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class StorageCostRate extends CalculationFragment {
    // Inputs
    private double storageCost;
    private double inventoryValue;
    // Outputs
    private double storageCostRate;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Lagerkosten) + " (" +
                text(R.string.gesamt) + ")", "",
                Double.toString(storageCost), "a"));
        items.add(new ResultRow("b", text(R.string.Lagerbestandswert), "",
                Double.toString(inventoryValue), "b"));
        items.add(new ResultRow("c", text(R.string.Lagerkostensatz), "%",
                Double.toString((double)(Math.round(storageCostRate *1000))/1000), "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Lagerkosten) + " (" + text(R.string.gesamt) + ")";
        hint4 = text(R.string.Lagerbestandswert);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        storageCost = Double.parseDouble(value1);
        inventoryValue = Double.parseDouble(value4);
        // For example, 5000 and 40000 give 12.5. An inventory value of 0 gives an infinite value,
        // or NaN when both inputs are zero.
        storageCostRate = storageCost / inventoryValue * 100;

        addResultRows();
    }

}
