/*
 * Derives the face areas, volume and sphere values of a polyhedron with square and triangular
 * faces from its edge length. It follows the same order as the other calculators: rows of zeros
 * when the view is created, then parsing, computing into the fields and appending rows in
 * onCalculated. The circumsphere radius is taken as the edge itself, so row f shows edge, and the
 * circumsphere area and volume are computed from edge directly. The rows read the fields by
 * position, so each field's name and its row's label must be checked against the code that fills
 * it.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;
import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PolyhedronFragment extends CalculationFragment {

    private double edge;
    private double totalArea;
    private double squareFaceArea;
    private double triangleFaceArea;
    private double volume;
    private double edgeSphereRadius;
    private double circumSphereRadius;
    private double circumSphereCircumference;
    private double circumSphereArea;
    private double edgeSphereArea;
    private double circumSphereVolume;
    private double edgeSphereVolume;


    // Appends the result rows; the circumsphere radius (row f) equals the edge length.
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Seitenlaenge), "", Double.toString(edge), "a"));
        items.add(new ResultRow("b", label(R.string.Gesamtflaeche), "", Double.toString(totalArea), "2*a\u00b2*(3+sqrt(3))"));
        items.add(new ResultRow("c", label(R.string.Seitenflaeche) + " (" + label(R.string.Quadrat) + ")", "", Double.toString(squareFaceArea), "a\u00b2"));
        items.add(new ResultRow("d", label(R.string.Seitenflaeche) + " (" + label(R.string.Dreieck) + ")", "", Double.toString(triangleFaceArea), "a\u00b2*sqrt(3)/4"));
        items.add(new ResultRow("e", label(R.string.Volumen), "", Double.toString(volume), "5/3*a\u00b3*sqrt(2)"));
        items.add(new ResultRow("f", label(R.string.Radius) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(edge), "a"));
        items.add(new ResultRow("g", label(R.string.Radius) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereRadius), "a/2*sqrt(3)"));
        // Row h shows the field circumSphereRadius, which onCalculated sets to 2*PI*edge. Row i
        // shows circumSphereCircumference, which holds 2*PI*edgeSphereRadius.
        items.add(new ResultRow("h", label(R.string.Umfang) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereRadius), "2*PI*f"));
        items.add(new ResultRow("i", label(R.string.Umfang) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(circumSphereCircumference), "2*PI*g"));
        items.add(new ResultRow("j", label(R.string.Flaeche) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereArea), "4*PI*f\u00b2"));
        items.add(new ResultRow("k", label(R.string.Flaeche) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereArea), "4*PI*g\u00b2"));
        items.add(new ResultRow("l", label(R.string.Volumen) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereVolume), "4/3*PI*f\u00b3"));
        items.add(new ResultRow("m", label(R.string.Volumen) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereVolume), "4/3*PI*g\u00b3"));
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        hint1 = label(R.string.Seitenlaenge);
        setupUnitSpinner();

    }


    @Override
    public void onCalculated() {
        readInputs();
        edge = Double.parseDouble(value1);

        // 3 + sqrt(3) ≈ 4.732, so edge 1 gives a total area of ≈ 9.464.
        totalArea = 2 * edge * edge * (3 + sqrt(3));
        squareFaceArea = edge * edge;
        // Edge 1 gives a square face of 1, a triangular face of about 0.433 and a volume of about
        // 2.357.
        triangleFaceArea = (edge * edge * sqrt(3)) / 4;
        volume = (5 / (double) 3) * edge * edge * edge * sqrt(2);

        // Edge 1 gives about 0.866. The edge-sphere circumference, area and volume below all read
        // this value.
        edgeSphereRadius = (edge / 2) * sqrt(3);
        // Holds the circumference of a circle of radius edge, about 6.283 for edge 1. It feeds
        // only row h.
        circumSphereRadius = edge * 2 * PI;

        circumSphereCircumference = (2 * PI) * edgeSphereRadius;
        // Uses edge as the circumsphere radius: edge 1 gives about 12.566 here and about 4.189 for
        // the volume below.
        circumSphereArea = (4 * PI) * edge * edge;
        edgeSphereArea = (4 * PI) * edgeSphereRadius * edgeSphereRadius;

        circumSphereVolume = (4 / (double) 3) * PI * edge * edge * edge;
        edgeSphereVolume = (4 / (double) 3) * PI * edgeSphereRadius * edgeSphereRadius * edgeSphereRadius;


        addResultRows();
    }
}
