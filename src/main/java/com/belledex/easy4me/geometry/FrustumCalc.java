/*
 * Computes the measures of a conical frustum from its base radius, top radius and height, entered
 * in the first, fourth and seventh input slots. onCalculated parses all three and stops before
 * computing anything when the top radius is larger. Otherwise it derives the slant height, side
 * angle, the three areas, both circumferences and the volume, and appends rows for them. Because
 * of that early return, rejected input leaves the fields and rows from the previous calculation
 * unchanged.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FrustumCalc extends CalculationFragment
{
    private double baseRadius;
    private double topRadius;
    private double height;
    private double slantHeight;
    private double angle;
    private double baseArea;
    private double lateralArea;
    private double topArea;
    private double totalArea;
    private double baseCircumference;
    private double topCircumference;
    private double volume;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Radius) + " (" + getString(R.string.Grundflaeche) + ")", "", Double.toString(baseRadius), "a"));
        items.add(new ResultRow("b", getString(R.string.Radius) + " (" + getString(R.string.Deckflaeche) + ")", "", Double.toString(topRadius), "b"));
        items.add(new ResultRow("c", getString(R.string.Hoehe), "", Double.toString(height), "c"));
        items.add(new ResultRow("d", getString(R.string.Mantellinie), "", Double.toString(slantHeight), "sqrt((a-b)\u00B2+c\u00B2)"));
        items.add(new ResultRow("e", getString(R.string.Winkel) + " " + Character.toString('\u03B1'), "", Double.toString(angle), "90-atan((a-b)/c)"));
        items.add(new ResultRow("f", getString(R.string.Grundflaeche), "", Double.toString(baseArea), "PI*a\u00B2"));
        items.add(new ResultRow("g", getString(R.string.Mantelflaeche), "", Double.toString(lateralArea), "(a+b)*PI*d"));
        items.add(new ResultRow("h", getString(R.string.Deckflaeche), "", Double.toString(topArea), "PI*b\u00B2"));
        items.add(new ResultRow("i", getString(R.string.Gesamtflaeche), "", Double.toString(totalArea), "f+g+h"));
        items.add(new ResultRow("j", getString(R.string.Umfang) + " (" + getString(R.string.Grundflaeche) + ")", "", Double.toString(baseCircumference), "2*PI*a"));
        items.add(new ResultRow("k", getString(R.string.Umfang) + " (" + getString(R.string.Deckflaeche) + ")", "", Double.toString(topCircumference), "2*PI*b"));
        items.add(new ResultRow("l", getString(R.string.Volumen), "", Double.toString(volume), "c*PI/3*(a\u00B2+a*b+b\u00B2)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";
        // Unlike the two-input shapes, the frustum fills a third slot, whose hint is hint7 and
        // whose text arrives as value7.
        footer = "c";
        hint1 = getString(R.string.Radius) + " (" + getString(R.string.Grundflaeche) + ")";
        hint4 = getString(R.string.Radius) + " (" + getString(R.string.Deckflaeche) + ")";
        hint7 = getString(R.string.Hoehe);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        baseRadius = Double.parseDouble(value1);
        topRadius = Double.parseDouble(value4);
        height = Double.parseDouble(value7);

        // the top radius must not exceed the base radius
        if (topRadius > baseRadius)
            return;

        // Pythagoras on the radius difference and the height; for a=3, b=1, c=2 this is
        // sqrt(8)≈2.83.
        slantHeight = Math.sqrt((baseRadius - topRadius) * (baseRadius - topRadius) + height * height);
        // Side angle against the base, in degrees. The atan of radius difference over height is
        // the tilt from vertical, so 90 minus it is the base angle. For a=3, b=1, c=2, atan(1)=45°
        // and the angle is 45; when a equals b the atan term is 0 and the angle is 90.
        angle = 90 - Math.toDegrees(Math.atan((baseRadius - topRadius) / height));
        baseArea = Math.PI * baseRadius * baseRadius;
        lateralArea = (baseRadius + topRadius) * Math.PI * slantHeight;
        topArea = Math.PI * topRadius * topRadius;
        totalArea = baseArea + lateralArea + topArea;
        baseCircumference = 2 * Math.PI * baseRadius;
        topCircumference = 2 * Math.PI * topRadius;
        // Frustum volume h·π/3·(a²+ab+b²); with b=0 it reduces to the cone volume πa²h/3.
        volume = height * Math.PI / 3 * (baseRadius * baseRadius + baseRadius * topRadius + topRadius * topRadius);

        addResultRows();
    }
}
