/*
 * Converts one illuminance value between lux and lumen per area for ten metric and imperial area
 * units. onCalculated turns the input into lux according to the selected label, then derives every
 * other value from lux. addResultRows labels its rows with units entries, so onViewCreated must
 * fill units before it first calls addResultRows. Lux and lumen per square meter are the same
 * quantity, so units[0] and units[2] use the same conversion.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class IlluminanceCalculator extends CalculationFragment{
    private double lumenPerSqMile;
    private double lumenPerSqFt;
    private double lumenPerSqIn;
    private double lumenPerSqYd;
    private double lux;
    private double inputValue;
    private double lumenPerSqDm;
    private double lumenPerSqCm;
    private double lumenPerSqMm;
    private double lumenPerSqKm;
    private double lumenPerSqM;

    /**
     * Row labels are taken from units by index. The order of units must therefore match both the
     * row order and the checks in onCalculated.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", units[0], "lx", Double.toString(lux), "a"));
        items.add(new ResultRow("b", units[1], "lm/km\u00B2", Double.toString(lumenPerSqKm), "a*10^6"));
        items.add(new ResultRow("c", units[2], "lm/m\u00B2", Double.toString(lumenPerSqM), "a"));
        items.add(new ResultRow("d", units[3], "lm/dm\u00B2", Double.toString(lumenPerSqDm), "a/100"));
        items.add(new ResultRow("e", units[4], "lm/cm\u00B2", Double.toString(lumenPerSqCm), "a/10000"));
        items.add(new ResultRow("f", units[5], "lm/mm\u00B2", Double.toString(lumenPerSqMm), "a/10^6"));
        items.add(new ResultRow("g", units[6], "lm/in\u00B2", Double.toString(lumenPerSqIn), "a/10000*2.54\u00B2"));
        items.add(new ResultRow("h", units[7], "lm/mile\u00B2", Double.toString(lumenPerSqMile), "a*10^6*1.609344\u00B2"));
        items.add(new ResultRow("i", units[8], "lm/yd\u00B2", Double.toString(lumenPerSqYd), "a*0.9144\u00B2"));
        items.add(new ResultRow("j", units[9], "lm/ft\u00B2", Double.toString(lumenPerSqFt), "a*0.3048\u00B2"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        units = new String[]{
                getString(R.string.Lux),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratkilometer),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratmeter),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratdezimeter),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratcentimeter),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratmillimeter),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratzoll),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratmeile),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratyard),
                getString(R.string.Lumen) + " / " + getString(R.string.Quadratfuss)
        };
        addResultRows();
        hint1 = "E1";
        title = "E1";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        inputValue = Double.parseDouble(value1);

        // This value stays in place when the selection matches no label.
        lux = inputValue;
        if(selectedUnit.equals(units[0])) {
            lux = inputValue;
        }
        if(selectedUnit.equals(units[2])) {
            lux = inputValue;
        }
        if(selectedUnit.equals(units[1])) {
            lux = inputValue / 1e6;
        }
        if(selectedUnit.equals(units[3])) {
            lux = inputValue * 100;
        }
        if(selectedUnit.equals(units[4])) {
            lux = inputValue * 10000;
        }
        if(selectedUnit.equals(units[5])) {
            lux = inputValue * 1e6;
        }
        if(selectedUnit.equals(units[6])) {
            // The imperial factors are squared lengths in cm² or m². 6.4516 is 2.54²,
            // 2589988.110336 is 1e6*1.609344², 0.83612736 is 0.9144² and 0.09290304 is 0.3048².
            lux = inputValue * 10000 / 6.4516;
        }
        if(selectedUnit.equals(units[7])) {
            lux = inputValue / 2589988.110336;
        }
        if(selectedUnit.equals(units[8])) {
            lux = inputValue / 0.83612736;
        }
        if(selectedUnit.equals(units[9])) {
            lux = inputValue / 0.09290304;
        }

        // Each line reverses the matching input conversion with the same factors, so converting
        // back returns the input. For example, 1 lm/ft² is 10.764 lux, which gives 1.0764e7
        // lm/km², 0.0069444 lm/in² and 1 lm/ft² again.
        lumenPerSqKm = lux * 1e6;
        lumenPerSqM = lux;
        lumenPerSqDm = lux / 100;
        lumenPerSqCm = lux / 10000;
        lumenPerSqMm = lux / 1e6;
        lumenPerSqIn = lux / 10000 * 2.54 * 2.54;
        lumenPerSqMile = lux * 1e6 * 1.609344 * 1.609344;
        lumenPerSqYd = lux * 0.9144 * 0.9144;
        lumenPerSqFt = lux * 0.3048 * 0.3048;

        addResultRows();
    }
}
