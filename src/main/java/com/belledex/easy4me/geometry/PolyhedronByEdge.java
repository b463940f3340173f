/*
 * Derives surface area, volume and two spheres (circumscribed and midsphere) of a solid from its
 * edge length a, using the constant t = cos(ζ). The surface formula 2a²(3+4√3) equals 6a² plus 32
 * equilateral triangles of area (√3/4)a², which is the face set of a snub cube. t is computed once
 * when the view is created and reused by every onCalculated. The radii are computed before the
 * circle and sphere values that depend on them.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PolyhedronByEdge extends CalculationFragment {
    private double edge, totalArea, volume, circumRadius, midRadius, circumCircumference, midCircumference;
    /**
     * cosZeta holds t. It is not read from input, so it stays the same for every calculation.
     */
    private double circumSphereArea, circumSphereVolume, midSphereArea, midSphereVolume, cosZeta;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Seitenlaenge), "", Double.toString(edge), "a"));
        items.add(new ResultRow("b", label(R.string.Gesamtflaeche), "", Double.toString(totalArea), "2*a\u00b2*(3+4*sqrt(3))"));
        items.add(new ResultRow("c", label(R.string.Volumen), "", Double.toString(volume), "a\u00b3/(3*sqrt(1-2*t))*(3*sqrt(2*t)+4*sqrt(2+2*t))"));
        items.add(new ResultRow("d", label(R.string.Radius) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumRadius), "a/2*sqrt((2-2*t)/(1-2*t))"));
        items.add(new ResultRow("e", label(R.string.Radius) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(midRadius), "a/(2*sqrt(1-2*t))"));
        items.add(new ResultRow("f", label(R.string.Umfang) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumCircumference), "2*PI*d"));
        items.add(new ResultRow("g", label(R.string.Umfang) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(midCircumference), "2*PI*e"));
        items.add(new ResultRow("h", label(R.string.Flaeche) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereArea), "4*PI*d\u00b2"));
        items.add(new ResultRow("i", label(R.string.Flaeche) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(midSphereArea), "4*PI*e\u00b2"));
        items.add(new ResultRow("j", label(R.string.Volumen) + " (" + label(R.string.Umkugel) + ")", "", Double.toString(circumSphereVolume), "4/3*PI*d\u00b3"));
        items.add(new ResultRow("k", label(R.string.Volumen) + " (" + label(R.string.Kantenkugel) + ")", "", Double.toString(midSphereVolume), "4/3*PI*e\u00b3"));
        items.add(new ResultRow("t", "cos(" + '\u03B6' + ")", "", Double.toString(cosZeta), "1/6*((19+3*sqrt(33))^(1/3)+(19-3*sqrt(33))^(1/3)-2)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // t = cos(ζ), used by the formulas of this solid
        cosZeta = (1D / 6) * ((Math.pow(19 + 3 * Math.sqrt(33), 1D / 3) + Math.pow(19 - 3 * Math.sqrt(33), 1D / 3) - 2));
        // The rows are built after t is set, so the t row shows about 0.4196 while the
        // edge-dependent rows still show 0. Both cube-root arguments are positive (19 − 3√33 is
        // about 1.77), which Math.pow needs, since a negative base with exponent 1/3 yields NaN.
        addResultRows();
        title = "a";
        hint1 = label(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        edge = Double.parseDouble(value1);

        totalArea = 2 * edge * edge * (3 + 4 * Math.sqrt(3));
        // 1 − 2t (about 0.161) and 2t are both positive, so every square root here is real. For a
        // = 1 the volume comes to about 7.889.
        volume = (edge * edge * edge) / (3 * Math.sqrt(1 - 2 * cosZeta)) * (3 * Math.sqrt(2 * cosZeta) + 4 * Math.sqrt(2 + 2 * cosZeta));

        // For a = 1 the circumradius is about 1.344, and the midsphere radius on the next line is
        // about 1.247.
        circumRadius = edge / 2 * Math.sqrt((2 - 2 * cosZeta) / (1 - 2 * cosZeta));
        midRadius = edge / (2 * Math.sqrt(1 - 2 * cosZeta));
        circumCircumference = 2 * Math.PI * circumRadius;
        midCircumference = 2 * Math.PI * midRadius;

        circumSphereArea = 4 * Math.PI * circumRadius * circumRadius;
        midSphereArea = 4 * Math.PI * midRadius * midRadius;
        circumSphereVolume = 4D / 3 * Math.PI * circumRadius * circumRadius * circumRadius;
        midSphereVolume = 4D / 3 * Math.PI * midRadius * midRadius * midRadius;

        addResultRows();
    }
}
