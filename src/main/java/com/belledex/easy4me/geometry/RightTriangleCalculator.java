/*
 * Solves a right triangle from the two hypotenuse segments cut off by the altitude, and shows the
 * results as rows a to g. onViewCreated adds the rows with zero values and labels the two inputs.
 * onCalculated reads value1 and value4, derives the other measures from them and adds the rows
 * again.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RightTriangleCalculator extends CalculationFragment
{
    private double segmentA;
    private double segmentB;
    private double altitude;
    private double adjacentLeg;
    private double oppositeLeg;
    private double hypotenuse;
    private double area;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.TeilabschnittHypotenuse) + " (a)", "", Double.toString(segmentA), "a"));
        items.add(new ResultRow("b", getString(R.string.TeilabschnittHypotenuse) + " (b)", "", Double.toString(segmentB), "b"));
        items.add(new ResultRow("c", getString(R.string.Hoehe), "", Double.toString(altitude), "sqrt(a*b)"));
        items.add(new ResultRow("d", getString(R.string.Ankathete), "", Double.toString(adjacentLeg), "sqrt(a\u00b2+c\u00b2)"));
        items.add(new ResultRow("e", getString(R.string.Gegenkathete), "", Double.toString(oppositeLeg), "sqrt(b\u00b2+c\u00b2)"));
        items.add(new ResultRow("f", getString(R.string.Hypotenuse), "", Double.toString(hypotenuse), "a+b"));
        items.add(new ResultRow("g", getString(R.string.Flaeche), "", Double.toString(area), "1/2*c*f"));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.TeilabschnittHypotenuse) + " (a)";
        hint4 = getString(R.string.TeilabschnittHypotenuse) + " (b)";

        setupUnitSpinner();
    }

    @Override public void onCalculated()
    {
        readInputs();
        segmentA = Double.parseDouble(value1);
        segmentB = Double.parseDouble(value4);
        // By the altitude theorem, the altitude squared equals the product of the two segments, so
        // a=1 and b=4 give 2. A negative product makes sqrt return NaN.
        altitude = sqrt(segmentA * segmentB);
        // Each leg is the hypotenuse of the smaller right triangle formed by its segment and the
        // altitude. With a=1 and b=4 the legs are sqrt(5)≈2.236 and sqrt(20)≈4.472, and their
        // squares sum to 25 = 5².
        adjacentLeg = sqrt(segmentA*segmentA + altitude*altitude);
        oppositeLeg = sqrt(segmentB*segmentB + altitude*altitude);
        hypotenuse =  segmentA + segmentB;
        // The area is half the altitude times the hypotenuse: 0.5*2*5 = 5 in the example.
        area = altitude * 0.5 * hypotenuse;
        addResultRows();
    }
}
