/*
 * Derives the circumferences, face areas, lateral areas, total surface and the volumes of the ring
 * and the hole from three inputs. onViewCreated appends twelve rows at zero and binds the outer
 * radius, inner radius and height to input slots 1, 4 and 7. onCalculated parses the inputs,
 * rejects an inner radius larger than the outer one, computes every value in dependency order and
 * appends the rows again. The static import of PI lets the arithmetic read like the formula
 * strings.
 */
package com.belledex.easy4me.geometry;

import static java.lang.Math.PI;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Computes a hollow cylinder from an outer radius, an inner radius and a height. Row f's formula
 * refers to row g, and row j refers to rows f, h and i.
 */
public class HollowCylinder extends CalculationFragment
{
    /**
     * The twelve fields follow row order a to l; the first three are inputs and the rest are
     * derived in onCalculated.
     */
    private double outerRadius;
    private double innerRadius;
    private double height;
    private double outerCircumference;
    private double innerCircumference;
    private double ringArea;
    private double holeArea;
    private double outerLateralArea;
    private double innerLateralArea;
    private double totalSurfaceArea;
    private double ringVolume;
    private double holeVolume;

    /**
     * Each row's formula string states in row letters the rule that onCalculated uses, so a change
     * in either place must be made in both.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Radius) + " (" + getString(R.string.aussen) + ")", "", Double.toString(outerRadius), "a"));
        items.add(new ResultRow("b", getString(R.string.Radius) + " (" + getString(R.string.innen) + ")", "", Double.toString(innerRadius), "b"));
        items.add(new ResultRow("c", getString(R.string.Hoehe), "", Double.toString(height), "c"));
        items.add(new ResultRow("d", getString(R.string.Umfang) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(outerCircumference), "2*PI*a"));
        items.add(new ResultRow("e", getString(R.string.Umfang) + " (" + getString(R.string.Innenkreis) + ")", "", Double.toString(innerCircumference), "2*PI*b"));
        items.add(new ResultRow("f", getString(R.string.Flaeche) + " (" + getString(R.string.Kreisring) + ")", "", Double.toString(ringArea), "PI*a\u00b2-g"));
        items.add(new ResultRow("g", getString(R.string.Flaeche) + " (" + getString(R.string.Loch) + ")", "", Double.toString(holeArea), "PI*b\u00b2"));
        items.add(new ResultRow("h", getString(R.string.Mantelflaeche) + " (" + getString(R.string.aussen) + ")", "", Double.toString(outerLateralArea), "d*c"));
        items.add(new ResultRow("i", getString(R.string.Mantelflaeche) + " (" + getString(R.string.innen) + ")", "", Double.toString(innerLateralArea), "e*c"));
        items.add(new ResultRow("j", getString(R.string.Gesamtflaeche), "", Double.toString(totalSurfaceArea), "2*f+h+i"));
        items.add(new ResultRow("k", getString(R.string.Ringvolumen), "", Double.toString(ringVolume), "f*c"));
        items.add(new ResultRow("l", getString(R.string.Lochvolumen), "", Double.toString(holeVolume), "g*c"));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        // title, subtitle and footer carry the letters of the three input rows. They pair with
        // hint1, hint4 and hint7, and the inputs are read back as value1, value4 and value7.
        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.Radius) + " (" + getString(R.string.aussen) + ")";
        hint4 = getString(R.string.Radius) + " (" + getString(R.string.innen) + ")";
        hint7 = getString(R.string.Hoehe);

        setupUnitSpinner();
    }

    @Override public void onCalculated()
    {
        readInputs();
        // All three inputs are stored before the radius check. After a rejected entry these fields
        // hold the new values, while the derived fields keep the previous run's results and the
        // rows are not rebuilt.
        outerRadius = Double.parseDouble(value1);
        innerRadius = Double.parseDouble(value4);
        height = Double.parseDouble(value7);

        // the hole cannot be larger than the ring
        if (innerRadius > outerRadius)
            return;

        // Equal radii pass the check and give a ring area and ring volume of 0.
        outerCircumference = 2*PI * outerRadius;
        innerCircumference = 2*PI * innerRadius;
        // holeArea must be assigned before ringArea, which subtracts it.
        holeArea = PI * innerRadius*innerRadius;
        ringArea = PI * outerRadius*outerRadius - holeArea;
        // The lateral areas depend on the circumferences assigned above.
        outerLateralArea = outerCircumference * height;
        // The total counts both the outer and the inner wall of the tube, so each lateral area is
        // added once.
        innerLateralArea = innerCircumference * height;
        // Both flat faces count, hence 2*ringArea. Example with outer radius 2, inner radius 1,
        // height 3: ring area 3π, lateral areas 12π and 6π, total 24π ≈ 75.40, ring volume 9π ≈
        // 28.27, hole volume 3π ≈ 9.42.
        totalSurfaceArea = 2*ringArea + outerLateralArea + innerLateralArea;
        // Both volumes reuse the face areas, so ringVolume plus holeVolume always equals the full
        // cylinder, PI*a²*c.
        ringVolume = ringArea * height;
        holeVolume = holeArea * height;
        addResultRows();
    }
}
