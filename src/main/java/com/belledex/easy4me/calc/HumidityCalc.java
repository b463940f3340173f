/*
 * Applies a humidity formula to two temperatures, a saturation vapour pressure and a constant.
 * onCalculated parses the four inputs, subtracts the constant times the temperature difference
 * from the pressure, and appends the table. onViewCreated draws the table from default zeros and
 * names the inputs in slots 1, 2, 4 and 5, which are read back as value1, value2, value4 and
 * value5.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class HumidityCalc extends CalculationFragment {

    private double tempA, tempB;
    private double saturationPressure, psychConstant;
    private double humidity;

    private void addResultRows() {
        items.add(new ResultRow("a", getLabel(R.string.Temperatur), "°C", Double.toString(tempA), "a"));
        items.add(new ResultRow("b", getLabel(R.string.Temperatur), "°C", Double.toString(tempB), "b"));
        items.add(new ResultRow("c", getLabel(R.string.Saettigungsdampfdruck), "hPa", Double.toString(saturationPressure), "c"));
        items.add(new ResultRow("d", getLabel(R.string.Konstante) + " (" + getLabel(R.string.Psychrometer) + ")", "hPa/K", Double.toString(psychConstant), "d"));
        items.add(new ResultRow("e", getLabel(R.string.Luftfeuchtigkeit), "", Double.toString(humidity), "c-d*(b-a)"));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Generierung der Tabelle zur Anzeige
        addResultRows();
        title = "a|b";
        subtitle = "c|d";
        hint1 = getLabel(R.string.Temperatur) + " a [°C]";
        // A DigitsKeyListener with sign and decimal turned on lets the user type negative and
        // fractional temperatures.
        input1.setKeyListener(new DigitsKeyListener(true, true));
        hint2 = getLabel(R.string.Temperatur) + " b [°C]";
        input2.setKeyListener(new DigitsKeyListener(true, true));
        hint4 = getLabel(R.string.Saettigungsdampfdruck) + " [hPa]";
        hint5 = (getLabel(R.string.Konstante) + " (" + getLabel(R.string.Psychrometer) + ") [hPa/K] (" + getLabel(R.string.regulaer) + ": 0.67 hPa/K)");
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        tempA = Double.parseDouble(value1);
        tempB = Double.parseDouble(value2);
        saturationPressure = Double.parseDouble(value4);
        psychConstant = Double.parseDouble(value5);

        // The absolute difference makes the order of the two temperatures irrelevant. Example: c
        // 23.4, d 0.67, a 20 and b 16 give 23.4 minus 0.67 times 4, about 20.72.
        humidity = saturationPressure - psychConstant * Math.abs(tempB - tempA);

        addResultRows();
    }

}
