/*
 * Computes a spherical wedge from a radius and an angle in degrees, read from input slots 1 and 4.
 * onCalculated rejects angles above 360 and scales the full sphere's surface and volume by
 * angle/360. It adds the two half-disc faces as a full circle's area and then rebuilds the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Wedge of a sphere from radius and angle. The cap surface and the volume are the angle's share
 * of the whole sphere.
 */
public class SphericalWedge extends CalculationFragment {
    /**
     * angle is in degrees, as the ° unit on row b and the /360 in the formulas show.
     */
    private double radius, angle, capArea, sideArea, totalArea, volume;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Radius) + " (" + label(R.string.Kugel) + ")", "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Winkel), "°", Double.toString(angle), "b"));
        items.add(new ResultRow("c", label(R.string.Oberflaeche) + " (" + label(R.string.Kalotte) + ")", "", Double.toString(capArea), "4*PI*a\u00b2*b/360"));
        items.add(new ResultRow("d", label(R.string.Flaeche) + " (" + label(R.string.Seiten) + ")", "", Double.toString(sideArea), "PI*a\u00b2"));
        items.add(new ResultRow("e", label(R.string.Oberflaeche) + " (" + label(R.string.gesamt) + ")", "", Double.toString(totalArea), "c+d"));
        items.add(new ResultRow("f", label(R.string.Volumen), "", Double.toString(volume), "4/3*PI*a\u00b3*b/360"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";

        // Slots 1 and 4 carry the hints because onCalculated reads value1 and value4.
        hint1 = label(R.string.Radius) + " (" + label(R.string.Kugel) + ")";
        hint4 = label(R.string.Winkel) + " [°]";
        setupUnitSpinner();
    }



    @Override
    public void onCalculated() {
        readInputs();

        // Only the upper bound is checked below. Zero or negative angles pass and give a zero or
        // negative cap area and volume.
        radius = Double.parseDouble(value1);
        angle = Double.parseDouble(value4);

        // Angles above 360 return and leave the results unchanged. An angle of 360 gives the full
        // sphere.
        if (angle > 360)
            return;

        // Radius 1 and 90° give cap area π ≈ 3.142 and volume π/3 ≈ 1.047, a quarter of the whole
        // sphere.
        capArea = 4 * Math.PI * radius * radius * angle / 360;
        // This term does not depend on the angle.
        sideArea = Math.PI * radius * radius;
        // Example with radius 1 and 90°: π + π ≈ 6.283.
        totalArea = capArea + sideArea;
        // 4D / 3 keeps the factor in double; integer 4 / 3 would be 1.
        volume = 4D / 3 * Math.PI * radius * radius * radius * angle / 360;

        addResultRows();
    }


}
