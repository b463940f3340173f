/*
 * Computes the height, diagonal, area and perimeter of a regular pentagon from its side length a.
 * onViewCreated lists rows from the zero fields. onCalculated parses a, recomputes the fields and
 * appends the rows again without rounding.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Pentagon extends CalculationFragment {
    private double a,b,c,d,e;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Seitenlaenge);

        setupUnitSpinner();
    }

    private void addResultRows(){
        //fill the result list
        items.add(new ResultRow("a",getString(R.string.Seitenlaenge),"", Double.toString(a),"a"));
        items.add(new ResultRow("b",getString(R.string.Hoehe),"", Double.toString(b),"a/2*sqrt(5+2*sqrt(5))"));
        items.add(new ResultRow("c",getString(R.string.Diagonale),"", Double.toString(c),"a/2*(1+sqrt(5))"));
        items.add(new ResultRow("d",getString(R.string.Flaeche),"", Double.toString(d),"a*a/4*sqrt(25+10*sqrt(5))"));
        items.add(new ResultRow("e",getString(R.string.Umfang),"", Double.toString(e),"5*a"));
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);

        // Example a=2: b≈3.078, c≈3.236, d≈6.882, e=10.
        b=(a/2)*Math.sqrt(5+2*Math.sqrt(5));
        c=(a/2)*(1+Math.sqrt(5));
        // The area grows with a², so doubling a quadruples d, while b, c and e only double.
        d=(a*a/4)*Math.sqrt(25+10*Math.sqrt(5));
        e=5*a;

        addResultRows();
    }
}
