/*
 * Computes the surfaces, volumes and volume-to-surface ratio of a capsule: a cylinder of radius a
 * and height b, capped by two hemispheres of the same radius. onViewCreated sets up the inputs and
 * shows the result list once. Each onCalculated reads the two inputs, recomputes every derived
 * field in dependency order and appends a fresh set of rows built from those fields.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CapsuleCalc extends CalculationFragment
{
    private double radius;
    private double height;

    /**
     * Derived values are kept as fields so addResultRows can format them; they stay at 0 until the
     * first calculation.
     */
    private double cylinderLateralArea;
    private double hemisphereSurfaceArea;
    private double totalSurfaceArea;
    private double cylinderVolume;
    private double hemisphereVolume;
    private double totalVolume;
    private double volumeToSurfaceRatio;

    private void addResultRows()
    {
        // The last argument spells each formula in the row letters, so "c+2*d" in row e means the
        // lateral area plus both hemisphere caps.
        items.add(new ResultRow("a", getString(R.string.Radius) + " (" + getString(R.string.Kugel) + ")", "", Double.toString(radius), "a"));
        items.add(new ResultRow("b", getString(R.string.Hoehe) + " (" + getString(R.string.Zylinder) + ")", "", Double.toString(height), "b"));
        items.add(new ResultRow("c", getString(R.string.Mantelflaeche) + " (" + getString(R.string.Zylinder) + ")", "", Double.toString(cylinderLateralArea), "2*PI*a*b"));
        items.add(new ResultRow("d", getString(R.string.Oberflaeche) + " (" + getString(R.string.Halbkugel) + ")", "", Double.toString(hemisphereSurfaceArea), "2*PI*a\u00B2"));
        items.add(new ResultRow("e", getString(R.string.Oberflaeche) + " (" + getString(R.string.gesamt) + ")", "", Double.toString(totalSurfaceArea), "c+2*d"));
        items.add(new ResultRow("f", getString(R.string.Volumen) + " (" + getString(R.string.Zylinder) + ")", "", Double.toString(cylinderVolume), "PI*a\u00B2*b"));
        items.add(new ResultRow("g", getString(R.string.Volumen) + " (" + getString(R.string.Halbkugel) + ")", "", Double.toString(hemisphereVolume), "2/3*PI*a\u00B3"));
        items.add(new ResultRow("h", getString(R.string.Volumen) + " (" + getString(R.string.gesamt) + ")", "", Double.toString(totalVolume), "f+2*g"));
        items.add(new ResultRow("i", getString(R.string.Verhaeltnis) + " (" + getString(R.string.Volumen) + " / " + getString(R.string.Flaeche) + ")", "", Double.toString(volumeToSurfaceRatio), "h/e"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Radius) + " (" + getString(R.string.Halbkugel) + ")";
        hint4 = getString(R.string.Hoehe) + " (" + getString(R.string.Zylinder) + ")";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        radius = Double.parseDouble(value1);
        height = Double.parseDouble(value4);

        cylinderLateralArea = 2 * Math.PI * radius * height;
        // Half of a sphere's 4πr², i.e. 2πr² per cap; the total below adds two caps. Example with
        // r=1, b=2: lateral area 4π≈12.57, total surface 8π≈25.13.
        hemisphereSurfaceArea = 4 * Math.PI * radius * radius / 2;
        totalSurfaceArea = cylinderLateralArea + hemisphereSurfaceArea * 2;
        cylinderVolume = Math.PI * radius * radius * height;
        // Half of a sphere's 4/3·πr³; with r=1, b=2 the total volume is 2π+4π/3≈10.47, and the
        // ratio is 10.47/25.13≈0.417.
        hemisphereVolume = 4 / 3.0 * Math.PI * radius * radius * radius / 2;
        totalVolume = cylinderVolume + hemisphereVolume * 2;
        // With a radius of 0 both totals are 0 and the ratio is NaN.
        volumeToSurfaceRatio = totalVolume / totalSurfaceArea;

        addResultRows();
    }
}
