/*
 * Converts one acceleration value between m/s², 0-100 km/h and 0-60 mph times, gal, in/s² and
 * ft/s². onCalculated turns the input into m/s² according to the label selected in the spinner,
 * then derives every other field from that m/s² value. addResultRows shows the fields, which read
 * 0.0 before the first calculation. The checks compare the selection with the same strings that
 * fill units.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AccelerationCalculator extends CalculationFragment {

    private double feetPerSec2;
    private double inchesPerSec2;
    private double gal;
    private double zeroTo60Mph;
    private double zeroTo100Kmh;
    private double metersPerSec2;
    private double inputValue;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.mps2), "m/s\u00B2", Double.toString(metersPerSec2), "a"));
        items.add(new ResultRow("b", getString(R.string.kmh0100), "0-100 km/h", Double.toString(zeroTo100Kmh), "100/3.6/a"));
        items.add(new ResultRow("c", getString(R.string.mph060), "0-60 mph", Double.toString(zeroTo60Mph), "60*0.44704/a"));
        items.add(new ResultRow("d", getString(R.string.Gal), "gal", Double.toString(gal), "a*100"));
        items.add(new ResultRow("e", getString(R.string.ZollproSekunde2), "in/s\u00B2", Double.toString(inchesPerSec2), "a*100/2.54"));
        items.add(new ResultRow("f", getString(R.string.FussproSekunde2), "ft/s\u00B2", Double.toString(feetPerSec2), "a/0.3048"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        hint1 = "E1";
        title = "E1";
        units = new String[]{
                getString(R.string.mps2),
                getString(R.string.kmh0100),
                getString(R.string.mph060),
                getString(R.string.Gal),
                getString(R.string.ZollproSekunde2),
                getString(R.string.FussproSekunde2)
        };
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        inputValue = Double.parseDouble(value1);
        // This value stays in place when the selection matches none of the labels checked below.
        metersPerSec2 = inputValue;

        if(selectedUnit.equals(getString(R.string.mps2))) {
            metersPerSec2 = inputValue;
        }
        if(selectedUnit.equals(getString(R.string.kmh0100))) {
            // Both time units work inversely. 27.7777... is 100/3.6 m/s and 26.8224 is 60*0.44704
            // m/s, so a time in seconds becomes m/s² by dividing that speed by it. For example, 10
            // s for 0-100 km/h gives 2.778 m/s².
            metersPerSec2 = 27.77777777777778 / inputValue;
        }
        if(selectedUnit.equals(getString(R.string.mph060))) {
            metersPerSec2 = 26.8224 / inputValue;
        }
        if(selectedUnit.equals(getString(R.string.Gal))) {
            metersPerSec2 = inputValue / 100;
        }
        if(selectedUnit.equals(getString(R.string.ZollproSekunde2))) {
            metersPerSec2 = inputValue / 100 * 2.54;
        }
        if(selectedUnit.equals(getString(R.string.FussproSekunde2))) {
            metersPerSec2 = inputValue * 0.3048;
        }

        // Continuing the example, 2.778 m/s² gives 9.656 s for 0-60 mph, 277.8 gal, 109.4 in/s²
        // and 9.113 ft/s². An acceleration of 0 m/s² makes both times Infinity.
        zeroTo100Kmh = 27.77777777777778 / metersPerSec2;
        zeroTo60Mph = 26.8224 / metersPerSec2;
        gal = metersPerSec2 * 100;
        inchesPerSec2 = metersPerSec2 * 100 / 2.54;
        feetPerSec2 = metersPerSec2 / 0.3048;

        addResultRows();
    }

}
