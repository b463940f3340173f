/*
 * Computes the arc length, perimeter, area and share of the full circle for a circular sector. The
 * radius comes from the first input and the angle, in degrees, from the fourth. Rows of zeros are
 * shown first, and computed rows are appended after each calculation that passes the angle check.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SectorFragment extends CalculationFragment {

    private double  radius;
    private double  angle;
    private double  arcLength;
    private double  arcPerimeter;
    private double  sectorArea;
    private double  sectorPercent;


    // Appends the result rows for the current values.
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius), "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Winkel), "\u00b0", Double.toString(angle), "b"));
        items.add(new ResultRow("c", label(R.string.Laenge) + " (" + label(R.string.Kreisbogen) + ")", "", Double.toString(arcLength), "2*PI*a*b/360"));
        items.add(new ResultRow("d", label(R.string.Umfang) + " (" + label(R.string.Kreisbogen) + ")", "", Double.toString(arcPerimeter), "c+2*a"));
        items.add(new ResultRow("e", label(R.string.Flaeche), "", Double.toString(sectorArea), "PI*a\u00b2*b/360"));
        items.add(new ResultRow("f", label(R.string.Prozent), "%", Double.toString(sectorPercent), "100*b/360"));
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = label(R.string.Radius);
        hint4 = label(R.string.Winkel) + " [\u00b0]";
        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {
        readInputs();
        radius = Double.parseDouble(value1);
        angle = Double.parseDouble(value4);

        // Angles above 360 end the method without new rows, although radius and angle already hold
        // the parsed input. Exactly 360 is accepted.
        if (angle > 360)
            return;

        // Radius 2 and angle 90 give an arc of about 3.142, a perimeter of about 7.142, an area of
        // about 3.142 and a share of 25 percent.
        arcLength = (2 * PI * radius * angle) / 360;
        arcPerimeter = arcLength + 2 * radius;
        sectorArea = (PI * radius * radius * angle) / 360;
        sectorPercent = (100 * angle) / 360;

        // A full circle or an empty sector has no radial sides
        if ((angle == 360) || (angle == 0))
            arcPerimeter = arcLength;

        addResultRows();
    }
}
