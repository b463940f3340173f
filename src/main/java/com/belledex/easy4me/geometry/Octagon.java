/*
 * Computes a regular octagon's inner and outer radius, area and perimeter from one edge length,
 * plus the area and circumference of its incircle and circumcircle. onViewCreated adds zero-valued
 * rows and sets the input label. onCalculated parses the entered edge, derives every field in
 * order and appends the rows again from those fields.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Octagon extends CalculationFragment
{
    private double edgeLength;
    private double innerRadius;
    private double outerRadius;
    private double area;
    private double innerArea;
    private double outerArea;
    private double perimeter;
    private double innerPerimeter;
    private double outerPerimeter;

    /**
     * The formula texts name earlier rows by letter, so b and c must remain the inner and outer
     * radius that rows e, f, h and i are built on.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(this.edgeLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Radius) + " (" + getString(R.string.innen) + ")", "", Double.toString(this.innerRadius), "a*(1+sqrt(2))/2"));
        items.add(new ResultRow("c", getString(R.string.Radius) + " (" + getString(R.string.aussen) + ")", "", Double.toString(this.outerRadius), "a*sqrt(4+2*sqrt(2))/2"));
        items.add(new ResultRow("d", getString(R.string.Flaeche), "", Double.toString(this.area), "2*a²*(1+sqrt(2))"));
        items.add(new ResultRow("e", getString(R.string.Flaeche) + " (" + getString(R.string.Innenkreis) + ")", "", Double.toString(this.innerArea), "PI*b²"));
        items.add(new ResultRow("f", getString(R.string.Flaeche) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(this.outerArea), "PI*c²"));
        items.add(new ResultRow("g", getString(R.string.Umfang), "", Double.toString(this.perimeter), "8*a"));
        items.add(new ResultRow("h", getString(R.string.Umfang) + " (" + getString(R.string.Innenkreis) + ")", "", Double.toString(this.innerPerimeter), "2*PI*b"));
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(this.outerPerimeter), "2*PI*c"));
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
        // The inner radius is the distance from the centre to an edge midpoint, and the outer
        // radius is the distance to a vertex. With a = 1 they come to about 1.2071 and 1.3066, so
        // for a positive edge the incircle lies inside the circumcircle.
        this.innerRadius = this.edgeLength * (1 + Math.sqrt(2)) / 2;
        this.outerRadius = this.edgeLength * Math.sqrt(4 + (2 * Math.sqrt(2))) / 2;
        // With a = 1 the area is 2 * 2.4142 ≈ 4.8284, and the perimeter below is 8.
        this.area = 2 * this.edgeLength * this.edgeLength * (1 + Math.sqrt(2));
        // These lines read the radii computed above, so they must stay after them.
        this.innerArea = Math.PI * this.innerRadius * this.innerRadius;
        this.outerArea = Math.PI * this.outerRadius * this.outerRadius;
        this.perimeter = 8 * this.edgeLength;
        this.innerPerimeter = 2 * Math.PI * this.innerRadius;
        this.outerPerimeter = 2 * Math.PI * this.outerRadius;

        this.addResultRows();
    }
}
