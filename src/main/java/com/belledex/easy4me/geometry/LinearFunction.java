/*
 * Analyses f(x)=ax+b, showing the function, its derivative, the zero, the y-intercept and the
 * slope. onViewCreated lists rows from the default fields and restricts both inputs. onCalculated
 * parses a and b, chooses the text for the zero by whether a is zero and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LinearFunction extends CalculationFragment {
    private double a, b, x;
    /**
     * Both start empty, so the first listing shows a blank zero row.
     */
    private String rootNote = "", rootValue = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Koeffizient) + " (a)";
        // DigitsKeyListener(true, true) allows a sign and a decimal point, so negative and
        // fractional coefficients can be typed.
        input1.setKeyListener(new DigitsKeyListener(true, true));

        hint4 = getString(R.string.VerschiebungY) + " (b)";
        input4.setKeyListener(new DigitsKeyListener(true, true));

        setupUnitSpinner();
    }

    private void addResultRows(){
        items.add(new ResultRow("a",getString(R.string.Koeffizient) + " (a)","", Double.toString(a),"a"));
        items.add(new ResultRow("b",getString(R.string.VerschiebungY),"", Double.toString(b),"b"));

        //f(x)=ax+b
        items.add(new ResultRow("c",getString(R.string.Funktion),"","f(x)=" + Double.toString(a) + "x+" + Double.toString(b),"f(x)=ax+b"));
        items.add(new ResultRow("d","1. " + getString(R.string.Ableitung),"","f'(x)=" + Double.toString(a),"f'(x)=a"));
        // rootNote carries the horizontal-line text and rootValue the value or symbol. With a≠0,
        // rootNote is empty.
        items.add(new ResultRow("e",getString(R.string.Nullstelle)+" (x|0)", rootNote, rootValue,"f(x)=0 => x=-b/a"));
        items.add(new ResultRow("f",getString(R.string.SchnittpunktY)+" (0|y)","", Double.toString(b),"f(0)=b"));
        items.add(new ResultRow("g",getString(R.string.Steigung),"", Double.toString(a),"f'(x)=a"));
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        if (a!=0) {
            // Example a=2, b=-4: x=-(-4)/2=2.0.
            x=-b/a;
            rootValue=Double.toString(x);
            rootNote="";
        } else {
            // horizontal line: either on the x-axis or without a zero
            rootNote = b==0 ? getString(R.string.GeradeaufX) : getString(R.string.GeradenichtaufX) ;
            rootValue = Character.toString((char) 8709);
        }

        addResultRows();
    }
}
