/*
 * Takes two points in space from six input fields and reports their per-axis difference, their
 * midpoint and the straight-line distance between them. onViewCreated names the inputs and shows
 * rows of zeros. onCalculated parses the six values into the shared fields, derives the rest and
 * appends rows. The rows round derived values to three decimals for display, while the fields keep
 * full precision.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PointPairFragment extends CalculationFragment {

    private double p1X;
    private double p1Y;
    private double p1Z;

    private double p2X;
    private double p2Y;
    private double p2Z;

    private double diffX;
    private double diffY;
    private double diffZ;

    private double midX;
    private double midY;
    private double midZ;

    private double distance;


    // Appends the result rows; derived values are rounded to three decimals.
    private void addResultRows() {
        items.add(new ResultRow("P1", label(R.string.Punkt) + " P1", "", Double.toString(p1X) + " / " + Double.toString(p1Y) + " / " + Double.toString(p1Z), "x1, y1, z1"));
        items.add(new ResultRow("P2", label(R.string.Punkt) + " P2", "", Double.toString(p2X) + " / " + Double.toString(p2Y) + " / " + Double.toString(p2Z), "x2, y2, z2"));
        // Math.round returns a long, so the cast back to double before dividing by 1000 keeps the
        // fraction: 1.23456 becomes 1235 and then 1.235.
        items.add(new ResultRow("PD", label(R.string.Differenz), "", (Double.toString((double) Math.round(diffX * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffY * 1000) / 1000) + " / " + Double.toString((double) Math.round(diffZ * 1000) / 1000)), "P2-P1 => xd, yd, zd"));
        items.add(new ResultRow("PM", label(R.string.MittelpunktStrecke), "", (Double.toString((double) Math.round(midX * 1000) / 1000) + " / " + Double.toString((double) Math.round(midY * 1000) / 1000) + " / " + Double.toString((double) Math.round(midZ * 1000) / 1000)), "P1+(P2-P1)/2"));
        items.add(new ResultRow("S", label(R.string.Strecke), "", Double.toString((double) Math.round(distance * 1000) / 1000), "sqrt(xd\u00b2+yd\u00b2+zd\u00b2)"));
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        addResultRows();

        title = "P1";
        subtitle = "P2";
        hint1 = "x1";
        // DigitsKeyListener(true, true) accepts a sign and a decimal point, so negative and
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

        // An empty field makes parseDouble throw NumberFormatException before any result field
        // changes.
        p1X = Double.parseDouble(value1);
        p1Y = Double.parseDouble(value2);
        p1Z = Double.parseDouble(value3);
        p2X = Double.parseDouble(value4);
        p2Y = Double.parseDouble(value5);
        p2Z = Double.parseDouble(value6);


        // Absolute difference per axis
        if (p1X <= p2X) diffX = p2X - p1X;
        else diffX = p1X - p2X;
        if (p1Y <= p2Y) diffY = p2Y - p1Y;
        else diffY = p1Y - p2Y;
        if (p1Z <= p2Z) diffZ = p2Z - p1Z;
        else diffZ = p1Z - p2Z;


        // The midpoint uses the signed difference rather than the absolute diff fields, so it lies
        // between the points whichever is larger: P1 (1, 2, 3) and P2 (4, 6, 3) give (2.5, 4, 3).
        midX = p1X + (p2X - p1X) / 2;
        midY = p1Y + (p2Y - p1Y) / 2;
        midZ = p1Z + (p2Z - p1Z) / 2;

        // Squaring makes the sign of each difference irrelevant. For the points above, the
        // differences 3, 4 and 0 give a distance of 5.
        distance = Math.sqrt((diffX * diffX) + (diffY * diffY) + (diffZ * diffZ));

        addResultRows();
    }
}
