/*
 * Computes an icosahedron's total area, face area and volume from its edge length. It then finds
 * the radii of the circumsphere, edge sphere and insphere and, for each sphere, its circumference,
 * area and volume. onViewCreated appends the sixteen rows at zero and binds the edge length to
 * input slot 1. onCalculated parses the input, assigns the fields in dependency order and appends
 * the rows again. No input is rejected: a negative edge length gives negative lengths and volumes
 * but positive areas.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Every value is derived from one edge length a. The total area is split into 20 equal faces,
 * which row c labels as triangles, and each of three spheres gets a radius, circumference, area
 * and volume.
 */
public class IcosahedronCalculator extends CalculationFragment
{
    /**
     * The fields follow row order a to p. side is the input and the next three values describe the
     * solid. Radii, circumferences, areas and volumes follow, each group ordered circumsphere,
     * edge sphere, insphere.
     */
    private double side;
    private double totalArea;
    private double faceArea;
    private double volume;
    private double circumsphereRadius;
    private double edgeRadius;
    private double insphereRadius;
    private double circumsphereCircumference;
    private double edgeSphereCircumference;
    private double insphereCircumference;
    private double circumsphereArea;
    private double edgeSphereArea;
    private double insphereArea;
    private double circumsphereVolume;
    private double edgeSphereVolume;
    private double insphereVolume;

    /**
     * Row c's formula refers to row b, and rows h to p refer to rows e, f and g by letter, so
     * relabelling a row means updating those strings too.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(side), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(totalArea), "5*a\u00b2*sqrt(3)"));
        items.add(new ResultRow("c", getString(R.string.Seitenflaeche) + " (" + getString(R.string.Dreieck) + ")", "", Double.toString(faceArea), "b/20"));
        items.add(new ResultRow("d", getString(R.string.Volumen), "", Double.toString(volume), "5/12*a\u00b3*(3+sqrt(5))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereRadius), "a/4*sqrt(10+2*sqrt(5))"));
        items.add(new ResultRow("f", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeRadius), "a/4*(1+sqrt(5))"));
        items.add(new ResultRow("g", getString(R.string.Radius) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(insphereRadius), "a/12*sqrt(3)*(3+sqrt(5))"));
        items.add(new ResultRow("h", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereCircumference), "2*PI*e"));
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereCircumference), "2*PI*f"));
        items.add(new ResultRow("j", getString(R.string.Umfang) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(insphereCircumference), "2*PI*g"));
        items.add(new ResultRow("k", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereArea), "4*PI*e\u00b2"));
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereArea), "4*PI*f\u00b2"));
        items.add(new ResultRow("m", getString(R.string.Flaeche) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(insphereArea), "4*PI*g\u00b2"));
        items.add(new ResultRow("n", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereVolume), "4/3*PI*e\u00b3"));
        items.add(new ResultRow("o", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereVolume), "4/3*PI*f\u00b3"));
        items.add(new ResultRow("p", getString(R.string.Volumen) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(insphereVolume), "4/3*PI*g\u00b3"));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override public void onCalculated()
    {
        readInputs();
        // A non-numeric entry throws NumberFormatException here and leaves every field from the
        // previous calculation.
        side = Double.parseDouble(value1);
        // sqrt, pow and PI are the statically imported Math members.
        totalArea = 5*side*side*sqrt(3);
        // Example with a = 1: total area 5√3 ≈ 8.660, so one face is about 0.433, which is √3/4.
        faceArea = totalArea / 20;
        // 5.0/12 keeps the division in floating point; 5/12 in integer arithmetic is 0 and would
        // zero the volume. With a = 1 the volume is about 2.182.
        volume = 5.0/12 * pow(side, 3) * (3+sqrt(5));
        // With a = 1 the three radii are about 0.951, 0.809 and 0.756.
        circumsphereRadius = side/4*sqrt(10+2*sqrt(5));
        edgeRadius = side/4*(1+sqrt(5));
        // Every radius is linear in a, so doubling a doubles it; for a = 2 the insphere radius is
        // about 1.512.
        insphereRadius = side/12*sqrt(3)*(3+sqrt(5));
        // All sphere values below read the three radii, so the radii must be assigned first.
        circumsphereCircumference = 2*PI * circumsphereRadius;
        // With a = 1 this edge sphere circumference is about 5.083, between the circumsphere's
        // 5.976 above it and the insphere's 4.749 below it.
        edgeSphereCircumference = 2*PI * edgeRadius;
        insphereCircumference = 2*PI * insphereRadius;
        // With a = 1 the three sphere areas, from this line on, are about 11.37, 8.225 and 7.178.
        circumsphereArea = 4*PI * circumsphereRadius*circumsphereRadius;
        edgeSphereArea = 4*PI * edgeRadius*edgeRadius;
        insphereArea = 4*PI * insphereRadius*insphereRadius;
        // 4.0/3 keeps the division in floating point; 4/3 would be integer 1.
        circumsphereVolume = 4.0/3 * PI * circumsphereRadius*circumsphereRadius*circumsphereRadius;
        // With a = 1 the sphere volumes are about 3.603, 2.218 and 1.808, so the solid's 2.182
        // lies between the edge sphere and insphere values.
        edgeSphereVolume = 4.0/3 * PI * edgeRadius*edgeRadius*edgeRadius;
        insphereVolume = 4.0/3 * PI * insphereRadius*insphereRadius*insphereRadius;
        addResultRows();
    }
}
