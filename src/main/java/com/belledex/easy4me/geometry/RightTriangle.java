/*
 * Computes a right triangle from its two legs a and b, giving hypotenuse, perimeter, area, both
 * acute angles in degrees and their sine, cosine and tangent as result rows keyed a to m.
 * onViewCreated adds zero-valued rows and sets hint and title labels for both inputs. onCalculated
 * parses the legs, fills every field in dependency order and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Berechnet das rechtwinklige Dreieck aus den beiden Katheten a und b.
 * */

public class RightTriangle extends CalculationFragment {

    private double sideA;
    private double sideB;
    private double hypotenuse;
    private double angleAlpha;
    private double angleBeta;
    private double sinAlpha;
    private double cosAlpha;
    private double tanAlpha;
    private double sinBeta;
    private double cosBeta;
    private double tanBeta;

    private double area;
    private double perimeter;

    /**
     * Each value prints through Double.toString unrounded, and the formula strings name the sides
     * by their row keys a, b and c.
     */
    private void addResultRows(){
        // Seite a
        items.add(new ResultRow("a","a", "", Double.toString(sideA), "a"));
        // Seite b
        items.add(new ResultRow("b","b", "", Double.toString(sideB), "b"));
        // Seite c
        items.add(new ResultRow("c","c", "", Double.toString(hypotenuse), "sqrt(a²+b²)"));
        // Umfang
        items.add(new ResultRow("d",getString(R.string.Umfang), "", Double.toString(perimeter), "a+b+c"));
        // Fläche
        items.add(new ResultRow("e",getString(R.string.Flaeche), "", Double.toString(area), "a*b/2"));
        // Winkel a (Alpha)
        items.add(new ResultRow("f",getString(R.string.Winkel) + " " + Character.toString((char)945), "", Double.toString(angleAlpha), "90-asin(b/c)"));
        // Winkel b (Beta)
        items.add(new ResultRow("g",getString(R.string.Winkel) + " " + Character.toString((char)946), "", Double.toString(angleBeta), "90-atan(a/b)"));
        // Sinus Alpha
        items.add(new ResultRow("h",getString(R.string.Sin) + " " + Character.toString((char)945), "", Double.toString(sinAlpha), "a/c"));
        // Cosinus Alpha
        items.add(new ResultRow("i",getString(R.string.Cos) + " " + Character.toString((char)945), "", Double.toString(cosAlpha), "b/c"));
        // Tangens Alpha
        items.add(new ResultRow("j",getString(R.string.Tan) + " " + Character.toString((char)945), "", Double.toString(tanAlpha), "a/b"));
        // Sinus Beta
        items.add(new ResultRow("k",getString(R.string.Sin) + " " + Character.toString((char)946), "", Double.toString(sinBeta), "b/c"));
        // Cosinus Beta
        items.add(new ResultRow("l",getString(R.string.Cos) + " " + Character.toString((char)946), "", Double.toString(cosBeta), "a/c"));
        // Tangens Beta
        items.add(new ResultRow("m",getString(R.string.Tan) + " " + Character.toString((char)946), "", Double.toString(tanBeta), "b/a"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();

        //UI
        hint1 = "a";
        title = "a";
        hint4 = "b";
        subtitle = "b";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();
        // value1 is leg a and value4 leg b; text that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        sideA = Double.parseDouble(value1);
        sideB = Double.parseDouble(value4);

        // The hypotenuse must be assigned first because the perimeter, angle and ratio lines use
        // it; legs 3 and 4 give 5, perimeter 12, area 6.
        hypotenuse = Math.sqrt(sideA*sideA + sideB*sideB);
        perimeter = sideA + sideB + hypotenuse;
        area = (sideA * sideB) / 2;
        // The inverse functions return radians, which are turned into degrees; with legs 3 and 4,
        // asin(0.8) is 53.13°, so alpha is 36.87°, and atan(0.75) is 36.87°, so beta is 53.13°.
        angleAlpha = 90 - Math.toDegrees(Math.asin(sideB/hypotenuse));
        angleBeta = 90 - Math.toDegrees(Math.atan(sideA/sideB));
        sinAlpha = sideA/hypotenuse;
        cosAlpha = sideB/hypotenuse;
        tanAlpha = sideA/sideB;
        sinBeta = sideB/hypotenuse;
        cosBeta = sideA/hypotenuse;
        // A leg of 0 makes the matching tangent Infinity, or NaN when both are 0, through double
        // division rather than throwing.
        tanBeta = sideB/sideA;

        addResultRows();
    }
}
