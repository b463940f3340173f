/*
 * Computes the circumferences, hole area, ring area and width of an annulus. The outer radius
 * comes from the first input and the inner radius from the fourth. onViewCreated shows rows of
 * zeros and labels those two inputs. onCalculated parses both radii, stops if the inner one is
 * larger than the outer, and otherwise fills the fields and appends rows.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RingFragment extends CalculationFragment {

    private double  outerRadius;
    private double  innerRadius;
    private double  outerCircumference;
    private double  innerCircumference;
    private double  holeArea;
    private double  ringArea;
    private double  ringWidth;


    // Appends the result rows for the current values.
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius) + " (" + label(R.string.aussen) + ")", "", Double.toString(outerRadius), "a"));
        items.add(new ResultRow("b", label(R.string.Radius) + " (" + label(R.string.innen) + ")", "", Double.toString(innerRadius), "b"));
        items.add(new ResultRow("c", label(R.string.Umfang) + " (" + label(R.string.Aussenkreis) + ")", "", Double.toString(outerCircumference), "2*PI*a"));
        items.add(new ResultRow("d", label(R.string.Umfang) + " (" + label(R.string.Innenkreis) + ")", "", Double.toString(innerCircumference), "2*PI*b"));
        items.add(new ResultRow("e", label(R.string.Flaeche) + " (" + label(R.string.Loch) + ")", "", Double.toString(holeArea), "PI*b\u00b2"));
        items.add(new ResultRow("f", label(R.string.Flaeche) + " (" + label(R.string.Kreisring) + ")", "", Double.toString(ringArea), "PI*a\u00b2-e"));
        items.add(new ResultRow("g", label(R.string.Durchmesser) + " (" + label(R.string.Kreisring) + ")", "", Double.toString(ringWidth), "a-b"));
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = label(R.string.Radius) + " (" + label(R.string.aussen) + ")";
        // hint4 rather than hint2 labels the second value, matching the value4 that onCalculated
        // reads.
        hint4 = label(R.string.Radius) + " (" + label(R.string.innen) + ")";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        outerRadius = Double.parseDouble(value1);
        innerRadius = Double.parseDouble(value4);

        // An inner radius above the outer one returns without computing or adding rows, but both
        // radius fields already hold the new inputs. Equal radii pass and give a ring area and
        // width of 0.
        if (innerRadius > outerRadius)
            return;

        outerCircumference = (2 * PI) * outerRadius;
        innerCircumference = (2 * PI) * innerRadius;
        holeArea = PI * innerRadius * innerRadius;
        // Outer 3 and inner 1 give a hole of about 3.142, a ring area of about 25.133 and a width
        // of 2.
        ringArea = PI * outerRadius * outerRadius - holeArea;
        ringWidth = outerRadius - innerRadius;

        addResultRows();
    }
}
