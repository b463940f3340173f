/*
 * Turns a radius from one input field into a sphere's great-circle circumference, surface area and
 * volume. These are listed as rows that start at zero and are appended again after each
 * calculation.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SphereFragment extends CalculationFragment {

    private double  radius;
    private double  circumference;
    private double  surfaceArea;
    private double  volume;


    // Appends the result rows for the current values.
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius), "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Umfang), "", Double.toString(circumference), "2*PI*a"));
        items.add(new ResultRow("c", label(R.string.Flaeche), "", Double.toString(surfaceArea), "4*PI*a\u00b2"));
        items.add(new ResultRow("d", label(R.string.Volumen), "", Double.toString(volume), "4/3*PI*a\u00b3"));


    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        hint1 = label(R.string.Radius);
        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {
        readInputs();

        // A non-numeric radius makes parseDouble throw NumberFormatException. Radius 1 gives about
        // 6.283, 12.566 and 4.189 for the three results.
        radius = Double.parseDouble(value1);

        circumference = (2 * PI) * radius;
        surfaceArea = (4 * PI) * radius * radius;
        volume = ((4 * PI * radius * radius * radius) / (double) 3);


        addResultRows();
    }
}
