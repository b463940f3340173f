/*
 * Computes the surface area and volume of an ellipsoid with semi-axes a, b and c. onViewCreated
 * lists the rows from the zero fields and labels the three inputs. onCalculated parses them, sets
 * d and e and appends the rows again; only d and e are rounded to three decimals.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Ellipsoid extends CalculationFragment {
    private double a,b,c,d,e;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = getString(R.string.Halbachse) + " (a)";
        hint4 = getString(R.string.Halbachse) + " (b)";
        hint7 = getString(R.string.Halbachse) + " (c)";

        setupUnitSpinner();
    }

    private void addResultRows(){
        items.add(new ResultRow("a",getString(R.string.Halbachse) + " (a)","", Double.toString(a),"a"));
        items.add(new ResultRow("b",getString(R.string.Halbachse) + " (b)","", Double.toString(b),"b"));
        items.add(new ResultRow("c",getString(R.string.Halbachse) + " (c)","", Double.toString(c),"c"));
        items.add(new ResultRow("d",getString(R.string.Flaeche),"", Character.toString((char) 8776) + " " + Double.toString(Math.round(d * 1000.0) / 1000.0),Character.toString((char) 8776) + " 4*PI*(((a*b)^1.6075+(a*c)^1.6075+(b*c)^1.6075)/3)^(1/1.6075)"));
        items.add(new ResultRow("e",getString(R.string.Volumen),"", Double.toString(Math.round(e * 1000.0) / 1000.0),"4/3*PI*a*b*c"));
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);
        c = Double.parseDouble(value7);

        // A power-mean approximation with exponent 1.6075, where 1/1.6075 is a double division.
        // For a=b=c=1 each product is 1, the mean is 1 and d=4*PI≈12.566, the area of the unit
        // sphere.
        d=4*Math.PI*(Math.pow((Math.pow(a*b,1.6075)+Math.pow(a*c,1.6075)+Math.pow(b*c,1.6075))/3,1/1.6075));
        // 4.0 forces double division, since 4/3 would be the integer 1. For a=b=c=1, e≈4.189.
        e=(4.0/3)*Math.PI*a*b*c;

        addResultRows();
    }
}
