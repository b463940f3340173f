/*
 * Computes the measures of a rectangular box from its three edge lengths a, b and c. onViewCreated
 * appends one row per measure, each holding the fields' default 0.0, and labels inputs 1, 4 and 7
 * as the three edges. onCalculated reads those inputs, recomputes every field and appends a fresh
 * set of rows through the same addResultRows. The row builder only reads the fields, so each set
 * of rows shows the values stored when it was appended.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CuboidCalculator extends CalculationFragment {
    private double edgeA, edgeB, edgeC;
    private double faceAreaAB, faceAreaAC, faceAreaBC, surfaceArea, volume, faceDiagonalAB, faceDiagonalAC, faceDiagonalBC, spaceDiagonal;

    /**
     * Appends twelve rows in a fixed order, each pairing a label with the current field value and
     * the formula text shown to the user. The formula letters refer to other rows' keys: for
     * example, e in the space diagonal formula is the ab face diagonal.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge) + " (a)", "", Double.toString(edgeA), "a"));
        items.add(new ResultRow("b", getString(R.string.Seitenlaenge) + " (b)", "", Double.toString(edgeB), "b"));
        items.add(new ResultRow("c", getString(R.string.Seitenlaenge) + " (c)", "", Double.toString(edgeC), "c"));
        items.add(new ResultRow("ab", getString(R.string.Seitenflaeche) + " (ab)", "", Double.toString(faceAreaAB), "a*b"));
        items.add(new ResultRow("ac", getString(R.string.Seitenflaeche) + " (ac)", "", Double.toString(faceAreaAC), "a*c"));
        items.add(new ResultRow("bc", getString(R.string.Seitenflaeche) + " (bc)", "", Double.toString(faceAreaBC), "b*c"));
        items.add(new ResultRow("d", getString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "2*ab+2*ac+2*bc"));
        items.add(new ResultRow("abc", getString(R.string.Volumen), "", Double.toString(volume), "a*b*c"));
        items.add(new ResultRow("e", getString(R.string.Seitendiagonale) + " (ab)", "", Double.toString(faceDiagonalAB), "sqrt(a²+b²)"));
        items.add(new ResultRow("f", getString(R.string.Seitendiagonale) + " (ac)", "", Double.toString(faceDiagonalAC), "sqrt(a²+c²)"));
        items.add(new ResultRow("g", getString(R.string.Seitendiagonale) + " (bc)", "", Double.toString(faceDiagonalBC), "sqrt(b²+c²)"));
        items.add(new ResultRow("h", getString(R.string.Raumdiagonale), "", Double.toString(spaceDiagonal), "sqrt(e²+c²)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.Seitenlaenge) + " (a)";
        hint4 = getString(R.string.Seitenlaenge) + " (b)";
        hint7 = getString(R.string.Seitenlaenge) + " (c)";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        edgeA = Double.parseDouble(value1);
        edgeB = Double.parseDouble(value4);
        edgeC = Double.parseDouble(value7);

        faceAreaAB = edgeA * edgeB;
        faceAreaAC = edgeA * edgeC;
        faceAreaBC = edgeB * edgeC;
        // Example with a=3, b=4, c=12: the faces are 12, 36 and 48, so the surface is
        // 2*12+2*36+2*48 = 192 and the volume is 144.
        surfaceArea = 2 * faceAreaAB + 2 * faceAreaAC + 2 * faceAreaBC;
        volume = edgeA * edgeB * edgeC;
        faceDiagonalAB = Math.sqrt((edgeA * edgeA) + (edgeB * edgeB));
        faceDiagonalAC = Math.sqrt((edgeA * edgeA) + (edgeC * edgeC));
        faceDiagonalBC = Math.sqrt((edgeB * edgeB) + (edgeC * edgeC));
        // Uses the ab face diagonal instead of a and b again, since its square is a²+b²; with 3, 4
        // and 12 this gives sqrt(25+144) = 13.
        spaceDiagonal = Math.sqrt((faceDiagonalAB * faceDiagonalAB) + (edgeC * edgeC));

        addResultRows();
    }
}
