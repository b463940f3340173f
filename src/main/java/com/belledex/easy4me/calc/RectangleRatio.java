/*
 * Compares two rectangles by their sides. onCalculated parses both length and width pairs, works
 * out both areas, the area ratio and the two side ratios, and appends the table. onViewCreated
 * draws the table once from default zeros and names slots 1, 2, 4 and 5 to match value1, value2,
 * value4 and value5; slots 3 and 6 get no hint here.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RectangleRatio extends CalculationFragment {

    private double firstX, firstY;
    private double secondX, secondY;
    private double firstArea, secondArea, areaRatio;
    private double xRatio, yRatio;

    /**
     * Rows E1 and E2 echo the inputs. The formula column names the row keys, so row c reads a/b.
     */
    private void addResultRows() {
        items.add(new ResultRow("E1", getLabel(R.string.Abmessungen) + " (E1)", "", Double.toString(firstX) + ", " + Double.toString(firstY), "x1, y1"));
        items.add(new ResultRow("E2", getLabel(R.string.Abmessungen) + " (E2)", "", Double.toString(secondX) + ", " + Double.toString(secondY), "x2, y2"));
        items.add(new ResultRow("a", getLabel(R.string.Flaeche) + " (E1)", "", Double.toString(firstArea), "x1*y1"));
        items.add(new ResultRow("b", getLabel(R.string.Flaeche) + " (E2)", "", Double.toString(secondArea), "x2*y2"));
        items.add(new ResultRow("c", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Flaeche) + ")", "", Double.toString(areaRatio), "a/b"));
        items.add(new ResultRow("d", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Laenge) + ")", "", Double.toString(xRatio), "x1/x2"));
        items.add(new ResultRow("e", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Breite) + ")", "", Double.toString(yRatio), "y1/y2"));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Generierung der Tabelle zur Anzeige
        addResultRows();
        title = "E1";
        subtitle = "E2";
        hint1 = getLabel(R.string.Laenge) + " (x1)";
        hint2 = getLabel(R.string.Breite) + " (y1)";
        hint4 = getLabel(R.string.Laenge) + " (x2)";
        hint5 = getLabel(R.string.Breite) + " (y2)";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        firstX = Double.parseDouble(value1);
        firstY = Double.parseDouble(value2);
        secondX = Double.parseDouble(value4);
        secondY = Double.parseDouble(value5);
        firstArea = firstX * firstY;
        secondArea = secondX * secondY;
        // Example: 4 by 3 against 2 by 1.5 gives areas 12 and 3, an area ratio of 4, and side
        // ratios of 2 and 2. The division is done in double, so a zero side in the second
        // rectangle gives Infinity or NaN.
        areaRatio = firstArea / secondArea;
        xRatio = firstX / secondX;
        yRatio = firstY / secondY;
        addResultRows();
    }

}
