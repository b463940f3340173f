/*
 * Finds the angle between two 3D vectors from their dot product and lengths, and lists it together
 * with its 360-degree complement. onViewCreated sets up six signed-decimal inputs: x, y, z of V1
 * in fields 1 to 3 and of V2 in fields 4 to 6. onCalculated parses them, computes every value and
 * appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class VectorAngle extends CalculationFragment {
    private double x1, y1, z1, x2, y2, z2, angle, outerAngle, length1, length2, dotProduct;

    private void addResultRows() {
        items.add(new ResultRow("V1", getString(R.string.Vektor)+" V1", "", Double.toString(x1)+" / "+Double.toString(y1)+" / "+Double.toString(z1), "x1, y1, z1"));
        items.add(new ResultRow("V2", getString(R.string.Vektor)+" V2", "", Double.toString(x2)+" / "+Double.toString(y2)+" / "+Double.toString(z2), "x2, y2, z2"));
        items.add(new ResultRow("S", getString(R.string.Skalarprodukt), "", Double.toString(dotProduct), "x1*x2+y1*y2+z1*z2"));
        items.add(new ResultRow(Character.toString('\u03b1'), getString(R.string.Winkel)+" "+Character.toString('\u03b1'), "°", Double.toString(angle), "(x1*x2+y1*y2+z1*z2)/(sqrt(x1²+y1²+z1²)*sqrt(x2²+y2²+z2²))"));
        items.add(new ResultRow(Character.toString('\u03b1')+"'", getString(R.string.Winkel)+" "+Character.toString('\u03b1')+"'", "°", Double.toString(outerAngle), "360-"+Character.toString('\u03b1')));
        items.add(new ResultRow("a", getString(R.string.Laenge)+" (V1)", "", Double.toString(length1), "sqrt(x1²+y1²+z1²)"));
        items.add(new ResultRow("b", getString(R.string.Laenge)+" (V2)", "", Double.toString(length2), "sqrt(x2²+y2²+z2²)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "V1";
        subtitle = "V2";

        hint1 = "x1";
        // DigitsKeyListener(true, true) accepts a sign and a decimal point, so coordinates can be
        // negative or fractional.
        input1.setKeyListener(new DigitsKeyListener(true,true));
        hint2 = "y1";
        input2.setKeyListener(new DigitsKeyListener(true,true));
        hint3 = "z1";
        input3.setKeyListener(new DigitsKeyListener(true,true));

        hint4 = "x2";
        input4.setKeyListener(new DigitsKeyListener(true,true));
        hint5 = "y2";
        input5.setKeyListener(new DigitsKeyListener(true,true));
        hint6 = "z2";
        input6.setKeyListener(new DigitsKeyListener(true,true));

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        x1 = Double.parseDouble(value1);
        y1 = Double.parseDouble(value2);
        z1 = Double.parseDouble(value3);
        x2 = Double.parseDouble(value4);
        y2 = Double.parseDouble(value5);
        z2 = Double.parseDouble(value6);

        // Math.acos returns 0 to pi, so the angle lies between 0 and 180 degrees. A zero-length
        // vector makes the quotient 0/0, and the angle becomes NaN. Example with V1 = (1,0,0) and
        // V2 = (0,1,0): the dot product is 0 and acos(0) gives 90 degrees.
        angle = Math.toDegrees(Math.acos((x1*x2+y1*y2+z1*z2) / (Math.sqrt(x1*x1+y1*y1+z1*z1)* Math.sqrt(x2*x2+y2*y2+z2*z2))));
        // Because the angle is at most 180, the outer angle lies between 180 and 360; in the
        // example above it is 270.
        outerAngle = 360-angle;

        // The lengths and the dot product are computed again here for display, separately from the
        // inline expression that produced the angle.
        length1 = Math.sqrt(x1*x1+y1*y1+z1*z1);
        length2 = Math.sqrt(x2*x2+y2*y2+z2*z2);
        dotProduct = x1*x2+y1*y2+z1*z2;

        addResultRows();
    }
}
