/*
 * Derives surface, volume and two radii from an edge length read from input 1, then each radius's
 * sphere circumference, area and volume. onViewCreated adds the rows at zero and sets the input
 * label. onCalculated parses value1, assigns the fields in dependency order with the radii before
 * the sphere lines, and then adds the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Computes eleven values from one edge length entered in input 1. All results scale with that
 * edge: linearly for radii and circumferences, squared for areas, cubed for volumes.
 */
public class TruncatedIcosidodecahedron extends CalculationFragment
{
    /**
     * The input value; every other field is a function of it alone.
     */
    private double edgeLength;
    private double surfaceArea;
    private double volume;
    /**
     * The six sphere fields below read these two radii.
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
     * Appends one row per value. Rows f to k give their formulas in terms of rows d and e, so
     * letters and order must stay matched.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(edgeLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "30*a\u00B2*(1+sqrt(3)+sqrt(5+2*sqrt(5)))"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(volume), "5*a\u00B3*(19+10*sqrt(5))"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel)+ ")", "", Double.toString(circumradius), "a/2*sqrt(31+12*sqrt(5))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midradius), "a/2*sqrt(30+12*sqrt(5))"));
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
        // Called before any input is parsed, so the rows first show 0.0.
        addResultRows();
        title = "a";
        // Labels slot 1, whose text onCalculated reads as value1.
        hint1 = getString(R.string.Seitenlaenge);
        setupUnitSpinner();
    }

    /**
     * Parses the edge and derives every value before the rows are added again. Non-numeric input
     * throws from Double.parseDouble and leaves the fields unchanged.
     */
    @Override
    public void onCalculated()
    {
        readInputs();
        edgeLength = Double.parseDouble(value1);

        // For a = 1: 30 * (1 + 1.7321 + 3.0777) = 174.29. The volume line gives 5 * 41.361 =
        // 206.80.
        surfaceArea = edgeLength * 30 * edgeLength * (1 + Math.sqrt(3) + Math.sqrt(5 + 2 * Math.sqrt(5)));
        // The order of the factors does not change the result: for a = 1 this is 5 * (19 + 22.36)
        // ≈ 206.80.
        volume = edgeLength * 5 * edgeLength * edgeLength * (19 + 10 * Math.sqrt(5));
        // For a = 1: sqrt(57.833) / 2 = 3.802 here, and sqrt(56.833) / 2 = 3.769 for the
        // midradius.
        circumradius = edgeLength / 2 * Math.sqrt(31 + 12 * Math.sqrt(5));
        // This differs from the circumradius only by 30 instead of 31 under the root, so it is
        // slightly smaller for a positive edge.
        midradius = edgeLength / 2 * Math.sqrt(30 + 12 * Math.sqrt(5));
        // For a = 1 the circumferences are 2π * 3.802 ≈ 23.89 and 2π * 3.769 ≈ 23.68.
        circumCircumference = 2 * Math.PI * circumradius;
        midCircumference = 2 * Math.PI * midradius;
        // For a = 1 the areas are 4π * 14.46 ≈ 181.7 and 4π * 14.21 ≈ 178.5.
        circumSurfaceArea = 4 * Math.PI * circumradius * circumradius;
        midSurfaceArea = 4 * Math.PI * midradius * midradius;
        // 3.0 forces floating-point division; 4 / 3 as ints would give 1.
        circumVolume = 4 / 3.0 * Math.PI * circumradius * circumradius * circumradius;
        // For a = 1 the line above gives 4.189 * 54.98 ≈ 230.3, and this line gives 4.189 * 53.56
        // ≈ 224.3.
        midVolume = 4 / 3.0 * Math.PI * midradius * midradius * midradius;

        // Reached only when parseDouble succeeded, so the rows always show a complete set of
        // values from one calculation.
        addResultRows();
    }
}
