/*
 * Computes the area of a triangle on a sphere of radius a from its three angles in degrees, using
 * the spherical excess. It also gives the whole sphere's area and how many times the triangle fits
 * into it. onCalculated reads inputs 1, 2, 4 and 5, matching the hints set in onViewCreated, and
 * rejects impossible angle sets before computing.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SphericalTriangle extends CalculationFragment {
    private double radius, alpha, beta, gamma, excess, triangleArea, sphereArea, areaRatio;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Seitenlaenge), "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", label(R.string.Winkel) + " " + Character.toString('\u03B1'), "°", Double.toString(alpha), "b"));
        items.add(new ResultRow("c", label(R.string.Winkel) + " " + Character.toString('\u03B2'), "°", Double.toString(beta), "c"));
        items.add(new ResultRow("d", label(R.string.Winkel) + " " + Character.toString('\u03B3'), "°", Double.toString(gamma), "d"));
        items.add(new ResultRow("e", label(R.string.SphaerischerExcess), "", Double.toString(excess), "b+c+d-180"));
        items.add(new ResultRow("f", label(R.string.Flaeche) + " (" + label(R.string.Kugeldreieck) + ")", "", Double.toString(triangleArea), "rad(e)*a\u00b2"));
        items.add(new ResultRow("g", label(R.string.Flaeche) + " (" + label(R.string.Kugel) + ")", "", Double.toString(sphereArea), "4*PI*a\u00b2"));
        items.add(new ResultRow("h", label(R.string.Verhaeltnis) + " (" + label(R.string.Flaeche) + ": " + label(R.string.Kugel) + " / " + label(R.string.Kugeldreieck) + ")", "", Double.toString(areaRatio), "g/f"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a|b";
        subtitle = "c|d";

        hint1 = label(R.string.Radius);
        hint2 = label(R.string.Winkel) + " " + Character.toString('\u03B1') + " [°]";
        hint4 = label(R.string.Winkel) + " " + Character.toString('\u03B2') + " [°]";
        hint5 = label(R.string.Winkel) + " " + Character.toString('\u03B3') + " [°]";
        setupUnitSpinner();
    }



    @Override
    public void onCalculated() {
        readInputs();

        radius = Double.parseDouble(value1);
        alpha = Double.parseDouble(value2);
        beta = Double.parseDouble(value4);
        gamma = Double.parseDouble(value5);

        // Each angle must be non-zero and below 180°, and their sum must be at least 180°. A sum
        // of exactly 180° passes with zero excess, so the area is 0 and the ratio becomes
        // infinity.
        if (alpha >= 180 || beta >= 180 || gamma >= 180 || alpha == 0 || beta == 0 || gamma == 0 || alpha + beta + gamma < 180)
            return;

        excess = alpha + beta + gamma - 180;
        // The excess is converted to radians because the area formula E·a² needs E in radians.
        // Example: a = 1 with three 90° angles gives excess 90°, area π/2 ≈ 1.571, sphere area 4π
        // and ratio 8.
        triangleArea = Math.toRadians(excess) * radius * radius;
        sphereArea = 4 * Math.PI * radius * radius;
        areaRatio = sphereArea / triangleArea;

        addResultRows();
    }


}
