/*
 * Computes how much a volume grows with temperature, from a starting volume in cm³, an expansion
 * coefficient and a temperature difference in K taken from fields 1, 4 and 7. The growth is
 * reported in mm³ and the final volume in cm³, so the value is scaled by 1000 in one direction and
 * then back. Rows a to e are appended at view creation with 0.0 values and again after each
 * calculation.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ThermalExpansion2 extends CalculationFragment {

    private double volumeBefore; // in cm^3
    private double expansionCoefficient;
    private double temperatureDifference; // in K
    private double volumeExpansion; // in mm^3
    private double volumeAfter; // in cm^3

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Volumen) + " (" + getString(R.string.vorher) + ") [cm\u00B3]";
        hint4 = getString(R.string.Volumenausdehnungskoeffizient);
        hint7 = getString(R.string.TemperaturDifferenz) + " [K]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        volumeBefore = Double.parseDouble(value1);
        expansionCoefficient = Double.parseDouble(value4);
        temperatureDifference = Double.parseDouble(value7);

        // The product is in cm³; ×1000 converts it to mm³, since 1 cm³ = 1000 mm³. Example: 500
        // cm³ × 0.00018 × 20 K = 1.8 cm³ → 1800 mm³.
        volumeExpansion = volumeBefore * expansionCoefficient * temperatureDifference * 1000; // in mm^3
        // Divides by 1000 to return to cm³ before adding: 500 + 1800/1000 = 501.8 cm³. This line
        // depends on volumeExpansion having been set first.
        volumeAfter = volumeBefore + volumeExpansion/1000;

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Volumen) + " (" + getString(R.string.vorher) + ")", "cm\u00B3",
                Double.toString(volumeBefore), "a"));
        items.add(new ResultRow("b", getString(R.string.Volumenausdehnungskoeffizient), "",
                Double.toString(expansionCoefficient), "b"));
        items.add(new ResultRow("c", getString(R.string.TemperaturDifferenz), "K", Double.toString(temperatureDifference),
                "c"));

        // The formula texts "a*b*c*1000" and "a+d/1000" mirror the two unit conversions in
        // onCalculated.
        items.add(new ResultRow("d", getString(R.string.Volumenausdehnung), "mm\u00B3", Double.toString(volumeExpansion), "a*b*c*1000"));
        items.add(new ResultRow("e", getString(R.string.Volumen) + " (" + getString(R.string.nachher) + ")", "cm\u00B3",
                Double.toString(volumeAfter), "a+d/1000"));
    }
}
