/*
 * Estimates daily and yearly energy use and cost from power in watts, daily hours of use and price
 * per kWh. onViewCreated adds zero-valued result rows and sets the hints; onCalculated reads the
 * inputs, checks the hours and appends freshly computed rows.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PowerCostCalculator extends CalculationFragment {
    private double power;
    private double dailyHours;
    private double tariff;
    private double dailyConsumption;
    private double dailyCost;
    private double yearlyConsumption;
    private double yearlyCost;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Leistung), "W", Double.toString(power), "a"));
        items.add(new ResultRow("b", getString(R.string.NutzungsdauerTag), "h", Double.toString(dailyHours), "b"));
        items.add(new ResultRow("c", getString(R.string.Strompreis), "1/kWh", Double.toString(tariff), "c"));
        items.add(new ResultRow("d", getString(R.string.VerbrauchproTag), "kW", Double.toString(dailyConsumption), "a*b/1000"));
        items.add(new ResultRow("e", getString(R.string.KostenproTag), "", Double.toString(dailyCost), "c*d"));
        items.add(new ResultRow("f", getString(R.string.VerbrauchproJahr), "kW", Double.toString(yearlyConsumption), "d*365"));
        items.add(new ResultRow("g", getString(R.string.KostenproJahr), "", Double.toString(yearlyCost), "e*365"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.Leistung) + " [W]";
        hint4 = getString(R.string.NutzungsdauerTag) + " [h]";
        hint7 = getString(R.string.Strompreis) + " [1/kWh]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        power = Double.parseDouble(value1);
        dailyHours = Double.parseDouble(value4);
        tariff = Double.parseDouble(value7);

        // More than 24 hours a day ends the calculation with no rows added, although power, hours
        // and tariff have already been overwritten.
        if (dailyHours > 24) {
            return;
        }

        // E.g. 100 W for 5 h gives 0.5 kWh a day; at a price of 0.30 that costs 0.15 a day, 182.5
        // kWh and 54.75 a year.
        dailyConsumption = (power * dailyHours) / 1000;
        dailyCost = tariff * dailyConsumption;
        yearlyConsumption = dailyConsumption * 365;
        yearlyCost = dailyCost * 365;

        addResultRows();
    }
}
