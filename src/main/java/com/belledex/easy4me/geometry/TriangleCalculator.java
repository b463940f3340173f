/*
 * Computes properties of a triangle from three points entered as six coordinates: coordinate
 * differences, edge midpoints, centroid, side lengths, perimeter, area and interior angles.
 * onViewCreated labels and restricts the input fields and appends rows showing the fields'
 * starting values. onCalculated parses the inputs into the fields, derives each value from the
 * ones computed before it and appends a new set of rows. Both methods share the fields, so
 * addResultRows shows whatever the last calculation left.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TriangleCalculator extends CalculationFragment {

    /**
     * Intermediate results are kept as fields so addResultRows can format them after onCalculated
     * fills them; until then they are all 0.0.
     */
    double x1, y1;
    double x2, y2;
    double x3, y3;
    double sideABdx, sideABdy;
    double sideACdx, sideACdy;
    double sideBCdx, sideBCdy;
    double midABx, midABy;
    double midACx, midACy;
    double midBCx, midBCy;
    double centroidX, centroidY;
    double sideAB, sideAC, sideBC;
    double perimeter, area;
    double angleAlpha, angleBeta, angleGamma;

    private void addResultRows()
    {

        items.add(new ResultRow("P1", text(R.string.Punkt) + " P1", "", Double.toString(x1) + " / " + Double.toString(y1), "x1, y1"));
        items.add(new ResultRow("P2", text(R.string.Punkt) + " P2", "", Double.toString(x2) + " / " + Double.toString(y2), "x2, y2"));
        items.add(new ResultRow("P3", text(R.string.Punkt) + " P3", "", Double.toString(x3) + " / " + Double.toString(y3), "x3, y3"));

        // Each number is rounded to three decimals with Math.round(v*1000)/1000.0, e.g. 2.23606
        // becomes 2236 and then 2.236.
        items.add(new ResultRow("DAB", text(R.string.Differenz) + " (ab)", "", Double.toString(Math.round(sideABdx * 1000) / 1000.0) + " / " + Double.toString(Math.round(sideABdy * 1000) / 1000.0), "P2-P1"));
        items.add(new ResultRow("DAC", text(R.string.Differenz) + " (ac)", "", Double.toString(Math.round(sideACdx * 1000) / 1000.0) + " / " + Double.toString(Math.round(sideACdy * 1000) / 1000.0), "P3-P1"));
        items.add(new ResultRow("DBC", text(R.string.Differenz) + " (bc)", "", Double.toString(Math.round(sideBCdx * 1000) / 1000.0) + " / " + Double.toString(Math.round(sideBCdy * 1000) / 1000.0), "P3-P2"));

        items.add(new ResultRow("MAB", text(R.string.Mittelpunkt) + " (ab)", "", Double.toString(Math.round(midABx * 1000) / 1000.0) + " / " + Double.toString(Math.round(midABy * 1000) / 1000.0), "P1+(P2-P1)/2"));
        items.add(new ResultRow("MAC", text(R.string.Mittelpunkt) + " (ac)", "", Double.toString(Math.round(midACx * 1000) / 1000.0) + " / " + Double.toString(Math.round(midACy * 1000) / 1000.0), "P1+(P3-P1)/2"));
        items.add(new ResultRow("MBC", text(R.string.Mittelpunkt) + " (bc)", "", Double.toString(Math.round(midBCx * 1000) / 1000.0) + " / " + Double.toString(Math.round(midBCy * 1000) / 1000.0), "P2+(P3-P2)/2"));

        items.add(new ResultRow("M", text(R.string.Mittelpunkt), "", Double.toString(Math.round(centroidX * 1000) / 1000.0) + " / " + Double.toString(Math.round(centroidY * 1000) / 1000.0), "(P1+P2+P3)/3"));

        items.add(new ResultRow("SAB", text(R.string.Strecke) + " (ab)", "", Double.toString(Math.round(sideAB * 1000) / 1000.0), "sqrt(xdab²+ydab²)"));
        items.add(new ResultRow("SAC", text(R.string.Strecke) + " (ac)", "", Double.toString(Math.round(sideAC * 1000) / 1000.0), "sqrt(xdac²+ydac²)"));
        items.add(new ResultRow("SBC", text(R.string.Strecke) + " (bc)", "", Double.toString(Math.round(sideBC * 1000) / 1000.0), "sqrt(xdbc²+ydbc²)"));

        items.add(new ResultRow("UM", text(R.string.Umfang), "", Double.toString(Math.round(perimeter * 1000) / 1000.0), "sab+sac+sbc"));
        items.add(new ResultRow("FL", text(R.string.Flaeche), "", Double.toString(Math.round(area * 1000) / 1000.0), "sqrt((um/2)*((um/2)-sab)*((um/2)-sac)*((um/2)-sbc))"));

        // Chars 945, 946 and 947 are the Greek letters alpha, beta and gamma; the angles are shown
        // in degrees.
        items.add(new ResultRow("WA", text(R.string.Winkel) + " " + Character.toString((char)945), "°", Double.toString(Math.round(angleAlpha * 1000) / 1000.0), "acos((sab²+sac²-sbc²)/(2*sab*sac))"));
        items.add(new ResultRow("WB", text(R.string.Winkel) + " " + Character.toString((char)946), "°", Double.toString(Math.round(angleBeta * 1000) / 1000.0), "acos((sbc²+sac²-sab²)/(2*sbc*sac))"));
        items.add(new ResultRow("WC", text(R.string.Winkel) + " " + Character.toString((char)947), "°", Double.toString(Math.round(angleGamma * 1000) / 1000.0), "acos((sbc²+sab²-sac²)/(2*sbc*sab))"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();

        title = "P1";
        subtitle = "P2";
        footer = "P3";

        hint1 = "x1";
        input1.setKeyListener(new DigitsKeyListener(true, true));
        hint2 = "y1";
        input2.setKeyListener(new DigitsKeyListener(true, true));

        hint4 = "x2";
        input4.setKeyListener(new DigitsKeyListener(true, true));
        hint5 = "y2";
        input5.setKeyListener(new DigitsKeyListener(true, true));

        hint7 = "x3";
        input7.setKeyListener(new DigitsKeyListener(true, true));
        hint8 = "y3";
        input8.setKeyListener(new DigitsKeyListener(true, true));

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Double.parseDouble throws NumberFormatException on empty or non-numeric text, and then
        // nothing below runs.
        x1 = Double.parseDouble(value1);
        y1 = Double.parseDouble(value2);
        x2 = Double.parseDouble(value4);
        y2 = Double.parseDouble(value5);
        x3 = Double.parseDouble(value7);
        y3 = Double.parseDouble(value8);

        // absolute coordinate differences between the points
        if(x1 <= x2) sideABdx = x2 - x1; else sideABdx = x1 - x2;
        // Only magnitudes are kept, so e.g. x1=5 and x2=2 give 3; the difference rows carry no
        // sign, and side lengths are unaffected because the differences are squared.
        if(y1 <= y2) sideABdy = y2 - y1; else sideABdy = y1 - y2;

        if(x1 <= x3) sideACdx = x3 - x1; else sideACdx = x1 - x3;
        if(y1 <= y3) sideACdy = y3 - y1; else sideACdy = y1 - y3;

        if(x2 <= x3) sideBCdx = x3 - x2; else sideBCdx = x2 - x3;
        if(y2 <= y3) sideBCdy = y3 - y2; else sideBCdy = y2 - y3;

        // The point halfway along each edge, which equals the average of its two endpoints.
        midABx = x1 + (x2 - x1) / 2;
        midABy = y1 + (y2 - y1) / 2;
        midACx = x1 + (x3 - x1) / 2;
        midACy = y1 + (y3 - y1) / 2;
        midBCx = x2 + (x3 - x2) / 2;
        midBCy = y2 + (y3 - y2) / 2;

        // The centroid of the three vertices; e.g. (0,0), (4,0), (0,3) gives (1.333, 1).
        centroidX = (x1 + x2 + x3) / 3;
        centroidY = (y1 + y2 + y3) / 3;

        sideAB = Math.sqrt((sideABdx*sideABdx) + (sideABdy*sideABdy));
        sideAC = Math.sqrt((sideACdx*sideACdx) + (sideACdy*sideACdy));
        sideBC = Math.sqrt((sideBCdx*sideBCdx) + (sideBCdy*sideBCdy));

        // The area uses Heron's formula with half the perimeter s. For (0,0), (4,0), (0,3) the
        // sides are 4, 3 and 5, so s=6 and the area is sqrt(6*2*3*1)=6. Collinear points give area
        // 0, or NaN if rounding drives the product slightly negative.
        perimeter = sideAB + sideAC + sideBC;
        // Heron's formula
        area = Math.sqrt((perimeter/2)*((perimeter/2)-sideAB)*((perimeter/2)-sideAC)*((perimeter/2)-sideBC));

        // law of cosines
        angleAlpha = Math.toDegrees(Math.acos((sideAB*sideAB + sideAC*sideAC - sideBC*sideBC)/(2*sideAB*sideAC)));
        // Alpha is where AB and AC meet (P1), beta where BC and AC meet (P3), and gamma where BC
        // and AB meet (P2). For the example, alpha = acos(0) = 90° and beta = acos(18/30) ≈
        // 53.13°. If two points coincide, a side is 0, the division gives NaN or infinity, and
        // acos returns NaN.
        angleBeta = Math.toDegrees(Math.acos((sideBC*sideBC + sideAC*sideAC - sideAB*sideAB)/(2*sideBC*sideAC)));
        angleGamma = Math.toDegrees(Math.acos((sideBC*sideBC + sideAB*sideAB - sideAC*sideAC)/(2*sideBC*sideAB)));

        // This runs last, so every field it formats has already been computed.
        addResultRows();

    }
}
