/*
 * Computes the surface area, the volume and their ratio for a rhombohedron with equal edges a and
 * a face angle b given in degrees. onCalculated parses both inputs and derives the supplementary
 * angle. It converts b to radians for each trigonometric call and then appends the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Rhombohedron extends CalculationFragment {
    private double sideLength, angleAlpha, angleBeta, surfaceArea, volume;
    private double ratio;

    private void addResultRows() {
        items.add(new ResultRow("a",getString(R.string.Seitenlaenge),"",Double.toString(sideLength),"a"));
        items.add(new ResultRow("b", getString(R.string.Winkel)+" "+Character.toString('\u03b1'),"°",Double.toString(angleAlpha),"b"));
        items.add(new ResultRow("c", getString(R.string.Winkel)+" "+Character.toString('\u03b2'),"°",Double.toString(angleBeta),"180-b"));
        items.add(new ResultRow("d",getString(R.string.Oberflaeche),"",Double.toString(surfaceArea),"6*a²*sin(b)"));
        items.add(new ResultRow("e",getString(R.string.Volumen),"",Double.toString(volume),"a³*(1-cos(b))*sqrt(1+2*cos(b))"));
        items.add(new ResultRow("f", getString(R.string.Verhaeltnis)+" ("+getString(R.string.Volumen)+" / "+getString(R.string.Flaeche)+")", "", Double.toString(ratio), "e/d"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Seitenlaenge);
        hint4 = getString(R.string.Winkel)+" [°]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        sideLength = Double.parseDouble(value1);
        angleAlpha = Double.parseDouble(value4);

        // An angle above 180 degrees ends the calculation with no rows added. For angles above 120
        // degrees, 1+2*cos(b) turns negative, and Math.sqrt then yields NaN for the volume.
        if(angleAlpha > 180) return;

        angleBeta = 180-angleAlpha;

        surfaceArea = 6*sideLength*sideLength*Math.sin(Math.toRadians(angleAlpha));
        volume = sideLength*sideLength*sideLength*(1-Math.cos(Math.toRadians(angleAlpha)))*Math.sqrt(1+2*Math.cos(Math.toRadians(angleAlpha)));

        // Example with a = 2 and b = 90: the surface is 6*4*1 = 24, the volume is 8*1*1 = 8, and
        // the ratio is 1/3.
        ratio = volume/surfaceArea;

        addResultRows();
    }
}
