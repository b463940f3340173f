/*
 * Computes the slant height, areas, volume and base circumference of a right circular cone from
 * its radius and height. Inputs are read in onCalculated, every derived field is computed there,
 * and addResultRows appends rows formatted from those fields.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ConeCalc extends CalculationFragment
{
    private double radius;
    private double height;
    private double slantHeight;
    private double baseArea;
    private double lateralArea;
    private double surfaceArea;
    private double volume;
    private double baseCircumference;

    private void addResultRows()
    {
        items.add(new ResultRow("r", getString(R.string.Radius), "", Double.toString(radius), "r"));
        items.add(new ResultRow("h", getString(R.string.Hoehe), "", Double.toString(height), "h"));
        // The formula texts reuse row letters, so "a" in the lateral-area formula stands for this
        // slant height.
        items.add(new ResultRow("a", getString(R.string.Mantellinie), "", Double.toString(slantHeight), "sqrt(r\u00B2+h\u00B2)"));
        items.add(new ResultRow("b", getString(R.string.Grundflaeche), "", Double.toString(baseArea), "PI*r\u00B2"));
        items.add(new ResultRow("c", getString(R.string.Mantelflaeche), "", Double.toString(lateralArea), "PI*r*a"));
        items.add(new ResultRow("d", getString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "b+c"));
        items.add(new ResultRow("e", getString(R.string.Volumen), "", Double.toString(volume), "PI*r\u00B2*h/3"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Grundflaeche) + ")", "", Double.toString(baseCircumference), "2*PI*r"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "r";
        subtitle = "h";
        hint1 = getString(R.string.Radius);
        hint4 = getString(R.string.Hoehe);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        radius = Double.parseDouble(value1);
        height = Double.parseDouble(value4);

        // Pythagoras on the right triangle of radius, height and slant; for r=3, h=4 this gives 5.
        slantHeight = Math.sqrt(height * height + radius * radius);
        baseArea = Math.PI * radius * radius;
        // Lateral area is πr·s; with r=3, s=5 this is 15π≈47.12, and adding the base 9π gives a
        // surface of 24π≈75.40.
        lateralArea = slantHeight * Math.PI * radius;
        surfaceArea = baseArea + lateralArea;
        // One third of a cylinder with the same base and height; r=3, h=4 gives 12π≈37.70.
        volume = Math.PI * radius * radius * height / 3;
        baseCircumference = 2 * Math.PI * radius;

        addResultRows();
    }
}
