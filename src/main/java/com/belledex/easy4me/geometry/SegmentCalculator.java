/*
 * Reads two 2D points from four inputs, computes their per-axis absolute differences, midpoint and
 * distance, and appends five formatted rows to the inherited items list. onViewCreated adds a
 * first set of rows while every field is still 0.0. Each onCalculated call parses the inputs,
 * recomputes the fields and appends rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SegmentCalculator extends CalculationFragment {
    private double x1, y1, x2, y2, diffX, diffY, midX, midY, segmentLength;

    /**
     * Points appear as entered, while derived values are rounded to three decimals via
     * round(v*1000)/1000, so 2.34567 becomes 2.346.
     */
    private void addResultRows() {
        items.add(new ResultRow("P1", getString(R.string.Punkt) + " P1", "", Double.toString(x1) + " / " + Double.toString(y1), "x1, y1"));
        items.add(new ResultRow("P2", getString(R.string.Punkt) + " P2", "", Double.toString(x2) + " / " + Double.toString(y2), "x2, y2"));
        items.add(new ResultRow("PD", getString(R.string.Differenz), "", Double.toString((double) Math.round(diffX * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffY * 1000) / 1000), "P2-P1 => xd, yd"));
        items.add(new ResultRow("PM", getString(R.string.MittelpunktStrecke), "", Double.toString((double) Math.round(midX * 1000) / 1000) + " / " + Double.toString((double) Math.round(midY * 1000) / 1000), "P1+(P2-P1)/2"));
        items.add(new ResultRow("S", getString(R.string.Strecke), "", Double.toString((double) Math.round(segmentLength * 1000) / 1000), "sqrt(xd²+yd²)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "P1";
        subtitle = "P2";
        hint1 = "x1";
        input1.setKeyListener(new DigitsKeyListener(true, true));
        hint2 = "y1";
        input2.setKeyListener(new DigitsKeyListener(true, true));

        hint4 = "x2";
        input4.setKeyListener(new DigitsKeyListener(true, true));
        hint5 = "y2";
        input5.setKeyListener(new DigitsKeyListener(true, true));
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        // parseDouble throws NumberFormatException on non-numeric text, which ends the calculation
        // before any rows are appended.
        x1 = Double.parseDouble(value1);
        y1 = Double.parseDouble(value2);
        x2 = Double.parseDouble(value4);
        y2 = Double.parseDouble(value5);
        // Yields the absolute difference, so x1=5 and x2=2 give 3.
        if (x1 <= x2) {
            diffX = x2 - x1;
        } else {
            diffX = x1 - x2;
        }
        if (y1 <= y2) {
            diffY = y2 - y1;
        } else {
            diffY = y1 - y2;
        }
        // Uses the signed difference so the midpoint lies between the points: 5 + (2-5)/2 = 3.5.
        midX = x1 + ((x2 - x1) / 2);
        midY = y1 + ((y2 - y1) / 2);
        // Differences 3 and 4 give sqrt(9+16) = 5.
        segmentLength = Math.sqrt((diffX * diffX) + (diffY * diffY));
        addResultRows();
    }
}
