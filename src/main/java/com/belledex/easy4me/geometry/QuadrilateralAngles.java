/*
 * Derives the fourth interior angle of a quadrilateral from three given angles, using the 360°
 * interior sum, and the exterior angle at each corner. The rows are built once with zeroed fields
 * when the view is created. They are built again after onCalculated has validated and parsed the
 * inputs; invalid input returns early and adds nothing.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class QuadrilateralAngles extends CalculationFragment {

    private double angleA, angleB, angleC, angleD, supplementA, supplementB, supplementC, supplementD;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = label(R.string.Winkel)+" "+Character.toString('\u03B1');
        hint4 = label(R.string.Winkel)+" "+Character.toString('\u03B2');
        hint7 = label(R.string.Winkel)+" "+Character.toString('\u03B3');
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        angleA = Double.parseDouble(value1);
        angleB = Double.parseDouble(value4);
        angleC = Double.parseDouble(value7);

        // A three-angle sum strictly between 180 and 360 keeps the fourth angle strictly between 0
        // and 180. Zero angles and angles of 180 or more are rejected, leaving earlier values in
        // the fields.
        if(angleA + angleB + angleC >= 360 || angleA + angleB + angleC <= 180||
            angleA == 0 || angleB == 0 || angleC  == 0 ||
            angleA >= 180 || angleB >= 180 || angleC >= 180)  {return;}

        // For example, 80, 90 and 100 sum to 270, giving a fourth angle of 90.
        angleD = 360 - angleA - angleB - angleC;
        // An interior angle of 80 gives an exterior angle of 100.
        supplementA = 180 - angleA;
        supplementB = 180 - angleB;
        supplementC = 180 - angleC;
        supplementD = 180 - angleD;

        addResultRows();
    }

    private void addResultRows()
    {
        // Formula texts such as "360-(a+b+c)" refer to the keys of the earlier rows in this list.
        items.add(new ResultRow("a", label(R.string.Winkel)+" "+Character.toString('\u03B1'), "°", Double.toString(angleA), "a"));
        items.add(new ResultRow("b", label(R.string.Winkel)+" "+Character.toString('\u03B2'), "°", Double.toString(angleB), "b"));
        items.add(new ResultRow("c", label(R.string.Winkel)+" "+Character.toString('\u03B3'), "°", Double.toString(angleC), "c"));
        items.add(new ResultRow("d", label(R.string.Winkel)+" "+Character.toString('\u03B4'), "°", Double.toString(angleD), "360-(a+b+c)"));
        items.add(new ResultRow("e", label(R.string.Winkel)+" "+Character.toString('\u03B1')+"'", "°", Double.toString(supplementA), "180-a"));
        items.add(new ResultRow("f", label(R.string.Winkel) + " " + Character.toString('\u03B2') + "'", "°", Double.toString(supplementB), "180-b"));
        items.add(new ResultRow("g", label(R.string.Winkel) + " " + Character.toString('\u03B3') + "'", "°", Double.toString(supplementC), "180-c"));
        items.add(new ResultRow("h", label(R.string.Winkel) + " " + Character.toString('\u03B4') + "'", "°", Double.toString(supplementD), "180-d"));

    }

}
