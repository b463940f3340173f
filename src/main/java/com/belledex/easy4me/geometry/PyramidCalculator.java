/*
 * Computes the measures of a pyramid with a square base of side a, whose apex lies at height b
 * above the base centre. onViewCreated appends rows holding zeros and labels inputs 1 and 4.
 * onCalculated reads both inputs, recomputes every field and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PyramidCalculator extends CalculationFragment {
    private double baseSide, height;
    private double diagonal, slantHeight, baseArea, sideFaceArea, lateralArea, volume;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(baseSide), "a"));
        items.add(new ResultRow("b", getString(R.string.Hoehe), "", Double.toString(height), "b"));
        items.add(new ResultRow("c", getString(R.string.Diagonale) + " (" + getString(R.string.Grundflaeche) + ")", "", Double.toString(diagonal), "a*sqrt(2)"));
        items.add(new ResultRow("d", getString(R.string.Steilkantenlaenge), "", Double.toString(slantHeight), "sqrt(b²+a²/2)"));
        items.add(new ResultRow("e", getString(R.string.Grundflaeche), "", Double.toString(baseArea), "a²"));
        items.add(new ResultRow("f", getString(R.string.Seitenflaeche), "", Double.toString(sideFaceArea), "a*sqrt(b²+a²/4)/2"));
        items.add(new ResultRow("g", getString(R.string.Mantelflaeche), "", Double.toString(lateralArea), "4*f"));
        items.add(new ResultRow("h", getString(R.string.Volumen), "", Double.toString(volume), "e*b/3"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Seitenlaenge);
        hint4 = getString(R.string.Hoehe);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        baseSide = Double.parseDouble(value1);
        height = Double.parseDouble(value4);

        diagonal = baseSide * Math.sqrt(2);
        // This is the distance from a base corner to the apex; half the base diagonal, squared, is
        // a²/2. With a = 6 and b = 4 it is sqrt(16+18), about 5.83.
        slantHeight = Math.sqrt((height * height) + (baseSide * baseSide) / 2);
        baseArea = baseSide * baseSide;
        // One triangular face is base a times the face height sqrt(b² + (a/2)²), halved. With a =
        // 6 and b = 4 the face height is 5, so the face is 15, the lateral area 60, the base 36
        // and the volume 48.
        sideFaceArea = (baseSide * Math.sqrt((height * height) + (baseSide * baseSide) / 4)) / 2;
        lateralArea = sideFaceArea * 4;
        volume = (baseArea * height) / 3;

        addResultRows();
    }
}
