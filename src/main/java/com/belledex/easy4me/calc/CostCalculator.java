/*
 * Computes a total cost as device price plus monthly price times a duration in months plus an
 * extra price, and that total spread over the duration. onViewCreated shows a set of zero rows and
 * the input hints. onCalculated parses the four inputs into fields, derives both results and
 * appends a fresh set of rows built from those fields.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CostCalculator extends CalculationFragment {

    private double totalCost;
    private double devicePrice;
    private double monthlyPrice;
    private double duration;
    private double extraPrice;
    private double costPerMonth;

    /**
     * The last argument of each row writes its value as a formula over the row keys, so e is
     * a+b*c+d and f is e/c; keep these strings in step with onCalculated.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Geraetepreis), "", Double.toString(devicePrice), "a"));
        items.add(new ResultRow("b", getString(R.string.MPreis), "", Double.toString(monthlyPrice), "b"));
        items.add(new ResultRow("c", getString(R.string.Laufzeit), getString(R.string.Monate), Double.toString(duration), "c"));
        items.add(new ResultRow("d", getString(R.string.EPreis), "", Double.toString(extraPrice), "d"));
        items.add(new ResultRow("e", getString(R.string.GKosten), "", Double.toString(totalCost), "a+b*c+d"));
        items.add(new ResultRow("f", getString(R.string.DKosten), "", Double.toString(costPerMonth), "e/c"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a|b";
        subtitle = "c|d";

        hint1 = getString(R.string.Geraetepreis);
        hint2 = getString(R.string.MPreis);
        hint4 = getString(R.string.Laufzeit) + " [" + getString(R.string.Monate) + "]";
        hint5 = getString(R.string.EPreis);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Double.parseDouble throws NumberFormatException on text that is not a number, which ends
        // the calculation before any row is appended.
        devicePrice = Double.parseDouble(value1);
        monthlyPrice = Double.parseDouble(value2);
        duration = Double.parseDouble(value4);
        extraPrice = Double.parseDouble(value5);

        totalCost = devicePrice + monthlyPrice * duration + extraPrice;
        // This is double division, so a duration of zero gives Infinity or NaN rather than an
        // exception. Example: 200 + 20 * 24 + 30 = 710, and 710 / 24 ≈ 29.58 per month.
        costPerMonth = totalCost / duration;

        addResultRows();
    }
}
