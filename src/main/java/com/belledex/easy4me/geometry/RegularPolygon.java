/*
 * Computes the perimeter, area, angles and the inscribed and circumscribed circle figures of a
 * regular polygon from its corner count and side length. onCalculated parses the two inputs and
 * rejects counts of two or less. It then derives each value in order, since the later ones reuse
 * the radii, the area and the interior angle computed before them. The rows are built once with
 * zeros when the view is created and again after each accepted calculation.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RegularPolygon extends CalculationFragment {

    /**
     * The corner count is kept as a double so it can enter the trigonometric formulas without
     * casting.
     */
    private double count, sideLength, perimeter, area, interiorAngle, inradius, circumradius, inCircumference, circumCircumference, inCircleArea, circumCircleArea, triPerimeter, triArea, halfAngle, centralAngle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        hint1 = label(R.string.Anzahl) + " (" + label(R.string.Ecken) + ")";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = label(R.string.Seitenlaenge);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        count = Double.parseDouble(value1);
        sideLength = Double.parseDouble(value4);
        // Two or fewer corners cannot form a polygon; returning here leaves the fields unchanged
        // and adds no rows.
        if(count<=2) return;

        perimeter = count * sideLength;
        // Uses area = n·s²/(4·tan(π/n)); for a square with side 2 this is 16/(4·1) = 4.
        area = (count * sideLength * sideLength) / (4 * Math.tan(Math.PI / (double) count));
        // The double division keeps fractional angles, so 5 corners give 180 − 72 = 108.
        interiorAngle = 180 - (360 / (double) count);
        // For the square with side 2, tan(π/4) = 1, so the inradius is 1 and the circumradius is
        // 2/(2·sin(π/4)) ≈ 1.414.
        inradius = sideLength / (2 * Math.tan(Math.PI / (double) count));
        circumradius = sideLength / (2 * Math.sin(Math.PI / (double) count));
        inCircumference = 2 * Math.PI * inradius;
        circumCircumference = 2 * Math.PI * circumradius;
        inCircleArea = Math.PI * inradius * inradius;
        circumCircleArea = Math.PI * circumradius * circumradius;
        // Triangle formed by one side and the centre of the polygon
        triPerimeter = sideLength + 2 * circumradius;
        // The polygon divides into count congruent centre triangles, so each one has area / count;
        // the square example gives 1.
        triArea = area / count;
        // The two base angles of the centre triangle are each half the interior angle, for example
        // 45° in a square.
        halfAngle = interiorAngle / 2;
        // This equals 360 / count because the interior angle is 180 − 360/count; a square gives
        // 90°.
        centralAngle = 180 - interiorAngle;

        addResultRows();
    }

    private void addResultRows()
    {
        items.add(new ResultRow("a", label(R.string.Anzahl)+" ("+label(R.string.Ecken)+")", "", Double.toString(count), "a"));
        items.add(new ResultRow("b", label(R.string.Seitenlaenge), "", Double.toString(sideLength), "b"));
        items.add(new ResultRow("c", label(R.string.Umfang), "", Double.toString(perimeter), "a*b"));
        items.add(new ResultRow("d", label(R.string.Flaeche)+" ("+label(R.string.gesamt)+")", "", Double.toString(area), "a*b"+'\u00B2'+"/(4*tan(PI/a))"));
        items.add(new ResultRow("e", label(R.string.Winkel), "°", Double.toString(interiorAngle), "180-(360/a)"));
        items.add(new ResultRow("f", label(R.string.Radius)+" ("+label(R.string.Inkreis)+")", "", Double.toString(inradius), "b/(2*tan(PI/a))"));
        items.add(new ResultRow("g", label(R.string.Radius)+" ("+label(R.string.Umkreis)+")", "", Double.toString(circumradius), "b/(2*sin(PI/a))"));
        // The formula strings name earlier rows by key, for example f for the inradius and g for
        // the circumradius.
        items.add(new ResultRow("h", label(R.string.Umfang)+" ("+label(R.string.Inkreis)+")", "", Double.toString(inCircumference), "2*PI*f"));
        items.add(new ResultRow("i", label(R.string.Umfang)+" ("+label(R.string.Umkreis)+")", "", Double.toString(circumCircumference), "2*PI*g"));
        items.add(new ResultRow("j", label(R.string.Flaeche)+" ("+label(R.string.Inkreis)+")", "", Double.toString(inCircleArea), "PI*f"+'\u00B2'));
        items.add(new ResultRow("k", label(R.string.Flaeche)+" ("+label(R.string.Umkreis)+")", "", Double.toString(circumCircleArea), "PI*g"+'\u00B2'));
        items.add(new ResultRow("l", label(R.string.Umfang)+" ("+label(R.string.Dreieck)+")", "", Double.toString(triPerimeter), "b+2*g"));
        items.add(new ResultRow("m", label(R.string.Flaeche)+" ("+label(R.string.Dreieck)+")", "", Double.toString(triArea), "d/a"));
        items.add(new ResultRow("n", label(R.string.Winkel)+" "+Character.toString('\u03B1')+" / "+Character.toString('\u03B2')+" ("+label(R.string.Dreieck)+")", "°", Double.toString(halfAngle), "e/2"));
        items.add(new ResultRow("o", label(R.string.Mittelpunktswinkel)+" "+Character.toString('\u03B3')+" ("+label(R.string.Dreieck)+")", "°", Double.toString(centralAngle), "180-e, 360/a"));

    }

}
