/*
 * Computes the measures of a regular tetrahedron from one edge length a and lists them as result
 * rows. onViewCreated builds the rows while the fields are still zero and sets the input title and
 * hint. onCalculated parses the edge and derives the area, volume and height. It then computes
 * three radii, all multiples of a·√2 or a·√6, and from those the great-circle circumferences,
 * sphere areas and sphere volumes. Last it rebuilds the rows. Only the rows for total area, face
 * area, volume and height are rounded for display.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TetrahedronFragment extends CalculationFragment {


    /**
     * Filled by onCalculated and read by addResultRows; each is 0.0 until the first calculation.
     */
    private double edge, totalArea, faceArea, volume, pyramidHeight, circumradius, midradius, inradius, circumCircumference,
            middleCircumference, inCircumference, circumArea, midArea, inArea, circumVolume, midVolume, inVolume;

    /**
     * Appends seventeen rows keyed "a" to "q"; in the formula texts, b, f, g and h refer to the
     * values of the rows with those keys.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge),"", Double.toString(edge),"a"));
        // Math.round(x*1000)/1000D rounds to three decimals: edge 2 gives 6.9282, then
        // round(6928.2) = 6928, shown as 6.928. Rows from f onward are shown unrounded.
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche),"", Double.toString(Math.round(totalArea*1000)/1000D),"a²*sqrt(3) = 1.732*a²"));
        items.add(new ResultRow("c", getString(R.string.Seitenflaeche),"", Double.toString(Math.round(faceArea*1000)/1000D),"b/4"));
        items.add(new ResultRow("d", getString(R.string.Volumen),"", Double.toString(Math.round(volume*1000)/1000D),"a³/12*sqrt(2) = 0.118*a³"));
        items.add(new ResultRow("e", getString(R.string.Pyramidenhoehe),"", Double.toString(Math.round(pyramidHeight*1000)/1000D),"a/3*sqrt(6) = 0.816*a"));
        items.add(new ResultRow("f", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumradius),"a/4*sqrt(6)"));
        items.add(new ResultRow("g", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midradius),"a/4*sqrt(2)"));
        items.add(new ResultRow("h", getString(R.string.Radius) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inradius),"a/12*sqrt(6)"));
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumCircumference),"2*PI*f"));
        items.add(new ResultRow("j", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(middleCircumference),"2*PI*g"));
        items.add(new ResultRow("k", getString(R.string.Umfang) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inCircumference),"2*PI*h"));
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumArea),"4*PI*f²"));
        items.add(new ResultRow("m", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midArea),"4*PI*g²"));
        items.add(new ResultRow("n", getString(R.string.Flaeche) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inArea),"4*PI*h²"));
        items.add(new ResultRow("o", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumVolume),"4/3*PI*f³"));
        items.add(new ResultRow("p", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midVolume),"4/3*PI*g³"));
        items.add(new ResultRow("q", getString(R.string.Volumen) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inVolume),"4/3*PI*h³"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No input has been entered yet, so these rows show 0.0.
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Called after readInputs(); a non-numeric value1 makes parseDouble throw
        // NumberFormatException.
        edge = Double.parseDouble(value1);

        totalArea = edge*edge * Math.sqrt(3);

        // A regular tetrahedron has four congruent faces, so each face is a quarter of the total
        // area.
        faceArea = totalArea/4;

        // Edge 2 gives 8/12*1.41421 ≈ 0.9428, shown as 0.943.
        volume = (Math.pow(edge, 3d)) / 12 * Math.sqrt(2);

        // The height equals circumradius plus inradius, since a/4 + a/12 = a/3.
        pyramidHeight = edge/3d * Math.sqrt(6);

        // Edge 4 gives circumradius ≈ 2.449, midradius ≈ 1.414 and inradius ≈ 0.816; the
        // circumradius is always three times the inradius.
        circumradius = edge/4d * Math.sqrt(6);

        midradius = edge/4d * Math.sqrt(2);

        inradius = edge/12d * Math.sqrt(6);

        // All values from here on depend on the three radii above, so these assignments must stay
        // after them.
        circumCircumference = circumradius*2*Math.PI;

        middleCircumference = midradius*2*Math.PI;

        inCircumference = inradius*2*Math.PI;

        circumArea = circumradius*(4*Math.PI)*circumradius;

        midArea = midradius*(4*Math.PI)*midradius;

        inArea = 4*Math.PI*inradius*inradius;

        // Written as r*(4/3*PI)*r*r, which is the same product as 4/3*PI*r³.
        circumVolume = circumradius*(4/3D*Math.PI)*circumradius*circumradius;

        midVolume = midradius*(4/3D*Math.PI)*midradius*midradius;

        inVolume = 4/3D*Math.PI*inradius*inradius*inradius;

        // Adds the rows again with the computed values.
        addResultRows();
    }
}
