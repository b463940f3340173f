/*
 * Compares two boxes by length, width and height. onCalculated parses six inputs, works out both
 * volumes, the volume ratio and the three edge ratios, then addResultRows appends the result
 * table. onViewCreated draws the table once from the fields' default zeros and names the six
 * inputs in the same order that onCalculated reads value1 to value6. All results live in fields
 * shared by the two callbacks.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BoxRatio extends CalculationFragment {

    private double firstX, firstY, firstZ;
    private double secondX, secondY, secondZ;
    private double firstVolume, secondVolume, volumeRatio;
    private double xRatio, yRatio, zRatio;

    /**
     * Appends eight rows: both dimension triples, both volumes, the volume ratio and the three
     * edge ratios. The last column gives each formula in terms of the row keys, so row c reads
     * a/b.
     */
    private void addResultRows() {
        items.add(new ResultRow("E1", getLabel(R.string.Abmessungen) + " (E1)", "", Double.toString(firstX) + ", " + Double.toString(firstY) + ", " + Double.toString(firstZ), "x1, y1, z1"));
        items.add(new ResultRow("E2", getLabel(R.string.Abmessungen) + " (E2)", "", Double.toString(secondX) + ", " + Double.toString(secondY) + ", " + Double.toString(secondZ), "x2, y2, z2"));
        items.add(new ResultRow("a", getLabel(R.string.Volumen) + " (E1)", "", Double.toString(firstVolume), "x1*y1*z1"));
        items.add(new ResultRow("b", getLabel(R.string.Volumen) + " (E2)", "", Double.toString(secondVolume), "x2*y2*z2"));
        items.add(new ResultRow("c", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Volumen) + ")", "", Double.toString(volumeRatio), "a/b"));
        items.add(new ResultRow("d", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Laenge) + ")", "", Double.toString(xRatio), "x1/x2"));
        items.add(new ResultRow("e", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Breite) + ")", "", Double.toString(yRatio), "y1/y2"));
        items.add(new ResultRow("f", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Hoehe) + ")", "", Double.toString(zRatio), "z1/z2"));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Generierung der Tabelle zur Anzeige
        addResultRows();
        title = "E1";
        subtitle = "E2";
        hint1 = getLabel(R.string.Laenge) + " (x1)";
        hint2 = getLabel(R.string.Breite) + " (y1)";
        hint3 = getLabel(R.string.Hoehe) + " (z1)";
        hint4 = getLabel(R.string.Laenge) + " (x2)";
        hint5 = getLabel(R.string.Breite) + " (y2)";
        hint6 = getLabel(R.string.Hoehe) + " (z2)";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // readInputs must run first so that value1 to value6 hold the current entries. Example: 2,
        // 3, 4 against 1, 1, 2 gives volumes 24 and 2, a volume ratio of 12, and edge ratios of 2,
        // 3 and 2.
        readInputs();
        firstX = Double.parseDouble(value1);
        firstY = Double.parseDouble(value2);
        firstZ = Double.parseDouble(value3);
        secondX = Double.parseDouble(value4);
        secondY = Double.parseDouble(value5);
        secondZ = Double.parseDouble(value6);
        firstVolume = firstX * firstY * firstZ;
        secondVolume = secondX * secondY * secondZ;
        // The division is done in double, so a zero volume or edge in the second box gives
        // Infinity or NaN rather than an exception.
        volumeRatio = firstVolume / secondVolume;
        xRatio = firstX / secondX;
        yRatio = firstY / secondY;
        zRatio = firstZ / secondZ;
        addResultRows();
    }

}
