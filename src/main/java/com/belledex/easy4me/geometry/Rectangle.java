/*
 * Computes a rectangle's diagonal, area, perimeter, side ratio and two circle sets from length and
 * width, showing them as result rows keyed a to l. onViewCreated adds rows from the zero-valued
 * fields and labels the two inputs. onCalculated parses both, derives every field, then appends
 * the rows again through addResultRows, which only reads the fields.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Berechnet das Rechteck aus der Länge und der Breite.
 * */


public class Rectangle extends CalculationFragment {

    private double length;	//a
    private double width;	//b
    private double diagonal;	//c
    private double area;	//d
    private double perimeter;	//e
    private double aspectRatio; //f
    private double inradius; //g
    private double circumradius; //h
    private double incircleArea; //i
    private double circumcircleArea; //j
    private double incircleCircumference; //k
    private double circumcircleCircumference; //l

    /**
     * Values are printed with Double.toString at full precision, without rounding; formula strings
     * refer to other rows by key, such as g and h for the two radii.
     */
    private void addResultRows(){
        // Länge
        items.add(new ResultRow("a", getString(R.string.Laenge), "", Double.toString(length), "a"));
        // Breite
        items.add(new ResultRow("b", getString(R.string.Breite), "", Double.toString(width), "b"));
        // Diagonale
        items.add(new ResultRow("c", getString(R.string.Diagonale), "", Double.toString(diagonal), "sqrt(a²+b²)"));
        // Fläche
        items.add(new ResultRow("d", getString(R.string.Flaeche), "", Double.toString(area), "a*b"));
        // Umfang
        items.add(new ResultRow("e", getString(R.string.Umfang), "", Double.toString(perimeter), "2*a+2*b"));
        // Seitenverhältnis
        items.add(new ResultRow("f", getString(R.string.Verhaeltnis), "", Double.toString(aspectRatio), "a/b"));
        // Radius (Inkreis)
        items.add(new ResultRow("g", getString(R.string.Radius) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(inradius), "a/2 | b/2"));
        // Radius (Aussenkreis)
        items.add(new ResultRow("h", getString(R.string.Radius) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(circumradius), "sqrt(a²+b²)/2"));
        // Fläche (Inkreis)
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(incircleArea), "PI*g²"));
        // Fläche (Aussenkreis)
        items.add(new ResultRow("j", getString(R.string.Flaeche) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(circumcircleArea), "PI*h²"));
        // Umfang (Inkreis)
        items.add(new ResultRow("k", getString(R.string.Umfang) + " (" + getString(R.string.Inkreis) + ")", "", Double.toString(incircleCircumference), "2*PI*g"));
        // Umfang (Aussenkreis)
        items.add(new ResultRow("l", getString(R.string.Umfang) + " (" + getString(R.string.Aussenkreis) + ")", "", Double.toString(circumcircleCircumference), "2*PI*h"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();

        //UI
        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Laenge);
        // hint1 and hint4 label the inputs that onCalculated later reads as value1 and value4.
        hint4 = getString(R.string.Breite);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();
        // Both values come from readInputs; empty or non-numeric text makes Double.parseDouble
        // throw NumberFormatException.
        this.length = Double.parseDouble(value1);
        this.width = Double.parseDouble(value4);

        // With length 3 and width 4: diagonal 5, area 12, perimeter 14, ratio 0.75, inradius 1.5,
        // circumradius 2.5.
        diagonal = Math.sqrt(length*length + width*width);
        area = length * width;
        perimeter = (2*length) + (2*width);
        // Plain double division: a width of 0 gives Infinity, and 0/0 gives NaN, rather than an
        // exception.
        aspectRatio = length / width;
        // Takes half of the shorter side; equal sides fall to the else branch, which yields the
        // same value.
        inradius = length < width ? length / 2 : width / 2;
        circumradius = Math.sqrt(length*length+width*width) / 2;
        incircleArea = Math.PI * inradius * inradius;
        circumcircleArea = Math.PI * circumradius * circumradius;
        incircleCircumference = 2 * Math.PI * inradius;
        circumcircleCircumference = 2 * Math.PI * circumradius;

        addResultRows();
    }
}
