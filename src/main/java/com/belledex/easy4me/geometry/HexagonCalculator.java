/*
 * Computes the measures of a regular hexagon from one side length and shows them as result rows
 * keyed a to i. onViewCreated adds the rows with the fields' initial zero values and sets the
 * title and hint for the single input. onCalculated must call readInputs before parsing value1,
 * then derives every field from the side and adds the rows again.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;
import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class HexagonCalculator extends CalculationFragment
{
    private double side;
    /**
     * Inradius (apothem). The circumradius of a regular hexagon equals the side, so row c reuses
     * side rather than a separate field.
     */
    private double inradius;
    private double area;
    private double innerCircleArea;
    private double outerCircleArea;
    private double perimeter;
    private double innerCircleCircumference;
    private double outerCircleCircumference;

    /**
     * The last argument of each row is its formula text, written with row keys as variables; for
     * example, the b in row e's "PI*b²" is row b's inradius.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(side), "a"));
        items.add(new ResultRow("b", getString(R.string.Radius) + " (" + getString(R.string.Innenkreis) + ")", "", Double.toString(inradius), "a*sqrt(3)/2"));
        items.add(new ResultRow("c", getString(R.string.Radius) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(side), "a"));
        items.add(new ResultRow("d", getString(R.string.Flaeche), "", Double.toString(area), "3/2*a\u00b2*sqrt(3)"));
        items.add(new ResultRow("e", getString(R.string.Flaeche) + " (" + getString(R.string.Innenkreis) + ")", "", Double.toString(innerCircleArea), "PI*b\u00b2"));
        items.add(new ResultRow("f", getString(R.string.Flaeche) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(outerCircleArea), "PI*a\u00b2"));
        items.add(new ResultRow("g", getString(R.string.Umfang), "", Double.toString(perimeter), "6*a"));
        items.add(new ResultRow("h", getString(R.string.Umfang) + " (" + getString(R.string.Innenkreis) + ")", "", Double.toString(innerCircleCircumference), "2*PI*b"));
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(outerCircleCircumference), "2*PI*a"));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override public void onCalculated()
    {
        readInputs();
        // parseDouble throws NumberFormatException when value1 is not numeric text.
        side = Double.parseDouble(value1);
        // For a side of 2, the inradius is 1.732, the area is 3*4*1.732/2 = 10.392, the perimeter
        // is 12 and the outer circle area is 12.566.
        inradius = side * (sqrt(3)/2);
        area = (3*side*side) * sqrt(3)/2;
        innerCircleArea = PI * inradius*inradius;
        outerCircleArea = PI * side*side;
        perimeter = 6*side;
        innerCircleCircumference = 2*PI * inradius;
        outerCircleCircumference = 2*PI * side;
        addResultRows();
    }
}
