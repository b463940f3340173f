/*
 * Computes heat energy as specific heat capacity times mass times temperature difference, from
 * inputs 1, 4 and 7. onViewCreated sets the first input's keyboard to plain numbers with no
 * decimal flag, so specific heat is typed as digits only. Row d shows the product rounded to three
 * decimals.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class HeatEnergy extends CalculationFragment {

    /**
     * These hold the last parsed inputs and their product; until onCalculated runs they keep
     * Java's default 0.0.
     */
    private double specificHeat, mass, temperatureDifference, heatEnergy;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.WaermeKSpez), "J/(kg*K)", Double.toString(specificHeat), "a"));
        items.add(new ResultRow("b", getString(R.string.Masse), "kg", Double.toString(mass), "b"));
        items.add(new ResultRow("c", getString(R.string.TemperaturDifferenz), "K", Double.toString(temperatureDifference), "c"));
        items.add(new ResultRow("d", getString(R.string.WaermeE), "J", Double.toString(Math.round(heatEnergy * 1000) / 1000.0), "a*b*c"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.WaermeKSpez) + " [J/(kg*K)]";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = getString(R.string.Masse) + " [kg]";
        hint7 = getString(R.string.TemperaturDifferenz) + " [K]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        specificHeat = Double.parseDouble(value1);
        mass = Double.parseDouble(value4);
        temperatureDifference = Double.parseDouble(value7);

        // 4186 J/(kg*K) times 2 kg times 10 K gives 83720.0 J, and a negative difference gives a
        // negative energy.
        heatEnergy = specificHeat * mass * temperatureDifference;

        addResultRows();
    }

}
