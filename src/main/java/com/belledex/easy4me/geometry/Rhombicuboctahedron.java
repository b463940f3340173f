/*
 * Turns one edge length into the area, the volume, and the radius, circumference, area and volume
 * of two spheres, one on the circumradius and one on the midradius. onViewCreated adds the rows
 * with their initial zeros, labels the single input and calls setupUnitSpinner. onCalculated calls
 * readInputs, parses value1, derives every value from it and adds the rows again. The radii must
 * be computed before the sphere values that read them.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Calculator with one input, the edge a; all other values follow from it.
 */
public class Rhombicuboctahedron extends CalculationFragment {


    /**
     * These are fields rather than locals so that the argument-free addResultRows reads whatever
     * onCalculated last stored. Until the first calculation each one is 0.0.
     */
    private double edge, totalArea, volume, circumradius, midradius, circumCircumference,
            middleCircumference, circumArea, midArea, circumVolume, midVolume;

    /**
     * Each row's first argument is a letter that later formula texts reuse, as row f's 2*PI*d
     * refers to row d. Letters and order must therefore change together.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge),"", Double.toString(edge),"a"));
        items.add(new ResultRow("b", getString(R.string.Flaeche),"", Double.toString(totalArea),"2a²*(9+sqrt(3)"));
        items.add(new ResultRow("c", getString(R.string.Volumen),"", Double.toString(volume),"2/3a³*(6+5*sqrt(2))"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumradius),"a/2*sqrt(5+2*sqrt(2))"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midradius),"a/2*sqrt(4+2*sqrt(2))"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumCircumference),"2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(middleCircumference),"2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumArea),"4*PI*d²"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midArea),"4*PI*e²"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "",Double.toString(circumVolume),"4/3*PI*d³"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "",Double.toString(midVolume),"4/3*PI*e³"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before any input exists, so all eleven rows first show 0.0.
        addResultRows();

        // Only the first input slot is labelled, which matches value1, the only value onCalculated
        // reads.
        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Non-numeric text throws NumberFormatException. A negative edge is not rejected.
        edge = Double.parseDouble(value1);

        // For a = 1 this gives 2*(9 + 1.732) ≈ 21.464.
        totalArea = 2 * edge * edge * (Math.sqrt(3) + 9);

        // For a = 1 this gives 2/3*(6 + 7.071) ≈ 8.714. 2/3D keeps the division in double.
        volume = 2/3D * edge * edge * edge * (6 + 5 * Math.sqrt(2));

        // For a = 2 this gives sqrt(7.828) ≈ 2.798, just above the midradius sqrt(6.828) ≈ 2.613.
        circumradius = edge/2d * Math.sqrt(5 + 2 * Math.sqrt(2));

        // This has the same form as the circumradius with 4 in place of 5 under the root, so it is
        // the smaller of the two for a positive edge. For a = 1 it gives about 1.307.
        midradius = edge/2D * Math.sqrt(4 + 2 * Math.sqrt(2));

        // The sphere values read the radii computed above, so these lines must follow them.
        circumCircumference = circumradius*2*Math.PI;

        middleCircumference = 2*Math.PI*midradius;

        circumArea = circumradius*(4*Math.PI)*circumradius;

        midArea = 4*Math.PI*midradius*midradius;

        // For a = 1 the circumradius 1.399 gives 4.189 * 2.738 ≈ 11.47.
        circumVolume = circumradius*(4/3D*Math.PI)*circumradius*circumradius;

        midVolume = 4/3D*Math.PI*midradius*midradius*midradius;

        addResultRows();
    }
}
