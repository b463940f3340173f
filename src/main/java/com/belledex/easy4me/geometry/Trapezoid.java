/*
 * Solves a trapezoid from side a, slanted side b, parallel side c and the angle α between a and b,
 * entered in slots 1, 2, 4 and 5. onCalculated rejects α of 180° or more. It then derives the
 * height, area, fourth side, perimeter and remaining angles, all from the height and the offset a
 * - b·cos α - c between the ends of the parallels. addResultRows shows the four inputs raw and the
 * rest rounded.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Trapez: Berechnung aus der Seite a, der Schrägen b, der Parallelen c
 * und dem Winkel zwischen a und b.
 */
public class Trapezoid extends CalculationFragment {

    // Eingaben und Ergebnisse
    private double sideA;
    private double sideB;
    private double sideC;
    /**
     * Angles are stored in degrees and converted with Math.toRadians only where sin, cos and atan
     * need them.
     */
    private double angleAlpha;
    private double height;
    private double area;
    /**
     * sideD is the fourth side, the slanted side opposite b.
     */
    private double sideD;
    private double perimeter;
    private double angleBeta;
    private double angleGamma;
    private double angleDelta;

    /**
     * Row ids double as the variable names in the formula texts. For example, the height formula
     * "b*sin(d)" reads rows b and d, so renaming an id means updating every formula that uses it.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seite) + " (a)", "", Double.toString(sideA), "a"));
        items.add(new ResultRow("b", getString(R.string.Schraege) + " (b)", "", Double.toString(sideB), "b"));
        items.add(new ResultRow("c", getString(R.string.Parallele) + " (c)", "", Double.toString(sideC), "c"));
        // The Greek letter is made by casting a code point to char and is appended to the label.
        items.add(new ResultRow("d", getString(R.string.Winkel) + " " + Character.toString((char) (0x03B1)) + " (a, b)", "°", Double.toString(angleAlpha), "d"));
        // Derived values are rounded to three decimals, e.g. 2.34567 shows as 2.346. The four
        // inputs are shown unrounded.
        items.add(new ResultRow("e", getString(R.string.Hoehe), "", Double.toString(Math.round(height * 1000) / 1000.0), "b*sin(d)"));
        items.add(new ResultRow("f", getString(R.string.Flaeche), "", Double.toString(Math.round(area * 1000) / 1000.0), "(a+c)/2*e"));
        items.add(new ResultRow("g", getString(R.string.Schraege) + " (d)", "", Double.toString(Math.round(sideD * 1000) / 1000.0), "sqrt((a-b*cos(d)-c)²+e²)"));
        items.add(new ResultRow("h", getString(R.string.Umfang), "", Double.toString(Math.round(perimeter * 1000) / 1000.0), "a+b+c+g"));
        items.add(new ResultRow("i", getString(R.string.Winkel) + " " + Character.toString((char) (0x03B2)) + " (b, g)", "°", Double.toString(Math.round(angleBeta * 1000) / 1000.0), "90-atan((a-b*cos(d)-c)/e)"));
        items.add(new ResultRow("j", getString(R.string.Winkel) + " " + Character.toString((char) (0x03B3)) + " (g, c)", "°", Double.toString(Math.round(angleGamma * 1000) / 1000.0), "180-i"));
        items.add(new ResultRow("k", getString(R.string.Winkel) + " " + Character.toString((char) (0x03B4)) + " (c, b)", "°", Double.toString(Math.round(angleDelta * 1000) / 1000.0), "180-d"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs before any calculation, so the rows first show the fields' default 0.0.
        addResultRows();
        // The two strings pair the input letters as a|b and c|d.
        title = "a|b";
        subtitle = "c|d";
        hint1 = getString(R.string.Seite) + " (a)";
        hint2 = getString(R.string.Schraege) + " (b)";
        // Only slots 1, 2, 4 and 5 carry values. Slot 3 gets no hint and is not read in
        // onCalculated.
        hint4 = getString(R.string.Parallele) + " (c)";
        hint5 = getString(R.string.Winkel) + " " + Character.toString((char) (0x03B1)) + " (a, b)";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Eingaben
        sideA = Double.parseDouble(value1);
        sideB = Double.parseDouble(value2);
        // Slot 3 is skipped: c comes from value4 and α from value5, which matches hint4 and hint5.
        sideC = Double.parseDouble(value4);
        angleAlpha = Double.parseDouble(value5);
        // At 180° or more nothing is recomputed and no rows are added, so the previous results
        // stay.
        if (angleAlpha >= 180) return;

        // Berechnung
        height = sideB * Math.sin(Math.toRadians(angleAlpha));
        // (sideC + sideA) / 2 is a double division because both operands are double.
        area = (sideC + sideA) / 2 * height;
        // b·cos α is the reach of b along a, negative for an obtuse α. Example a=10, b=5, c=4, α=30°:
        // e=2.5, area=17.5, reach≈4.330, d=sqrt(1.670²+2.5²)≈3.006.
        sideD = Math.sqrt(Math.pow(sideA - sideB * Math.cos(Math.toRadians(angleAlpha)) - sideC, 2) + height * height);
        // With the example above: 10 + 5 + 4 + 3.006 = 22.006.
        perimeter = sideA + sideB + sideC + sideD;
        // This uses the same horizontal offset as sideD, divided by the height. At α=0 the height
        // is 0, so the quotient is infinite or NaN.
        angleBeta = 90 - Math.toDegrees(Math.atan((sideA - sideB * Math.cos(Math.toRadians(angleAlpha)) - sideC) / height));
        // In the same example, 1.670 / 2.5 = 0.668 gives atan ≈ 33.74°, so β ≈ 56.26° and γ =
        // 123.74°.
        angleGamma = 180 - angleBeta;
        // δ is the supplement of α, so 30° gives 150°.
        angleDelta = 180 - angleAlpha;

        // Adds the rows only after all eleven fields are set.
        addResultRows();
    }
}
