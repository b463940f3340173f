/*
 * Computes the measures of a regular hexagonal prism from a side length and a height, and lists
 * them as result rows. onViewCreated adds the rows once while every field still holds its default
 * of zero. Each onCalculated run parses the two inputs, recomputes every derived field in
 * dependency order and appends the rows again. The row formulas refer to earlier rows by their
 * letters, so the lateral area "c*b" reuses the perimeter.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class HexagonalPrism extends CalculationFragment {
    private double sideLength, height, perimeter, baseArea, lateralArea, faceArea, totalArea, volume;

    private void addResultRows() {
        items.add(new ResultRow("a",getString(R.string.Seitenlaenge), "", Double.toString(sideLength), "a"));
        items.add(new ResultRow("b",getString(R.string.Hoehe), "", Double.toString(height), "b"));
        // Derived values are rounded to three decimal places
        items.add(new ResultRow("c",getString(R.string.Umfang), "", Double.toString(Math.round(perimeter*1000)/1000.0), "6*a"));
        // Example with a = 2 and b = 10: the perimeter is 12, and the base area is 6*sqrt(3),
        // which rounds from 10.3923 to 10.392. The lateral area is 120, the face area 20, the
        // total area 140.785 and the volume 103.923.
        items.add(new ResultRow("d",getString(R.string.Grundflaeche), "", Double.toString(Math.round(baseArea*1000)/1000.0), "(3*a²/2)*sqrt(3)"));
        items.add(new ResultRow("e",getString(R.string.Mantelflaeche), "", Double.toString(Math.round(lateralArea*1000)/1000.0), "c*b"));
        items.add(new ResultRow("f",getString(R.string.Seitenflaeche), "", Double.toString(Math.round(faceArea*1000)/1000.0), "e/6"));
        items.add(new ResultRow("g",getString(R.string.Gesamtflaeche), "", Double.toString(Math.round(totalArea*1000)/1000.0), "2*d+e"));
        items.add(new ResultRow("h",getString(R.string.Volumen), "", Double.toString(Math.round(volume*1000)/1000.0), "d*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Seitenlaenge);
        hint4 = getString(R.string.Hoehe);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        // The side length comes from the first input field and the height from the fourth.
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text.
        sideLength = Double.parseDouble(value1);
        height = Double.parseDouble(value4);

        // Order matters here: the lateral area needs the perimeter, the face and total areas need
        // the lateral area, and the volume needs the base area.
        perimeter = sideLength*6;
        baseArea = (sideLength*3*sideLength/2)*Math.sqrt(3);
        lateralArea = perimeter*height;
        faceArea = lateralArea/6;
        totalArea = 2*baseArea+lateralArea;
        volume = baseArea*height;

        addResultRows();
    }
}
