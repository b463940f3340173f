/*
 * Computes the base circle, the curved and flat surface areas and the volume of a cap cut from a
 * sphere of radius a at height b. onCalculated parses both inputs, rejects heights above the
 * diameter and then appends the seven result rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SphericalCutSegment extends CalculationFragment {
    private double radius, height, baseRadius, capArea, baseArea, totalArea, volume;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius) + " (" + label(R.string.Kugel) + ")", "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Hoehe) + " (" + label(R.string.Kugelsegment) + ")", "", Double.toString(height), "b"));
        items.add(new ResultRow("c", label(R.string.Radius) + " (" + label(R.string.Kugelsegment) + ")", "", Double.toString(baseRadius), "sqrt(b*(2*a-b))"));
        items.add(new ResultRow("d", label(R.string.Oberflaeche) + " (" + label(R.string.Kalotte) + ")", "", Double.toString(capArea), "2*PI*a*b"));
        items.add(new ResultRow("e", label(R.string.Oberflaeche) + " (" + label(R.string.Kreisschnitt) + ")", "", Double.toString(baseArea), "PI*c\u00b2"));
        // The formula text gives both the sum d + e and the expanded form π(2ab + c²). They agree
        // because d = 2πab and e = πc².
        items.add(new ResultRow("f", label(R.string.Oberflaeche) + " (" + label(R.string.gesamt) + ")", "", Double.toString(totalArea), "d+e, PI*(2*a*b+c\u00b2)"));
        items.add(new ResultRow("g", label(R.string.Volumen), "", Double.toString(volume), "b\u00b2*PI/3*(3*a-b)"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";

        hint1 = label(R.string.Radius) + " (" + label(R.string.Kugel) + ")";
        hint4 = label(R.string.Hoehe)+ " (" + label(R.string.Kugelsegment) + ")";
        setupUnitSpinner();
    }



    @Override
    public void onCalculated() {
        readInputs();

        radius = Double.parseDouble(value1);
        height = Double.parseDouble(value4);

        // Requiring b ≤ 2a keeps b(2a − b) non-negative for a non-negative height, so the square
        // root below stays real. A rejected input leaves items unchanged.
        if (height > 2 * radius)
            return;

        // Example: a = 5 and b = 2 give c = √16 = 4, cap area 20π ≈ 62.83, base area 16π ≈ 50.27,
        // total 36π ≈ 113.10 and volume 52π/3 ≈ 54.45.
        baseRadius = Math.sqrt(height * (2 * radius - height));
        capArea = 2 * Math.PI * radius * height;
        baseArea = baseRadius * Math.PI * baseRadius;
        totalArea = capArea + baseArea;
        volume = height * height * Math.PI / 3 * (3 * radius - height);

        addResultRows();
    }




}
