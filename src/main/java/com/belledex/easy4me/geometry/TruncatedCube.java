/*
 * Computes a polyhedron's area and volume from one edge length, then the radius, circumference,
 * area and volume of two spheres: a circumsphere and a midsphere. onViewCreated adds the rows,
 * labels the one input and sets up the unit spinner. onCalculated reads and parses value1, fills
 * every field and adds the rows again. The static imports of PI and sqrt let the formulas mirror
 * the row texts.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;
import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Every value is derived from the single edge length a and scales with a, a² or a³. A negative a
 * therefore yields a positive area but negative lengths and volumes.
 */
public class TruncatedCube extends CalculationFragment
{
    /**
     * Written only from value1 in onCalculated; every other field follows from it.
     */
    private double side;
    private double totalArea;
    private double volume;
    /**
     * The two radii are the only inputs to the sphere fields declared after them.
     */
    private double circumsphereRadius;
    private double midsphereRadius;
    private double circumsphereCircumference;
    private double midsphereCircumference;
    private double circumsphereArea;
    private double midsphereArea;
    private double circumsphereVolume;
    private double midsphereVolume;

    /**
     * Appends one row per value, in display order. Formula strings name other rows by letter (d,
     * e), so relabelling a row means updating those strings too. Before the first calculation
     * every field is 0, so each row shows "0.0".
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(side), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(totalArea), "2*a\u00b2*(6+6*sqrt(2)+sqrt(3))"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(volume), "a\u00b3/3*(21+14*sqrt(2))"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereRadius), "a/2*sqrt(7+4*sqrt(2))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midsphereRadius), "a/2*(2+sqrt(2))"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereCircumference), "2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midsphereCircumference), "2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereArea), "4*PI*d\u00b2"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midsphereArea), "4*PI*e\u00b2"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereVolume), "4/3*PI*d\u00b3"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midsphereVolume), "4/3*PI*e\u00b3"));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Runs before any calculation, so the rows exist from the start.
        addResultRows();

        title = "a";
        // Label for slot 1, the only slot onCalculated reads.
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override public void onCalculated()
    {
        // readInputs must run first so value1 holds the current entry. parseDouble throws
        // NumberFormatException when that entry is not a number.
        readInputs();
        side = Double.parseDouble(value1);
        totalArea= 2*side*side*(6+6*sqrt(2)+sqrt(3));
        // Example with a = 1: area 2*(6 + 8.485 + 1.732) ≈ 32.435 and volume (21 + 19.799)/3 ≈
        // 13.600.
        volume = side*side*side/3.0*(21+14*sqrt(2));
        // With a = 1 the outer radius is about 1.779 and the edge-sphere radius about 1.707.
        circumsphereRadius = side/2*sqrt(7+4*sqrt(2));
        // Because 2 + sqrt(2) ≈ 3.414 is below sqrt(7 + 4*sqrt(2)) ≈ 3.558, this radius is the
        // smaller one for any positive a.
        midsphereRadius = side/2*(2+sqrt(2));
        // With a = 1 the circumferences are 2π * 1.779 ≈ 11.18 and 2π * 1.707 ≈ 10.73.
        circumsphereCircumference = 2*PI * circumsphereRadius;
        midsphereCircumference = 2*PI * midsphereRadius;
        // With a = 1 the areas are 4π * 3.164 ≈ 39.76 and 4π * 2.914 ≈ 36.62.
        circumsphereArea = 4*PI * circumsphereRadius*circumsphereRadius;
        midsphereArea = 4*PI * midsphereRadius*midsphereRadius;
        // 4.0/3 keeps the division in floating point; 4/3 would be integer 1.
        circumsphereVolume = 4.0/3 * PI * circumsphereRadius*circumsphereRadius*circumsphereRadius;
        // With a = 1 the outer sphere above has volume 4.189 * 5.629 ≈ 23.58, and this line gives
        // 4.189 * 4.975 ≈ 20.84.
        midsphereVolume = 4.0/3 * PI * midsphereRadius*midsphereRadius*midsphereRadius;
        // Rows are rebuilt only after every field is assigned, so they show this run's values.
        addResultRows();
    }
}
