/*
 * Computes a rhombus from one side and the angle entered for corners A and C, producing the other
 * angle, both diagonals, perimeter, area and inscribed circle as result rows keyed a to j.
 * onViewCreated adds zero-valued rows and labels the inputs. onCalculated parses them and, unless
 * the angle exceeds 180, fills every field and appends the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Berechnet einen Rhombus aus der Seitenlänge a und dem Winkel b.
 * */
public class Rhombus extends CalculationFragment {

    private double sideA;
    private double angleAlpha;
    private double angleBeta;

    private double diagonalAc;
    private double diagonalBd;
    private double perimeter;
    private double area;
    private double inradius;
    private double incircleCircumference;
    private double incircleArea;

    /**
     * Only the second angle is rounded to three decimals; formula strings use row keys, so 1/2*d*e
     * means half the product of the two diagonal rows.
     */
    private void addResultRows(){
        // Seitenlänge
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(sideA), "a"));
        // Winkel bei A, C
        items.add(new ResultRow("b", getString(R.string.Winkel) + " " + Character.toString((char)945) + ", " + Character.toString((char)947), "", Double.toString(angleAlpha), "b"));
        // Winkel bei B, D
        items.add(new ResultRow("c", getString(R.string.Winkel) + " " + Character.toString((char)946) + ", " + Character.toString((char)948), "", Double.toString(Math.round(angleBeta * 1000.0) / 1000.0), "(360-2b)/2"));
        // Diagonale AC
        items.add(new ResultRow("d", getString(R.string.Diagonale) + " AC", "", Double.toString(diagonalAc), "2a*cos(b/2)"));
        // Diagonale BD
        items.add(new ResultRow("e", getString(R.string.Diagonale) + " BD", "", Double.toString(diagonalBd), "2a*sin(b/2)"));
        // Umfang
        items.add(new ResultRow("f", getString(R.string.Umfang), "", Double.toString(perimeter), "4a"));
        // Fläche
        items.add(new ResultRow("g", getString(R.string.Flaeche), "", Double.toString(area), "1/2*d*e"));
        // Radius (Inkreis)
        items.add(new ResultRow("h", getString(R.string.Radius) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(inradius), "a/2*sin(b)"));
        // Umfang (Inkreis)
        items.add(new ResultRow("i", getString(R.string.Umfang) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(incircleCircumference), "2*PI*h"));
        // Fläche (Inkreis)
        items.add(new ResultRow("j", getString(R.string.Flaeche) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(incircleArea), "PI*h²"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();

        //UI
        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Seitenlaenge);
        hint4 = getString(R.string.Winkel) + " " + Character.toString((char)945) + ", " + Character.toString((char)947);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();
        sideA = Double.parseDouble(value1);
        angleAlpha = Double.parseDouble(value4);

        // Angles above 180 leave all fields and rows untouched; exactly 180 passes and gives a
        // second angle of 0.
        if(angleAlpha > 180){
            return;
        }

        // Equals 180 minus the first angle: 60 gives (360-120)/2 = 120.
        angleBeta = (360 - 2 *  angleAlpha) / 2;

        // Math.cos and Math.sin take radians, so the half angle is converted first; side 2 and
        // angle 60 give AC = 4*cos(30°) = 3.464 and BD = 4*sin(30°) = 2.
        diagonalAc = 2 * sideA * Math.cos(Math.toRadians(angleAlpha / 2));
        diagonalBd = 2 * sideA * Math.sin(Math.toRadians(angleAlpha / 2));
        perimeter = 4 * sideA;
        // With those diagonals the area is 0.5*3.464*2 = 3.464, and the inradius 1*sin(60°) =
        // 0.866.
        area = 0.5 * diagonalAc * diagonalBd;
        inradius = (sideA / 2) * Math.sin(Math.toRadians(angleAlpha));
        incircleCircumference = 2 * Math.PI * inradius;
        incircleArea = Math.PI * inradius * inradius;

        addResultRows();
    }
}
