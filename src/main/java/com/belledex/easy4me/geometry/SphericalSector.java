/*
 * Computes the base radius, cone and cap areas and volume of a sphere sector: a cone with its apex
 * at the centre, joined to the cap of height b on a sphere of radius a. onCalculated parses both
 * inputs, rejects heights above the diameter and appends the seven rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Sphere sector from radius a and height b, using the same base-radius formula as the cut
 * segment.
 */
public class SphericalSector extends CalculationFragment {
    private double radius, height, baseRadius, lateralArea, capArea, totalArea, volume;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius) + " (" + label(R.string.Kugel) + ")", "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Hoehe) + " (" + label(R.string.Kugelsegment) + ")", "", Double.toString(height), "b"));
        items.add(new ResultRow("c", label(R.string.Radius) + " (" + label(R.string.Kugelsegment) + ")", "", Double.toString(baseRadius), "sqrt(b*(2*a-b))"));
        items.add(new ResultRow("d", label(R.string.Mantelflaeche), "", Double.toString(lateralArea), "PI*a*c"));
        items.add(new ResultRow("e", label(R.string.Oberflaeche) + " (" + label(R.string.Kalotte) + ")", "", Double.toString(capArea), "2*PI*a*b"));
        items.add(new ResultRow("f", label(R.string.Oberflaeche) + " (" + label(R.string.gesamt) + ")", "", Double.toString(totalArea), "d+e, PI*a*(2*b+c)"));
        items.add(new ResultRow("g", label(R.string.Volumen), "", Double.toString(volume), "2*PI*a\u00b2*b/3"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";

        hint1 = label(R.string.Radius) + " (" + label(R.string.Kugel) + ")";
        hint4 = label(R.string.Hoehe) + " (" + label(R.string.Kugelsegment) + ")";
        setupUnitSpinner();
    }



    @Override
    public void onCalculated() {
        readInputs();

        radius = Double.parseDouble(value1);
        height = Double.parseDouble(value4);

        // Heights beyond the diameter would make the square-root argument negative, so they return
        // before any row is added.
        if (height > 2 * radius)
            return;

        baseRadius = Math.sqrt(height * (2 * radius - height));
        // This is the lateral surface of a cone with base radius c and slant length a.
        lateralArea = Math.PI * radius * baseRadius;
        capArea = 2 * Math.PI * radius * height;
        // The total is written directly rather than as lateralArea + capArea: πac + 2πab factors
        // to πa(2b + c). Example: a = 5, b = 2, c = 4 give 40π ≈ 125.66, with volume 100π/3 ≈
        // 104.72.
        totalArea = Math.PI * radius * (2 * height + baseRadius);
        volume = 2 * Math.PI * radius * radius * height / 3;

        addResultRows();
    }




}
