/*
 * Computes the measurements of a regular dodecahedron from one edge length, along with those of
 * its circumscribed, edge-touching and inscribed spheres, and lists them as lettered result rows.
 * onViewCreated adds the rows once while every field still holds its default of zero, then sets
 * the input label and unit spinner. onCalculated reads the entered edge length, recomputes every
 * field and appends the rows again. The fields are the state shared between these steps:
 * addResultRows only formats whatever values onCalculated last stored.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Dodecahedron extends CalculationFragment
{
    private double edgeLength;
    private double surfaceArea;
    private double pentagonArea;
    private double volume;
    private double circumRadius;
    private double edgeSphereRadius;
    private double inRadius;
    private double circumCircumference;
    private double edgeCircumference;
    private double inCircumference;
    private double circumSphereArea;
    private double edgeSphereArea;
    private double inSphereArea;
    private double circumSphereVolume;
    private double edgeSphereVolume;
    private double inSphereVolume;

    /**
     * Each row pairs a letter with a label, the formatted value and a formula text. The formula
     * texts of later rows name earlier rows by letter, so e, f and g must stay the three radii
     * that rows h through p are derived from.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(this.edgeLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(this.surfaceArea), "3*a²*sqrt(25+10*sqrt(5))"));
        // The surface is made of twelve congruent pentagons, so one face is b/12; with a = 1 that
        // is about 20.6457 / 12 ≈ 1.7205.
        items.add(new ResultRow("c", getString(R.string.Seitenflaeche) + " (" + getString(R.string.Fuenfeck) + ")", "", Double.toString(this.pentagonArea), "b/12"));
        items.add(new ResultRow("d", getString(R.string.Volumen), "", Double.toString(this.volume), "a³/4*(15+7*sqrt(5))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumRadius), "a/4*sqrt(3)*(1+sqrt(5))"));
        items.add(new ResultRow("f", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereRadius), "a/4*(3+sqrt(5))"));
        items.add(new ResultRow("g", getString(R.string.Radius) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(this.inRadius), "a/2*sqrt((25+11*sqrt(5))/10)"));
        items.add(new ResultRow("h", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumCircumference), "2*PI*e"));
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeCircumference), "2*PI*f"));
        items.add(new ResultRow("j", getString(R.string.Umfang) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(this.inCircumference), "2*PI*g"));
        items.add(new ResultRow("k", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumSphereArea), "4*PI*e²"));
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereArea), "4*PI*f²"));
        items.add(new ResultRow("m", getString(R.string.Flaeche) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(this.inSphereArea), "4*PI*g²"));
        items.add(new ResultRow("n", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumSphereVolume), "4/3*PI*e³"));
        items.add(new ResultRow("o", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereVolume), "4/3*PI*f³"));
        items.add(new ResultRow("p", getString(R.string.Volumen) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(this.inSphereVolume), "4/3*PI*g³"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The rows are shown before any input has been read, so every value reads 0.0 here.
        addResultRows();

        this.title = "a";
        this.hint1 = getString(R.string.Seitenlaenge);

        this.setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        this.readInputs();

        // Double.parseDouble throws NumberFormatException on text that is not a number. It accepts
        // a negative edge, which gives negative radii and volumes but positive areas, since those
        // square the edge.
        this.edgeLength = Double.parseDouble(this.value1);
        // With a = 1, sqrt(25 + 10*sqrt(5)) = sqrt(47.3607) ≈ 6.8819, so the surface is about
        // 20.6457.
        this.surfaceArea = 3 * this.edgeLength * this.edgeLength * Math.sqrt(25 + (10 * Math.sqrt(5)));
        this.pentagonArea = this.surfaceArea / 12d;
        // With a = 1, (15 + 7*2.2361) / 4 ≈ 7.6631.
        this.volume = (this.edgeLength * this.edgeLength * this.edgeLength) / 4d * (15 + (7 * Math.sqrt(5)));

        // The three radii must be set before the circumference, area and volume lines below, which
        // all read them. With a = 1 they are about 1.4013 (circumscribed), 1.3090 (edge sphere)
        // and 1.1135 (inscribed), so each later group runs from the largest sphere to the
        // smallest.
        this.circumRadius = this.edgeLength / 4d * Math.sqrt(3) * (1 + Math.sqrt(5));
        this.edgeSphereRadius = this.edgeLength / 4d * (3 + Math.sqrt(5));
        this.inRadius = this.edgeLength / 2d * Math.sqrt((25 + (11 * Math.sqrt(5))) / 10);

        this.circumCircumference = this.circumRadius * 2 * Math.PI;
        this.edgeCircumference = this.edgeSphereRadius * 2 * Math.PI;
        this.inCircumference = this.inRadius * 2 * Math.PI;

        this.circumSphereArea = 4 * Math.PI * this.circumRadius * this.circumRadius;
        this.edgeSphereArea = 4 * Math.PI * this.edgeSphereRadius * this.edgeSphereRadius;
        this.inSphereArea = 4 * Math.PI * this.inRadius * this.inRadius;

        // Writing 4 / 3d forces floating-point division; an integer 4 / 3 would be 1 and shrink
        // every sphere volume by a quarter.
        this.circumSphereVolume = (4 / 3d) * Math.PI * this.circumRadius * this.circumRadius * this.circumRadius;
        this.edgeSphereVolume = (4 / 3d) * Math.PI * this.edgeSphereRadius * this.edgeSphereRadius * this.edgeSphereRadius;
        this.inSphereVolume = (4 / 3d) * Math.PI * this.inRadius * this.inRadius * this.inRadius;

        this.addResultRows();
    }
}
