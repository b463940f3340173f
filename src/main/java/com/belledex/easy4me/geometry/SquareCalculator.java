/*
 * Computes a square's diagonal, area and perimeter from the side length in input 1, along with the
 * radius, area and circumference of its inscribed and circumscribed circles. onViewCreated appends
 * rows holding zeros; onCalculated recomputes every field and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SquareCalculator extends CalculationFragment {
    private double side, diagonal, area, perimeter, inradius, circumradius, incircleArea, circumcircleArea, incircleCircumference, circumcircleCircumference;

    /**
     * The formula texts refer to earlier rows by key: e and f are the incircle and circumcircle
     * radii.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(side), "a"));
        items.add(new ResultRow("b", getString(R.string.Diagonale), "", Double.toString(diagonal), "sqrt(2*a²)"));
        items.add(new ResultRow("c", getString(R.string.Flaeche), "", Double.toString(area), "a²"));
        items.add(new ResultRow("d", getString(R.string.Umfang), "", Double.toString(perimeter), "4*a"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(inradius), "a/2"));
        items.add(new ResultRow("f", getString(R.string.Radius) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(circumradius), "a/sqrt(2)"));
        items.add(new ResultRow("g", getString(R.string.Flaeche) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(incircleArea), "PI*e²"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(circumcircleArea), "PI*f²"));
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(incircleCircumference), "2*PI*e"));
        items.add(new ResultRow("j", getString(R.string.Umfang) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(circumcircleCircumference), "2*PI*f"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        hint1 = getString(R.string.Seitenlaenge);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        side = Double.parseDouble(value1);
        // sqrt(a² + a²) equals a*sqrt(2), so a = 2 gives about 2.83, with area 4 and perimeter 8.
        diagonal = Math.sqrt((side * side) + (side * side));
        area = side * side;
        perimeter = 4 * side;
        inradius = side / 2;
        // The circumcircle radius is half the diagonal, a/sqrt(2). For a = 2 the inradius is 1 and
        // the circumradius about 1.414.
        circumradius = side / Math.sqrt(2);
        // With a = 2 the squared radii are 1 and 2, so the circle areas are PI and 2*PI and the
        // circumferences 2*PI and about 8.89.
        incircleArea = inradius * Math.PI * inradius;
        circumcircleArea = circumradius * Math.PI * circumradius;
        incircleCircumference = inradius * 2 * Math.PI;
        circumcircleCircumference = circumradius * 2 * Math.PI;
        addResultRows();
    }
}
