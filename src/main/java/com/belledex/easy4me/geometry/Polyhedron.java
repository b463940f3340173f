/*
 * Computes, from one edge length, a polyhedron's surface area and volume, the radii of its
 * circumscribed and edge-tangent spheres, and a circle circumference, sphere area and sphere
 * volume for each radius. onViewCreated lists the rows before any input, so they first show the
 * fields' default 0.0. onCalculated reads the input into a, derives every other field from it and
 * lists the rows again. The private fields are the only state the two methods share, so
 * addResultRows must run after the arithmetic.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Polyhedron extends CalculationFragment {

    private double a, surfaceArea, volume, circumradius, midradius, circumCircumference, midCircumference,
            circumSurfaceArea, midSurfaceArea, circumVolume, midVolume;

    // Adds one result row per value with its formula
    private void addResultRows() {

        // The last argument is the formula text shown. Later rows refer to earlier ones by key, so
        // "2*PI*d" means the radius in row d.
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(a), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "5*a\u00b2*(sqrt(3)+6*sqrt(5+2*sqrt(5)))"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(volume), "5/12*a\u00b3*(99+47*sqrt(5))"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/4*sqrt(74+30*sqrt(5))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midradius), "a/4*(5+3*sqrt(5))"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumCircumference), "2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midCircumference), "2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumSurfaceArea), "4*PI*d\u00b2"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midSurfaceArea), "4*PI*e\u00b2"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumVolume), "4/3*PI*d\u00b3"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midVolume), "4/3*PI*e\u00b3"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();
        title = "a";
        hint1 =  getString(R.string.Seitenlaenge);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // parseDouble throws on text that is not a number, which leaves a and every result field
        // unchanged.
        a = Double.parseDouble(value1);
        // For a = 1 the surface area is about 5 * (1.732 + 6 * 3.078) ≈ 100.99.
        surfaceArea = 5 * a * a * (Math.sqrt(3) + 6 * Math.sqrt(5 + 2 * Math.sqrt(5)));
        // The 12.0 keeps 5/12 a floating division, since integer 5 / 12 would be 0 and zero the
        // volume. For a = 1 the volume is about 85.04.
        volume = 5 / 12.0 * a * a * a * (99 + 47 * Math.sqrt(5));
        // Example for a = 1: circumradius ≈ sqrt(141.08) / 4 ≈ 2.970 and midradius ≈ (5 + 6.708) / 4
        // ≈ 2.927.
        circumradius = a / 4.0 * Math.sqrt(74 + 30 * Math.sqrt(5));
        midradius = a / 4.0 * (5 + 3 * Math.sqrt(5));
        // The circle and sphere values read circumradius and midradius, so these lines must stay
        // after them.
        circumCircumference = 2 * Math.PI * circumradius;
        midCircumference = 2 * Math.PI * midradius;
        circumSurfaceArea = 4 * Math.PI * circumradius * circumradius;
        midSurfaceArea = 4 * Math.PI * midradius * midradius;
        // 4 / 3.0 likewise avoids integer division, which would give 1.
        circumVolume = 4 / 3.0 * Math.PI * circumradius * circumradius * circumradius;
        midVolume = 4 / 3.0 * Math.PI * midradius * midradius * midradius;

        addResultRows();
    }
}
