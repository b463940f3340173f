/*
 * Turns a radius from one input field into the circle's circumference and area. All three are
 * listed as result rows, first with zero values when the view is created and again after each
 * calculation.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CircleFragment extends CalculationFragment {

    private double radius;
    private double circumference;
    private double area;


    // Appends the result rows for the current values.
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius), "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Kreisumfang), "", Double.toString(circumference), "2*PI*a"));
        items.add(new ResultRow("c", label(R.string.Flaeche), "", Double.toString(area), "PI*a\u00b2"));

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

        // A non-numeric input throws NumberFormatException here. Radius 2 gives a circumference
        // and an area of about 12.566 each.
        radius = Double.parseDouble(value1);

        circumference = (2 * PI) * radius;
        area = PI * radius * radius;

        addResultRows();
    }
}
