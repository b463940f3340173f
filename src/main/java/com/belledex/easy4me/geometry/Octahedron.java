/*
 * Computes the measures of a regular octahedron from one edge length and shows them as result rows
 * keyed a to p. onViewCreated adds a first set of rows from the still-zero fields and labels the
 * single input. onCalculated reads the input, derives every field from the edge, then appends the
 * rows again. addResultRows only reads the fields, so every assignment must finish before it is
 * called.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Berechnet den Oktaeder aus der Seitenlänge.
 * */

public class Octahedron extends CalculationFragment {

    /**
     * Filled only by onCalculated and read by addResultRows; before the first calculation each
     * holds the double default 0.0, which is what the rows added in onViewCreated show.
     */
    private double edge;
    private double surfaceArea;
    private double faceArea;
    private double volume;
    private double inradius; //Inkugelradius
    private double circumradius; //Umkugelradius
    private double midradius; //Kantenkugel Radius
    private double incircleCircumference; //Umfang des Inkugelkreis
    private double circumsphereCircumference; //Umfang des Umkugelkreis
    private double edgeSphereCircumference; //Umfang des Kantenkreis
    private double incircleArea; //Fläche des Inkugelkreis
    private double circumsphereArea; //Fläche des Umkugelkreis
    private double edgeSphereArea; //Fläche des Kantenkreis
    private double incircleVolume; //Volume des Inkugelkreis
    private double circumsphereVolume; //Volume des Umkugelkreis
    private double edgeSphereVolume; //Volume des Kantenkreis


    /**
     * Appends one row per field; the last argument is a formula string that refers to earlier rows
     * by key (e, f and g for the three radii). Only surface area, face area and volume are rounded
     * to three places, e.g. 13.8564... becomes Math.round(13856.4...)/1000.0 = 13.856; the rest
     * print at full precision.
     */
    private void addResultRows(){
        // Seite a
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(edge), "a"));
        // Gesamtfläche
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(Math.round(surfaceArea * 1000.0) / 1000.0), "2*a²*sqrt(3)"));
        // Seitenfläche
        items.add(new ResultRow("c", getString(R.string.Seitenflaeche), "", Double.toString(Math.round(faceArea * 1000.0) / 1000.0), "b/8"));
        // Volumen
        items.add(new ResultRow("d", getString(R.string.Volumen), "", Double.toString(Math.round(volume * 1000.0) / 1000.0), "a³/3*sqrt(2)"));
        // Radius (Inkugel)
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(inradius), "a/6*sqrt(6)"));
        // Radius (Umkugel)
        items.add(new ResultRow("f", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/2*sqrt(2)"));
        // Radius (Kantenkugel)
        items.add(new ResultRow("g", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midradius), "a/2"));
        // Umfang (Inkugel)
        items.add(new ResultRow("h", getString(R.string.Umfang) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(incircleCircumference), "2*PI*e"));
        // Umfang (Umkugel)
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereCircumference), "2*PI*f"));
        // Umfang (Kantenkugel)
        items.add(new ResultRow("j", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereCircumference), "2*PI*g"));
        // Fläche (Inkugel)
        items.add(new ResultRow("k", getString(R.string.Flaeche) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(incircleArea), "PI*e²"));
        // Fläche (Umkugel)
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereArea), "PI*f²"));
        // Fläche (Kantenkugel)
        items.add(new ResultRow("m", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereArea), "PI*g²"));
        // Volumen (Inkugel)
        items.add(new ResultRow("n", getString(R.string.Volumen) + " (" + getString(R.string.Inkugel) + ")", "", Double.toString(incircleVolume), "4/3*PI*e³"));
        // Volumen (Umkugel)
        items.add(new ResultRow("o", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereVolume), "4/3*PI*f³"));
        // Volumen (Kantenkugel)
        items.add(new ResultRow("p", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereVolume), "4/3*PI*g³"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Adds the initial rows with zero values; addResultRows appends to items rather than
        // replacing it.
        addResultRows();

        //UI
        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        // readInputs must run first so value1 holds the current text; an empty or non-numeric
        // value makes Double.parseDouble throw NumberFormatException before any field changes.
        readInputs();
        this.edge = Double.parseDouble(value1);

        // For edge 2: surface 2*4*sqrt(3) = 13.856, face 13.856/8 = 1.732, volume 8/3*sqrt(2) =
        // 3.771, inradius 2/6*sqrt(6) = 0.8165, circumradius sqrt(2) = 1.414, midradius 1.
        this.surfaceArea = 2 * edge * edge * Math.sqrt(3);
        this.faceArea = surfaceArea / 8;
        this.volume = ((edge * edge * edge) / 3) * Math.sqrt(2);
        this.inradius = (edge / 6) * Math.sqrt(6);
        this.circumradius = (edge / 2) * Math.sqrt(2);
        this.midradius = edge / 2;
        // These use the radii assigned just above, so they must stay after those assignments; with
        // edge 2 the edge-sphere circumference is 2*PI*1 = 6.283 and its volume 4/3*PI = 4.189.
        this.incircleCircumference = 2 * Math.PI * inradius;
        this.circumsphereCircumference = 2 * Math.PI * circumradius;
        this.edgeSphereCircumference = 2 * Math.PI * midradius;
        this.incircleArea = Math.PI * inradius * inradius;
        this.circumsphereArea = Math.PI * circumradius * circumradius;
        this.edgeSphereArea = Math.PI * midradius * midradius;
        this.incircleVolume = 4.0 / 3.0 * Math.PI * inradius * inradius * inradius;
        this.circumsphereVolume = 4.0 / 3.0 * Math.PI * circumradius * circumradius * circumradius;
        this.edgeSphereVolume = 4.0 / 3.0 * Math.PI * midradius * midradius * midradius;

        addResultRows();
    }
}
