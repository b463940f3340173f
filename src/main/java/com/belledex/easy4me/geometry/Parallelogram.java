/*
 * Computes a parallelogram from side a, side b and the angle α between them, given in degrees.
 * onViewCreated appends eight rows at zero and binds the three inputs to slots 1, 4 and 7 under
 * the letters a, b and c. onCalculated parses the inputs and stops for α above 180. Otherwise it
 * derives β, both heights, the area and the perimeter, and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Treats a and b as adjacent sides enclosing angle α, given in degrees, with perimeter 2a+2b.
 */
public class Parallelogram extends CalculationFragment
{
    /**
     * The fields follow row order a to h; sideA, sideB and alpha are inputs, the rest are derived,
     * and all keep their values between calculations.
     */
    private double sideA;
    private double sideB;
    private double alpha;
    private double beta;
    private double heightOnA;
    private double heightOnB;
    private double area;
    private double perimeter;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge) + " (a)", "", Double.toString(this.sideA), "a"));
        items.add(new ResultRow("b", getString(R.string.Schraege) + " (b)", "", Double.toString(this.sideB), "b"));
        // The angles are shown in degrees as entered or derived and are not rounded, unlike rows e
        // to h.
        items.add(new ResultRow("c", getString(R.string.Winkel) + " " + Character.toString('\u03b1'), "", Double.toString(this.alpha), "c"));
        items.add(new ResultRow("d", getString(R.string.Winkel) + " " + Character.toString('\u03b2'), "", Double.toString(this.beta), "180-c"));
        // Displayed values are rounded to three decimals, e.g. 1.23456 becomes 1.235.
        items.add(new ResultRow("e", getString(R.string.Hoehe) + " (-> a)", "", Double.toString(Math.round(this.heightOnA * 1000d) / 1000d), "b*sin(c)"));
        items.add(new ResultRow("f", getString(R.string.Hoehe) + " (-> b)", "", Double.toString(Math.round(this.heightOnB * 1000d) / 1000d), "a*sin(c)"));
        // The area is heightOnA times sideA, which equals heightOnB times sideB because both are
        // a*b*sin(α); for a = 4, b = 3, α = 30 each gives 6.
        items.add(new ResultRow("g", getString(R.string.Flaeche), "", Double.toString(Math.round(this.area * 1000d) / 1000d), "a*e"));
        items.add(new ResultRow("h", getString(R.string.Umfang), "", Double.toString(Math.round(this.perimeter * 1000d) / 1000d), "2*a+2*b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        this.title = "a";
        this.subtitle = "b";
        this.footer = "c";

        this.hint1 = getString(R.string.Seitenlaenge) + " (a)";
        this.hint4 = getString(R.string.Schraege) + " (b)";
        this.hint7 = getString(R.string.Winkel) + " " + Character.toString('\u03b1');

        this.setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        this.readInputs();

        this.sideA = Double.parseDouble(this.value1);
        this.sideB = Double.parseDouble(this.value4);

        // The angle is read from slot 7, whose hint is built from the same α character as row c's
        // label.
        this.alpha = Double.parseDouble(this.value7);

        // Angles above 180 stop here without rebuilding the rows, although sideA and sideB are
        // already updated. Exactly 180 passes: sin then gives about 1.2e-16, which displays as
        // 0.0.
        if (this.alpha > 180)
            return;

        // β is the adjacent angle, so α and β always sum to 180; α = 0 gives β = 180 and heights
        // of 0.
        this.beta = 180 - this.alpha;
        // Math.sin takes radians, so α is converted first. For a = 4, b = 3, α = 30: height on a
        // is 1.5, area 6, perimeter 14, β 150.
        this.heightOnA = this.sideB * Math.sin(Math.toRadians(this.alpha));
        this.heightOnB = this.sideA * Math.sin(Math.toRadians(this.alpha));
        this.area = this.heightOnA * this.sideA;
        this.perimeter = this.sideA * 2 + this.sideB * 2;

        this.addResultRows();
    }
}
