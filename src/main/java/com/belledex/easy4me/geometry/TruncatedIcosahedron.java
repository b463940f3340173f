/*
 * Derives a polyhedron's surface and volume from one edge length, then two radii. From each radius
 * it derives a sphere's circumference, area and volume. onViewCreated adds the rows at zero and
 * labels input 1. onCalculated reads and parses value1, assigns every field and then adds the rows
 * again, so the radii must be set before the sphere lines.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Computes eleven values from one edge length entered in input 1. Every other value is derived
 * from that edge, with no range check on it.
 */
public class TruncatedIcosahedron extends CalculationFragment
{
    /**
     * The only field taken from the input; the other ten are computed from it.
     */
    private double edgeLength;
    private double surfaceArea;
    private double volume;
    /**
     * circumradius and midradius feed the six sphere fields declared below them.
     */
    private double circumradius;
    private double midradius;
    private double circumCircumference;
    private double midCircumference;
    private double circumSurfaceArea;
    private double midSurfaceArea;
    private double circumVolume;
    private double midVolume;

    /**
     * Appends one row per value. Later formula texts name earlier rows by letter (f uses d, g uses
     * e), so labels and order must stay matched.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(edgeLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "3*a\u00B2*(10*sqrt(3)+sqrt(25+10*sqrt(5)))"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(volume), "a\u00B3/4*(125+43*sqrt(5))"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/4*sqrt(58+18*sqrt(5))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midradius), "3/4*a*(1+sqrt(5))"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumCircumference), "2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midCircumference), "2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumSurfaceArea), "4*PI*d\u00B2"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midSurfaceArea), "4*PI*e\u00B2"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumVolume), "4/3*PI*d\u00B3"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midVolume), "4/3*PI*e\u00B3"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Runs before any calculation, so every row starts at 0.0.
        addResultRows();
        title = "a";
        // hint1 labels slot 1, which onCalculated reads as value1.
        hint1 = getString(R.string.Seitenlaenge);
        setupUnitSpinner();
    }

    /**
     * Parses the edge, derives every value, then adds the rows again. A non-numeric entry makes
     * Double.parseDouble throw before any field changes.
     */
    @Override
    public void onCalculated()
    {
        readInputs();
        edgeLength = Double.parseDouble(value1);

        // For a = 1: 3 * (17.3205 + 6.8819) = 72.607. The next line gives 221.150 / 4 = 55.288.
        surfaceArea = edgeLength * 3 * edgeLength * (10 * Math.sqrt(3) + Math.sqrt(25 + 10 * Math.sqrt(5)));
        // Dividing the double by 4 stays in double arithmetic.
        volume = edgeLength * edgeLength * edgeLength / 4 * (125 + 43 * Math.sqrt(5));
        // For a = 1: circumradius 9.912 / 4 = 2.478; midradius below is 0.75 * 3.236 = 2.427.
        circumradius = edgeLength / 4 * Math.sqrt(58 + 18 * Math.sqrt(5));
        // Written as 0.75 because 3 / 4 in int arithmetic would be 0.
        midradius = edgeLength * 0.75 * (1 + Math.sqrt(5));
        // For a = 1 the circumferences are 2π * 2.478 ≈ 15.57 and 2π * 2.427 ≈ 15.25.
        circumCircumference = 2 * Math.PI * circumradius;
        midCircumference = 2 * Math.PI * midradius;
        // For a = 1 the areas are 4π * 6.141 ≈ 77.16 and 4π * 5.891 ≈ 74.02.
        circumSurfaceArea = 4 * Math.PI * circumradius * circumradius;
        midSurfaceArea = 4 * Math.PI * midradius * midradius;
        // 3.0 keeps the division in floating point; 4 / 3 in int arithmetic would be 1.
        circumVolume = 4 / 3.0 * Math.PI * circumradius * circumradius * circumradius;
        // For a = 1 the outer sphere's volume is about 63.74, and this line gives 4.189 * 14.30 ≈
        // 59.89.
        midVolume = 4 / 3.0 * Math.PI * midradius * midradius * midradius;

        // Rebuilt only after every field holds the new value.
        addResultRows();
    }
}
