/*
 * Computes battery energy and charge time from charge (mAh), voltage, charging current (mA) and an
 * optional charging voltage. onViewCreated adds result rows that still hold zeros and sets the
 * input hints; onCalculated reads the inputs, recomputes the fields and appends the rows again.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BatteryChargeCalculator extends CalculationFragment {
    private double charge;
    private double voltage;
    private double current;
    private double chargeVoltage;
    private double capacityWh;
    private double chargeDuration;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Ladung), "mAh", Double.toString(charge), "a"));
        items.add(new ResultRow("b", getString(R.string.Spannung), "V", Double.toString(voltage), "b"));
        items.add(new ResultRow("c", getString(R.string.Ladestrom), "mA", Double.toString(current), "c"));
        items.add(new ResultRow("d", getString(R.string.Ladespannung), "V", Double.toString(chargeVoltage), "d"));
        // E.g. 2000 mAh at 3.7 V gives 2000 * 3.7 / 1000 = 7.4 Wh; the round trip through 1000
        // keeps three decimals.
        items.add(new ResultRow("e", getString(R.string.Kapazitaet), "Wh", Double.toString(Math.round(capacityWh * 1000) / 1000.0), "a*b/(10^3)"));
        items.add(new ResultRow("f", getString(R.string.Ladedauer), "h", Double.toString(Math.round(chargeDuration * 1000) / 1000.0), "e*(10^3)/(c*d)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a|b";
        subtitle = "c|d";
        hint1 = getString(R.string.Ladung) + " [mAh]";
        hint2 = getString(R.string.Spannung) + " [V]";
        hint4 = getString(R.string.Ladestrom) + " [mA]";
        hint5 = getString(R.string.Ladespannung) + " [V]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Double.parseDouble throws NumberFormatException for text that is not a number.
        charge = Double.parseDouble(value1);
        voltage = Double.parseDouble(value2);
        current = Double.parseDouble(value4);
        // An empty fifth field falls back to the battery voltage.
        chargeVoltage = input5.getText().toString().length() == 0 ? voltage : Double.parseDouble(value5);

        capacityWh = charge * voltage / Math.pow(10, 3);
        // E.g. 7.4 Wh * 1000 / (1000 mA * 3.7 V) = 2 h; a zero current gives Infinity rather than
        // an exception.
        chargeDuration = capacityWh * Math.pow(10, 3) / (current * chargeVoltage);

        addResultRows();
    }
}
