/*
 * Reads two 3D vectors from six inputs and computes the angle between them, 360 minus that angle,
 * both lengths, their cross product and its length, which equals the area of the parallelogram
 * they span. onCalculated parses the inputs into fields, computes every result and then calls
 * addResultRows to turn the fields into eight rows. onViewCreated calls addResultRows once before
 * any input, so the first rows show zeros. It also sets the hints and lets each input accept a
 * sign and a decimal point.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Berechnung von Vektoren
 */
public class VectorCalculator extends CalculationFragment {

    // Eingaben
    private double v1x, v1y, v1z;
    private double v2x, v2y, v2z;

    // Ergebnisse
    private double crossX, crossY, crossZ;
    /**
     * angleAlphaSupplement is 360 minus angleAlpha, the angle measured the other way round.
     */
    private double angleAlpha, angleAlphaSupplement;
    private double lengthV1, lengthV2, lengthCross;

    // Ergebnis anzeigen
    private void addResultRows() {
        items.add(new ResultRow("V1", getString(R.string.Vektor) + " V1", "", Double.toString(v1x) + " / " + Double.toString(v1y) + " / " + Double.toString(v1z), "x1, y1, z1"));
        items.add(new ResultRow("V2", getString(R.string.Vektor) + " V2", "", Double.toString(v2x) + " / " + Double.toString(v2y) + " / " + Double.toString(v2z), "x2, y2, z2"));
        // Unlike rounded result rows, these values are shown with full double precision.
        items.add(new ResultRow("V3", getString(R.string.Vektorprodukt) + " V3", "", Double.toString(crossX) + " / " + Double.toString(crossY) + " / " + Double.toString(crossZ), "y1*z2-z1*y2, z1*x2-x1*z2, x1*y2-y1*x2"));
        // 0x03B1 is the Unicode code point of the Greek small letter alpha, used here as row key
        // and label.
        items.add(new ResultRow(Character.toString((char) (0x03B1)), getString(R.string.Winkel) + " " + Character.toString((char) (0x03B1)), "°", Double.toString(angleAlpha), "(x1*x2+y1*y2+z1*z2)/(sqrt(x1²+y1²+z1²)*sqrt(x2²+y2²+z2²))"));
        items.add(new ResultRow(Character.toString((char) (0x03B1)) + "'", getString(R.string.Winkel) + " " + Character.toString((char) (0x03B1)) + "'", "°", Double.toString(angleAlphaSupplement), "360-" + Character.toString((char) (0x03B1))));
        items.add(new ResultRow("a", getString(R.string.Laenge) + " (V1)", "", Double.toString(lengthV1), "sqrt(x1²+y1²+z1²)"));
        items.add(new ResultRow("b", getString(R.string.Laenge) + " (V2)", "", Double.toString(lengthV2), "sqrt(x2²+y2²+z2²)"));
        items.add(new ResultRow("c", getString(R.string.Laenge) + " (V3) = " + getString(R.string.Flaeche), "", Double.toString(lengthCross), "sqrt(x3²+y3²+z3²)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "V1";
        subtitle = "V2";
        hint1 = "x1";
        // DigitsKeyListener(true, true) allows a sign and a decimal point, so negative and
        // fractional coordinates can be typed.
        input1.setKeyListener(new DigitsKeyListener(true, true));
        hint2 = "y1";
        input2.setKeyListener(new DigitsKeyListener(true, true));
        hint3 = "z1";
        input3.setKeyListener(new DigitsKeyListener(true, true));
        hint4 = "x2";
        input4.setKeyListener(new DigitsKeyListener(true, true));
        hint5 = "y2";
        input5.setKeyListener(new DigitsKeyListener(true, true));
        hint6 = "z2";
        input6.setKeyListener(new DigitsKeyListener(true, true));
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Eingaben
        v1x = Double.parseDouble(value1);
        // Any of the six values that does not parse throws NumberFormatException before any result
        // is computed.
        v1y = Double.parseDouble(value2);
        v1z = Double.parseDouble(value3);
        v2x = Double.parseDouble(value4);
        v2y = Double.parseDouble(value5);
        v2z = Double.parseDouble(value6);

        // Winkel zwischen Vektoren
        double dotProduct = v1x * v2x + v1y * v2y + v1z * v2z;
        // If either vector is zero, both this product and the dot product are 0, so 0/0 gives NaN
        // and the angle becomes NaN.
        double lengthProduct = Math.sqrt(v1x * v1x + v1y * v1y + v1z * v1z) * Math.sqrt(v2x * v2x + v2y * v2y + v2z * v2z);
        // Example: (1,0,0) and (0,1,0) give dot 0 and lengths 1, so acos(0) = 90°. For parallel
        // vectors, rounding can push the ratio just above 1: (1,1,1) with itself gives 3 /
        // 2.9999999999999996, and acos then returns NaN.
        angleAlpha = Math.toDegrees(Math.acos(dotProduct / lengthProduct));

        // Winkel zur anderen Seite
        angleAlphaSupplement = 360 - angleAlpha;

        // Längen von Vektoren
        lengthV1 = Math.sqrt(v1x * v1x + v1y * v1y + v1z * v1z);
        // These are the same sums as inside lengthProduct, computed again.
        lengthV2 = Math.sqrt(v2x * v2x + v2y * v2y + v2z * v2z);

        // Vektorprodukt und Fläche aus Parallelogramm
        crossX = v1y * v2z - v1z * v2y;
        crossY = v1z * v2x - v1x * v2z;
        // Example: (1,0,0) × (0,1,0) = (0*0-0*1, 0*0-1*0, 1*1-0*0) = (0,0,1), and its length 1 is
        // the area of the unit square.
        crossZ = v1x * v2y - v1y * v2x;
        lengthCross = Math.sqrt(crossX * crossX + crossY * crossY + crossZ * crossZ);

        addResultRows();
    }
}
