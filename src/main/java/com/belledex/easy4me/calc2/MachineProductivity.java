/*
 * Divides produced units by hours to get machine productivity per hour, and lists both inputs and
 * the result. onViewCreated sets up hints and rows. onCalculated parses value1 and value4 and
 * appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MachineProductivity extends CalculationFragment {
    // Inputs
    private double producedUnits;
    private double time;
    // Outputs
    private double productivity;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.ProduzierteEinheiten), "",
                Double.toString(producedUnits), "a"));
        items.add(new ResultRow("b", text(R.string.Zeit), "h",
                Double.toString(time), "b"));
        items.add(new ResultRow("c", text(R.string.Maschinenproduktivitaet), "1/h",
                Double.toString((double)(Math.round(productivity *1000))/1000),
                "a/b"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.ProduzierteEinheiten);
        hint4 = text(R.string.Zeit) + " [h]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        producedUnits = Double.parseDouble(value1);
        time = Double.parseDouble(value4);
        // For example, 120 units in 8 hours give 15.0. A time of 0 gives an infinite value, or NaN
        // with zero units, and no exception is thrown.
        productivity = producedUnits / time;

        addResultRows();
    }

}
