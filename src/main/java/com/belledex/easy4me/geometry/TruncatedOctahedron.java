/*
 * Computes the surface area and volume of a truncated octahedron from one edge length. It also
 * computes the radius, circumference, surface and volume of its circumscribed and edge-touching
 * spheres. onViewCreated adds the rows while every field is still zero, then sets the input label
 * and unit spinner. onCalculated parses the entered edge, derives the solid's own values, then the
 * two radii, then everything built on those radii, and appends the rows again. addResultRows only
 * formats the values that onCalculated last stored in the fields.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TruncatedOctahedron extends CalculationFragment
{
    private double edgeLength;
    private double surfaceArea;
    private double volume;
    private double circumRadius;
    private double edgeSphereRadius;
    private double circumCircumference;
    private double edgeSphereCircumference;
    private double circumSphereArea;
    private double edgeSphereArea;
    private double circumSphereVolume;
    private double edgeSphereVolume;

    /**
     * Rows d and e hold the two radii, which the formula texts of rows f through k refer to by
     * letter, so the lettering must stay consistent with those texts.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(this.edgeLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(this.surfaceArea), "6*a²*(1+2*sqrt(3))"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(this.volume), "8*a³*sqrt(2)"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumRadius), "a/2*sqrt(10)"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereRadius), "3/2*a"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumCircumference), "2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereCircumference), "2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumSphereArea), "4*PI*d²"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereArea), "4*PI*e²"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(this.circumSphereVolume), "4/3*PI*d³"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(this.edgeSphereVolume), "4/3*PI*e³"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        this.title = "a";
        this.hint1 = getString(R.string.Seitenlaenge);

        this.setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        this.readInputs();

        this.edgeLength = Double.parseDouble(this.value1);
        // With a = 1, the surface is 6 * (1 + 2*1.7321) ≈ 26.7846 and the volume below is 8 *
        // 1.4142 ≈ 11.3137.
        this.surfaceArea = 6 * this.edgeLength * this.edgeLength * (1 + (2 * Math.sqrt(3)));
        this.volume = 8 * this.edgeLength * this.edgeLength * this.edgeLength * Math.sqrt(2);

        // With a = 1, the circumscribed radius is 0.5 * 3.1623 ≈ 1.5811 and the edge-sphere radius
        // is exactly 1.5, matching the "3/2*a" text of row e.
        this.circumRadius = (this.edgeLength / 2) * Math.sqrt(10);
        this.edgeSphereRadius = this.edgeLength * 1.5d;

        // The circumference, area and volume lines all reuse the radii, so they must stay after
        // the two radius assignments.
        this.circumCircumference = this.circumRadius * 2 * Math.PI;
        this.edgeSphereCircumference = this.edgeSphereRadius * 2 * Math.PI;

        this.circumSphereArea = 4 * Math.PI * this.circumRadius * this.circumRadius;
        this.edgeSphereArea = 4 * Math.PI * this.edgeSphereRadius * this.edgeSphereRadius;

        // Writing 4 / 3d makes the division floating-point; written as 4 / 3 it would be the
        // integer 1 and understate both sphere volumes.
        this.circumSphereVolume = (4 / 3d) * Math.PI * this.circumRadius * this.circumRadius * this.circumRadius;
        this.edgeSphereVolume = (4 / 3d) * Math.PI * this.edgeSphereRadius * this.edgeSphereRadius * this.edgeSphereRadius;

        this.addResultRows();
    }
}
