/*
 * Computes the surface area and volume of a polyhedron from its edge length. It also gives the
 * radius, great-circle circumference, surface area and volume of two spheres fitted to that
 * polyhedron. onViewCreated labels the single input and shows rows built from the still-zero
 * fields. onCalculated reads the input, fills every field and appends a fresh set of rows through
 * addResultRows. The two methods share no state other than these fields.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;
import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ArchimedeanSolidFragment extends CalculationFragment {

    private double edge;
    private double totalArea;
    private double volume;
    private double circumSphereRadius;
    private double edgeSphereRadius;
    private double circumSphereCircumference;
    private double edgeSphereCircumference;
    private double circumSphereArea;
    private double edgeSphereArea;
    private double circumSphereVolume;
    private double edgeSphereVolume;


    // Appends the result rows for the current values.
    private void addResultRows() {
        // Each row holds a short key, a localized label, an empty unit, the value as text from
        // Double.toString, and a formula string whose letters refer to the keys of earlier rows.
        items.add(new ResultRow("a", label(R.string.Seitenlaenge), "", Double.toString(edge), "a"));
        items.add(new ResultRow("b", label(R.string.Gesamtflaeche), "", Double.toString(totalArea), "12*a\u00b2*(2+sqrt(2)+sqrt(3))"));
        items.add(new ResultRow("c", label(R.string.Volumen), "", Double.toString(volume), "2*a\u00b3*(11+7*sqrt(2))"));
        items.add(new ResultRow("d", label(R.string.Radius) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereRadius), "a/2*sqrt(13+6*sqrt(2))"));
        items.add(new ResultRow("e", label(R.string.Radius) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereRadius), "a/2*sqrt(12+6*sqrt(2))"));
        items.add(new ResultRow("f", label(R.string.Umfang) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereCircumference), "2*PI*d"));
        items.add(new ResultRow("g", label(R.string.Umfang) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereCircumference), "2*PI*e"));
        items.add(new ResultRow("h", label(R.string.Flaeche) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereArea), "4*PI*d\u00b2"));
        items.add(new ResultRow("i", label(R.string.Flaeche) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereArea), "4*PI*e\u00b2"));
        items.add(new ResultRow("j", label(R.string.Volumen) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereVolume), "4/3*PI*d\u00b3"));
        items.add(new ResultRow("k", label(R.string.Volumen) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(edgeSphereVolume), "4/3*PI*e\u00b3"));
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        // Runs before any calculation, so every value shows as 0.0.
        addResultRows();

        title = "a";
        hint1 = label(R.string.Seitenlaenge);
        setupUnitSpinner();

    }


    @Override
    public void onCalculated() {
        readInputs();
        // An empty or non-numeric input makes parseDouble throw NumberFormatException, and nothing
        // below runs.
        edge = Double.parseDouble(value1);


        // With sqrt(2) ≈ 1.414 and sqrt(3) ≈ 1.732, edge 1 gives a total area of about 61.76 and a
        // volume of about 41.80.
        totalArea = 12 * edge * edge * (sqrt(2) + 2 + sqrt(3));
        volume = 2 * edge * edge * edge * (11 + 7 * sqrt(2));


        // Edge 1 gives radii of about 2.318 and 2.263. Every sphere value below is derived from
        // these two radii, so they must be set first.
        circumSphereRadius = edge / 2 * sqrt(13 + 6 * sqrt(2));
        edgeSphereRadius = edge / 2 * sqrt(12 + 6 * sqrt(2));


        circumSphereCircumference = (2 * PI) * circumSphereRadius;
        edgeSphereCircumference = (2 * PI) * edgeSphereRadius;

        circumSphereArea = (4 * PI) * circumSphereRadius * circumSphereRadius;
        edgeSphereArea = (4 * PI) * edgeSphereRadius * edgeSphereRadius;

        circumSphereVolume = (4 * PI / (double) 3) * circumSphereRadius * circumSphereRadius * circumSphereRadius;
        edgeSphereVolume = (4 * PI / (double) 3) * edgeSphereRadius * edgeSphereRadius * edgeSphereRadius;
        addResultRows();
    }
}
