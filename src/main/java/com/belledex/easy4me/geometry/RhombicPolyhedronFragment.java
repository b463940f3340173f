/*
 * Computes the measures of a rhombic solid from a single edge length a and shows them as result
 * rows. onViewCreated builds the rows once while every measure is still zero and sets the input
 * title and hint. onCalculated then parses the entered edge, derives each measure from it and
 * calls addResultRows again. The circle and sphere values are computed from the two radii, so
 * those radii must be set first. The per-face area is one twelfth of the total area (8√2 divided
 * by 2√2/3 gives 12).
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RhombicPolyhedronFragment extends CalculationFragment {


    /**
     * Results of the last onCalculated call, read by addResultRows; before the first calculation
     * each is 0.0.
     */
    private double edge, totalArea, volume, inradius, midradius, inCircumference,
            midCircumference, inArea, midArea, inVolume, midVolume, rhombArea,
            rhombInradius, rhombInCircumference, rhombInArea;

    /**
     * Appends fifteen rows keyed "a" to "o" with raw Double.toString values; in the formula
     * strings, d, e and m stand for the values of the rows with those keys.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge),"", Double.toString(edge),"a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche),"", Double.toString(totalArea),"8*a²*sqrt(2)"));
        items.add(new ResultRow("c", getString(R.string.Volumen),"", Double.toString(volume),"16/9*a³*sqrt(3)"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inradius),"a/3*sqrt(6)"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midradius),"2/3*a*sqrt(2)"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inCircumference),"2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midCircumference),"2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inArea),"4*PI*d²"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midArea),"4*PI*e²"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Inkugel) + ")", "",Double.toString(inVolume),"4/3*PI*d³"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midVolume),"4/3*PI*e³"));
        items.add(new ResultRow("l", getString(R.string.Flaeche) + " (" + getString(R.string.Rhomben) + ")", "",Double.toString(rhombArea),"2/3*a²*sqrt(2)"));
        items.add(new ResultRow("m", getString(R.string.Radius) + " (" + getString(R.string.Inkreis) + ") (" + getString(R.string.Rhomben) + ")", "",Double.toString(rhombInradius),"a/3*sqrt(2)"));
        items.add(new ResultRow("n", getString(R.string.Umfang) + " (" + getString(R.string.Inkreis) + ") (" + getString(R.string.Rhomben) + ")", "",Double.toString(rhombInCircumference),"2*PI*m"));
        items.add(new ResultRow("o", getString(R.string.Flaeche) + " (" + getString(R.string.Inkreis) + ") (" + getString(R.string.Rhomben) + ")", "",Double.toString(rhombInArea),"PI*m²"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before any input exists, so every row here shows 0.0.
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Called after readInputs(); text that is not a number makes parseDouble throw
        // NumberFormatException.
        edge = Double.parseDouble(value1);

        // Example with edge 3: 8*9*1.41421 ≈ 101.82.
        totalArea = 8 * edge * edge * Math.sqrt(2);

        // 16/9D keeps the division in double; the int expression 16/9 would give 1. Edge 3 gives
        // 16/9*27*1.73205 = 48*1.73205 ≈ 83.14.
        volume = 16/9D * edge * edge * edge * Math.sqrt(3);

        // Edge 3 gives 1*2.44949 ≈ 2.449.
        inradius = edge/3d * Math.sqrt(6);

        midradius = 2/3D * edge * Math.sqrt(2);

        // Every value from here to midVolume is built from inradius or midradius, so both must be
        // assigned above.
        inCircumference = inradius*2*Math.PI;

        midCircumference = midradius*2*Math.PI;

        inArea = inradius*(4*Math.PI)*inradius;

        midArea = 4*Math.PI*midradius*midradius;

        inVolume = inradius*(4/3D*Math.PI)*inradius*inradius;

        midVolume = 4/3D*Math.PI*midradius*midradius*midradius;

        // Edge 3 gives 6*1.41421 ≈ 8.485; twelve times this equals totalArea.
        rhombArea = 2/3D * edge * edge * Math.sqrt(2);

        rhombInradius = edge/3d* Math.sqrt(2);

        rhombInCircumference = rhombInradius*2*Math.PI;

        rhombInArea = Math.PI*rhombInradius*rhombInradius;

        // Adds the rows again, now holding the computed values.
        addResultRows();
    }
}
