/*
 * Computes the angle between two three-dimensional vectors, its 360° complement and each vector's
 * length from six signed decimal components. The key listeners set on view creation allow sign and
 * decimal input in every field. onCalculated parses all six values, computes the angle from the
 * dot product and the lengths, and then builds the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class VectorAngle2 extends CalculationFragment {

    private double v1x, v1y, v1z, v2x, v2y, v2z, angle, supplementAngle, lengthV1, lengthV2;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "V1";
        subtitle = "V2";
        hint1 = "x1";
        // DigitsKeyListener(true, true) accepts a leading sign and a decimal point, so negative
        // and fractional components can be typed.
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
        v1x = Double.parseDouble(value1);
        v1y = Double.parseDouble(value2);
        v1z = Double.parseDouble(value3);
        v2x = Double.parseDouble(value4);
        v2y = Double.parseDouble(value5);
        v2z = Double.parseDouble(value6);

        // Uses cos θ = (v1·v2)/(|v1||v2|); acos returns 0 to π, so the angle lies between 0 and
        // 180 degrees. For (1,0,0) and (0,1,0) the dot product is 0, giving 90°. A zero vector
        // makes the divisor zero, so the result is NaN.
        angle = Math.toDegrees(Math.acos((v1x * v2x + v1y * v2y + v1z * v2z)
                / (Math.sqrt(v1x * v1x + v1y * v1y + v1z * v1z) * Math.sqrt(v2x * v2x + v2y * v2y + v2z * v2z))));
        // This is the reflex angle that completes the full turn, so 90° gives 270°.
        supplementAngle = 360 - angle;
        // These repeat the square roots used in the angle's divisor.
        lengthV1 = Math.sqrt(v1x * v1x + v1y * v1y + v1z * v1z);
        lengthV2 = Math.sqrt(v2x * v2x + v2y * v2y + v2z * v2z);

        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("V1", label(R.string.Vektor)+" V1", "", Double.toString(v1x) + " / " + Double.toString(v1y) + " / "
                + Double.toString(v1z), "x1, y1, z1"));
        items.add(new ResultRow("V2", label(R.string.Vektor)+" V2", "", Double.toString(v2x) + " / " + Double.toString(v2y) + " / "
                + Double.toString(v2z), "x2, y2, z2"));
        // The key is the Greek letter alpha, which the next row's formula "360-α" refers to.
        items.add(new ResultRow(Character.toString('\u03B1'), label(R.string.Winkel)+" "+Character.toString('\u03B1'), "°", Double.toString(angle),
                "(x1*x2+y1*y2+z1*z2)/(sqrt(x1" + '\u00B2' + "+y1" + '\u00B2' + "+z1" + '\u00B2' + ")*sqrt(x2" + '\u00B2' + "+y2" + '\u00B2' + "+z2" + '\u00B2' + "))"));
        items.add(new ResultRow(Character.toString('\u03B1')+"'", label(R.string.Winkel)+" "+Character.toString('\u03B1')+"'", "°", Double.toString(supplementAngle), "360-"+Character.toString('\u03B1')));
        items.add(new ResultRow("a", label(R.string.Laenge)+" (V1)", "", Double.toString(lengthV1), "sqrt(x1" + '\u00B2' + "+y1" + '\u00B2' + "+z1" + '\u00B2' + ")"));
        items.add(new ResultRow("b", label(R.string.Laenge)+" (V2)", "", Double.toString(lengthV2), "sqrt(x2" + '\u00B2' + "+y2" + '\u00B2' + "+z2" + '\u00B2' + ")"));
    }

}
