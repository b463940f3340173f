/*
 * Reads three 3D points from nine inputs and derives the triangle they span, with angles found by
 * the law of cosines. onViewCreated labels the three input groups and fits signed decimal key
 * listeners. It also adds a first set of rows built from the still-zero fields. onCalculated calls
 * readInputs before parsing the value fields, since the parsed strings come from there. It then
 * fills the fields in dependency order (differences, then sides, then perimeter, area and angles)
 * and appends a fresh set of rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Computes differences, edge midpoints, centroid, side lengths, perimeter, area and angles of a
 * triangle from three 3D points. Results live in fields so addResultRows can format them.
 */
public class TriangleCalculator3D extends CalculationFragment {
    /**
     * Each field is 0.0 until the first calculation, and every later calculation overwrites all of
     * them.
     */
    private double x1, y1, z1, x2, y2, z2, x3, y3, z3, diffXab, diffYab, diffZab, diffXac, diffYac, diffZac, diffXbc, diffYbc, diffZbc, midAbX,
            midAbY, midAbZ, midAcX, midAcY, midAcZ, midBcX, midBcY, midBcZ, centroidX, centroidY, centroidZ, sideAB, sideAC, sideBC, perimeter, area, angleA,
            angleB, angleC;

    /**
     * Appends eighteen rows in a fixed order: the three points unrounded, then differences,
     * midpoints, centroid, sides, perimeter, area and angles, each rounded to three decimals via
     * round(v*1000)/1000. A NaN value, such as an angle of a degenerate triangle, rounds to 0 and
     * so shows as 0.0.
     */
    private void addResultRows() {
        items.add(new ResultRow("P1", getString(R.string.Punkt) + " P1", "", Double.toString(x1) + " / " + Double.toString(y1) + " / " + Double.toString(z1), "x1, y1, z1"));
        items.add(new ResultRow("P2", getString(R.string.Punkt) + " P2", "", Double.toString(x2) + " / " + Double.toString(y2) + " / " + Double.toString(z2), "x2, y2, z2"));
        items.add(new ResultRow("P3", getString(R.string.Punkt) + " P3", "", Double.toString(x3) + " / " + Double.toString(y3) + " / " + Double.toString(z3), "x3, y3, z3"));
        items.add(new ResultRow("DAB", getString(R.string.Differenz) + " (ab)", "", Double.toString((double) Math.round(diffXab * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffYab * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffZab * 1000) / 1000), "P2-P1"));
        items.add(new ResultRow("DAC", getString(R.string.Differenz) + " (ac)", "", Double.toString((double) Math.round(diffXac * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffYac * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffZac * 1000) / 1000), "P3-P1"));
        items.add(new ResultRow("DBC", getString(R.string.Differenz) + " (bc)", "", Double.toString((double) Math.round(diffXbc * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffYbc * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffZbc * 1000) / 1000), "P3-P2"));
        items.add(new ResultRow("MAB", getString(R.string.Mittelpunkt) + " (ab)", "", Double.toString((double) Math.round(midAbX * 1000) / 1000) + " / " + Double.toString((double) Math.round(midAbY * 1000) / 1000) + " / " + Double.toString((double) Math.round(midAbZ * 1000) / 1000), "P1+(P2-P1)/2"));
        items.add(new ResultRow("MAC", getString(R.string.Mittelpunkt) + " (ac)", "", Double.toString((double) Math.round(midAcX * 1000) / 1000) + " / " + Double.toString((double) Math.round(midAcY * 1000) / 1000) + " / " + Double.toString((double) Math.round(midAcZ * 1000) / 1000), "P1+(P3-P1)/2"));
        items.add(new ResultRow("MBC", getString(R.string.Mittelpunkt) + " (bc)", "", Double.toString((double) Math.round(midBcX * 1000) / 1000) + " / " + Double.toString((double) Math.round(midBcY * 1000) / 1000) + " / " + Double.toString((double) Math.round(midBcZ * 1000) / 1000), "P2+(P3-P2)/2"));
        items.add(new ResultRow("M", getString(R.string.Mittelpunkt), "", Double.toString((double) Math.round(centroidX * 1000) / 1000) + " / " + Double.toString((double) Math.round(centroidY * 1000) / 1000) + " / " + Double.toString((double) Math.round(centroidZ * 1000) / 1000), "(P1+P2+P3)/3"));
        items.add(new ResultRow("SAB", getString(R.string.Strecke) + " (ab)", "", Double.toString((double) Math.round(sideAB * 1000) / 1000), "sqrt(xdab²+ydab²+zdab²)"));
        items.add(new ResultRow("SAC", getString(R.string.Strecke) + " (ac)", "", Double.toString((double) Math.round(sideAC * 1000) / 1000), "sqrt(xdac²+ydac²+zdac²)"));
        items.add(new ResultRow("SBC", getString(R.string.Strecke) + " (bc)", "", Double.toString((double) Math.round(sideBC * 1000) / 1000), "sqrt(xdbc²+ydbc²+zdbc²)"));
        items.add(new ResultRow("UM", getString(R.string.Umfang), "", Double.toString((double) Math.round(perimeter * 1000) / 1000), "sab+sac+sbc"));
        items.add(new ResultRow("FL", getString(R.string.Flaeche), "", Double.toString((double) Math.round(area * 1000) / 1000), "sqrt((um/2)*((um/2)-sab)*((um/2)-sac)*((um/2)-sbc))"));
        // Only the angle rows carry a degree unit, because onCalculated converts the acos results
        // from radians with toDegrees.
        items.add(new ResultRow("WA", getString(R.string.Winkel) + " " + Character.toString((char) 945), "°", Double.toString((double) Math.round(angleA * 1000) / 1000), "acos((sab²+sac²-sbc²)/(2*sab*sac))"));
        items.add(new ResultRow("WB", getString(R.string.Winkel) + " " + Character.toString((char) 946), "°", Double.toString((double) Math.round(angleB * 1000) / 1000), "acos((sbc²+sab²-sac²)/(2*sbc*sab))"));
        items.add(new ResultRow("WC", getString(R.string.Winkel) + " " + Character.toString((char) 947), "°", Double.toString((double) Math.round(angleC * 1000) / 1000), "acos((sbc²+sac²-sab²)/(2*sbc*sac))"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "P1";
        subtitle = "P2";
        // The third point's input group takes the footer label, while the first two groups use
        // title and subtitle.
        footer = "P3";
        hint1 = "x1";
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

        hint7 = "x3";
        input7.setKeyListener(new DigitsKeyListener(true, true));
        hint8 = "y3";
        input8.setKeyListener(new DigitsKeyListener(true, true));
        hint9 = "z3";
        input9.setKeyListener(new DigitsKeyListener(true, true));
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        // parseDouble throws NumberFormatException on non-numeric text, which ends the calculation
        // before any rows are appended. Fields parsed before the bad input keep their new values.
        x1 = Double.parseDouble(value1);
        y1 = Double.parseDouble(value2);
        z1 = Double.parseDouble(value3);
        x2 = Double.parseDouble(value4);
        y2 = Double.parseDouble(value5);
        z2 = Double.parseDouble(value6);
        x3 = Double.parseDouble(value7);
        y3 = Double.parseDouble(value8);
        z3 = Double.parseDouble(value9);
        // Each branch pair yields an absolute per-axis difference, so x1=5 and x2=2 give
        // diffXab=3. The side lengths below only need magnitudes.
        if (x1 <= x2) {
            diffXab = x2 - x1;
        } else {
            diffXab = x1 - x2;
        }
        if (y1 <= y2) {
            diffYab = y2 - y1;
        } else {
            diffYab = y1 - y2;
        }
        if (z1 <= z2) {
            diffZab = z2 - z1;
        } else {
            diffZab = z1 - z2;
        }

        if (x1 <= x3) {
            diffXac = x3 - x1;
        } else {
            diffXac = x1 - x3;
        }
        if (y1 <= y3) {
            diffYac = y3 - y1;
        } else {
            diffYac = y1 - y3;
        }
        if (z1 <= z3) {
            diffZac = z3 - z1;
        } else {
            diffZac = z1 - z3;
        }

        if (x2 <= x3) {
            diffXbc = x3 - x2;
        } else {
            diffXbc = x2 - x3;
        }
        if (y2 <= y3) {
            diffYbc = y3 - y2;
        } else {
            diffYbc = y2 - y3;
        }
        if (z2 <= z3) {
            diffZbc = z3 - z2;
        } else {
            diffZbc = z2 - z3;
        }
        // Midpoints use the signed difference so they fall between the two points, for example 5 +
        // (2-5)/2 = 3.5.
        midAbX = x1 + ((x2 - x1) / 2);
        midAbY = y1 + ((y2 - y1) / 2);
        midAbZ = z1 + ((z2 - z1) / 2);
        midAcX = x1 + ((x3 - x1) / 2);
        midAcY = y1 + ((y3 - y1) / 2);
        midAcZ = z1 + ((z3 - z1) / 2);
        midBcX = x2 + ((x3 - x2) / 2);
        midBcY = y2 + ((y3 - y2) / 2);
        midBcZ = z2 + ((z3 - z2) / 2);
        // The centroid is the mean of the three vertices and is shown under the plain midpoint
        // label.
        centroidX = (x1 + x2 + x3) / 3;
        centroidY = (y1 + y2 + y3) / 3;
        centroidZ = (z1 + z2 + z3) / 3;
        // Side lengths are 3D Euclidean distances. For P1=(0,0,0), P2=(3,0,0) and P3=(0,4,0) they
        // come out as sideAB=3, sideAC=4 and sideBC=5.
        sideAB = Math.sqrt((diffXab * diffXab) + (diffYab * diffYab) + (diffZab * diffZab));
        sideAC = Math.sqrt((diffXac * diffXac) + (diffYac * diffYac) + (diffZac * diffZac));
        sideBC = Math.sqrt((diffXbc * diffXbc) + (diffYbc * diffYbc) + (diffZbc * diffZbc));
        // With those sides the perimeter is 12, so Heron's formula uses the half-perimeter 6 and
        // gives sqrt(6*3*2*1) = 6. For collinear points the product is zero or, through rounding,
        // can be slightly negative, which gives an area of 0 or NaN.
        perimeter = sideAB + sideAC + sideBC;
        // Heron's formula
        area = Math.sqrt((perimeter / 2) * ((perimeter / 2) - sideAB) * ((perimeter / 2) - sideAC) * ((perimeter / 2) - sideBC));
        // Law of cosines
        angleA = Math.toDegrees(Math.acos(((sideAB * sideAB) + (sideAC * sideAC) - (sideBC * sideBC)) / (2 * sideAB * sideAC)));
        // Each angle puts the side opposite it in the subtracted term. In the example, angle A is
        // acos(0) = 90 and angle B is acos(18/30) ≈ 53.130.
        angleB = Math.toDegrees(Math.acos(((sideBC * sideBC) + (sideAB * sideAB) - (sideAC * sideAC)) / (2 * sideBC * sideAB)));
        // Angle C is acos(32/40) ≈ 36.870, so the three angles sum to 180. If two points coincide,
        // their side is 0, and the two angles at its ends become 0/0 = NaN.
        angleC = Math.toDegrees(Math.acos(((sideBC * sideBC) + (sideAC * sideAC) - (sideAB * sideAB)) / (2 * sideBC * sideAC)));
        // Rows are built only after every field has been recomputed, so one set of rows never
        // mixes old and new values.
        addResultRows();
    }
}
