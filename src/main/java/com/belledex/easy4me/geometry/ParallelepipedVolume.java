/*
 * Computes the volume of the parallelepiped spanned by three 3D vectors through the scalar triple
 * product, together with each vector's length. onViewCreated adds the rows while all fields are
 * still zero and sets nine input fields, three per vector, to accept signed decimals. onCalculated
 * parses the nine values, derives the lengths, the determinant and the volume, and appends the
 * rows again. Vector n is read from input fields 3n-2 to 3n, in x, y, z order.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ParallelepipedVolume extends CalculationFragment {
    /**
     * Holds nine coordinates, one triple per vector; the lengths, the determinant and the volume
     * are kept unrounded, unlike in the prism calculators.
     */
    private double x1, y1, z1, x2, y2, z2, x3, y3, z3, length1, length2, length3, determinant, volume;

    private void addResultRows() {
        // The coordinates are joined with " / " so each vector fits into a single row value.
        items.add(new ResultRow("V1", getString(R.string.Vektor)+" V1", "", Double.toString(x1)+" / "+Double.toString(y1)+" / "+Double.toString(z1), "x1, y1, z1"));
        items.add(new ResultRow("V2", getString(R.string.Vektor)+" V2", "", Double.toString(x2)+" / "+Double.toString(y2)+" / "+Double.toString(z2), "x2, y2, z2"));
        items.add(new ResultRow("V3", getString(R.string.Vektor)+" V3", "", Double.toString(x3)+" / "+Double.toString(y3)+" / "+Double.toString(z3), "x3, y3, z3"));
        items.add(new ResultRow("a", getString(R.string.Laenge)+" (V1)", "", Double.toString(length1), "sqrt(x1²+y1²+z1²)"));
        items.add(new ResultRow("b", getString(R.string.Laenge)+" (V2)", "", Double.toString(length2), "sqrt(x2²+y2²+z2²)"));
        items.add(new ResultRow("c", getString(R.string.Laenge)+" (V3)", "", Double.toString(length3), "sqrt(x3²+y3²+z3²)"));
        items.add(new ResultRow("d", getString(R.string.Determinante), "", Double.toString(determinant), "x1*y2*z3+x2*y3*z1+x3*y1*z2-x3*y2*z1-x1*y3*z2-x2*y1*z3"));
        items.add(new ResultRow("S", getString(R.string.Spatprodukt)+" = "+getString(R.string.Volumen), "", Double.toString(volume), "|d|"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "V1";
        subtitle = "V2";
        footer = "V3";

        hint1 = "x1";
        // DigitsKeyListener(true, true) allows a leading sign and a decimal point, because
        // coordinates may be negative or fractional.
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

        hint7 = "x3";
        input7.setKeyListener(new DigitsKeyListener(true,true));
        hint8 = "y3";
        input8.setKeyListener(new DigitsKeyListener(true,true));
        hint9 = "z3";
        input9.setKeyListener(new DigitsKeyListener(true,true));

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
        x3 = Double.parseDouble(value7);
        y3 = Double.parseDouble(value8);
        z3 = Double.parseDouble(value9);

        length1 = Math.sqrt(x1*x1+y1*y1+z1*z1);
        length2 = Math.sqrt(x2*x2+y2*y2+z2*z2);
        length3 = Math.sqrt(x3*x3+y3*y3+z3*z3);
        // Scalar triple product as the 3x3 determinant (rule of Sarrus)
        determinant = x1*y2*z3+x2*y3*z1+x3*y1*z2-x3*y2*z1-x1*y3*z2-x2*y1*z3;
        // The determinant's sign only reflects the orientation of the vectors, so its absolute
        // value is the volume. Coplanar vectors give 0.
        volume = Math.abs(determinant);

        addResultRows();
    }
}
