/*
 * Derives the fifth interior angle of a pentagon from four given angles, using the 540° interior
 * sum, and the exterior angle at each corner. onViewCreated builds the rows once with zeroed
 * fields. onCalculated parses the four inputs, returns early without adding rows when they cannot
 * form a pentagon, and otherwise fills all ten fields before building the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PentagonAngles extends CalculationFragment {

    private double angleA, angleB, angleC, angleD, angleE, supplementA, supplementB, supplementC, supplementD, supplementE;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fields are still 0.0 here, so the first row set shows zeros.
        addResultRows();
        title = "a|b";
        subtitle = "c|d";
        hint1 = label(R.string.Winkel)+" "+Character.toString('\u03B1');
        hint2 = label(R.string.Winkel)+" "+Character.toString('\u03B2');
        hint4 = label(R.string.Winkel)+" "+Character.toString('\u03B3');
        hint5 = label(R.string.Winkel)+" "+Character.toString('\u03B4');
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        angleA = Double.parseDouble(value1);
        angleB = Double.parseDouble(value2);
        angleC = Double.parseDouble(value4);
        angleD = Double.parseDouble(value5);

        // Requiring the four-angle sum to lie strictly between 360 and 540 keeps the computed
        // fifth angle strictly between 0 and 180. Zero angles and angles of 180 or more are
        // rejected outright. On rejection the fields keep their previous values and no rows are
        // added.
        if(angleA + angleB + angleC + angleD >= 540 || angleA + angleB + angleC + angleD <= 360||
                angleA == 0 || angleB == 0 || angleC  == 0 || angleD == 0||
                angleA >= 180 || angleB >= 180 || angleC >= 180 || angleD >= 180)  {return;}

        // For example, 100, 110, 120 and 100 sum to 430, giving a fifth angle of 110.
        angleE = 540 - angleA - angleB - angleC - angleD;
        // Each value is the exterior angle at its corner, so 100° gives 80°.
        supplementA = 180 - angleA;
        supplementB = 180 - angleB;
        supplementC = 180 - angleC;
        supplementD = 180 - angleD;
        supplementE = 180 - angleE;

        addResultRows();
    }

    private void addResultRows()
    {
        // The formula strings refer to earlier rows by their one-letter keys, so row e's
        // "540-(a+b+c+d)" depends on the keys a to d staying as they are.
        items.add(new ResultRow("a", label(R.string.Winkel)+" "+Character.toString('\u03B1'), "°", Double.toString(angleA), "a"));
        items.add(new ResultRow("b", label(R.string.Winkel)+" "+Character.toString('\u03B2'), "°", Double.toString(angleB), "b"));
        items.add(new ResultRow("c", label(R.string.Winkel)+" "+Character.toString('\u03B3'), "°", Double.toString(angleC), "c"));
        items.add(new ResultRow("d", label(R.string.Winkel)+" "+Character.toString('\u03B4'), "°", Double.toString(angleD), "d"));
        items.add(new ResultRow("e", label(R.string.Winkel)+" "+Character.toString('\u03B5'), "°", Double.toString(angleE), "540-(a+b+c+d)"));
        items.add(new ResultRow("f", label(R.string.Winkel)+" "+Character.toString('\u03B1')+"'", "°", Double.toString(supplementA), "180-a"));
        items.add(new ResultRow("g", label(R.string.Winkel) + " " + Character.toString('\u03B2') + "'", "°", Double.toString(supplementB), "180-b"));
        items.add(new ResultRow("h", label(R.string.Winkel) + " " + Character.toString('\u03B3') + "'", "°", Double.toString(supplementC), "180-c"));
        items.add(new ResultRow("i", label(R.string.Winkel) + " " + Character.toString('\u03B4') + "'", "°", Double.toString(supplementD), "180-d"));
        items.add(new ResultRow("j", label(R.string.Winkel) + " " + Character.toString('\u03B5') + "'", "°", Double.toString(supplementE), "180-e"));

    }

}
