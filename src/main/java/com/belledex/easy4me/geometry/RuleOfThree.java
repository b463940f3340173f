/*
 * Solves a rule-of-three proportion both ways from three values a, b and c: the direct result
 * c*b/a and the inverse a*b/c. onViewCreated labels the three inputs and lists rows from the zero
 * fields. onCalculated parses the inputs, computes d and e and appends the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RuleOfThree extends CalculationFragment {
    private double a,b,c,d,e;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        hint1 = "a";
        title = "a";
        hint4 = "b";
        subtitle = "b";
        hint7 = "c";
        footer = "c";
        setupUnitSpinner();
    }

    private void addResultRows(){
        items.add(new ResultRow("a",getString(R.string.Wert)+" a","", Double.toString(a),"a"));
        items.add(new ResultRow("b",getString(R.string.Wert)+" b","", Double.toString(b),"b"));
        items.add(new ResultRow("c",getString(R.string.Wert)+" c","", Double.toString(c),"c"));
        items.add(new ResultRow("d",getString(R.string.Dreisatz),"", Double.toString(Math.round(d * 1000.0) / 1000.0),"c*b/a"));
        items.add(new ResultRow("e",getString(R.string.UmDreisatz),"", Double.toString(Math.round(e * 1000.0) / 1000.0),"a*b/c"));
    }


    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);
        c = Double.parseDouble(value7);

        // Example a=2, b=6, c=5: d=15, e=2.4. With a or c zero, the double division gives Infinity
        // or NaN instead of throwing.
        d=c*b/a;
        e=a*b/c;

        addResultRows();
    }
}
