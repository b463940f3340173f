/*
 * Computes n! exactly with BigInteger and shows it with its digit count. onCalculated parses n,
 * ignores values above 50000 and resets the product. It then runs computeResults directly, or
 * through ComputeTask from 5000 up, and computeResults multiplies the product and appends the
 * rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class Factorial extends ComputeFragment {
    private int n;
    private BigInteger d;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // addResultRows calls d.toString(), so d must be non-null before the first listing; it
        // starts at 0.
        d = BigInteger.valueOf(0);
        addResultRows();
        title = "a";
        hint1 = getString(R.string.Eingabe);
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    private void addResultRows() {
        items.add(new ResultRow("a",getString(R.string.Eingabe),"", Integer.toString(n),"a"));
        items.add(new ResultRow("b",getString(R.string.AnzahlStellen)+" (BigInteger)","", Integer.toString(d.toString().length()),""));

        items.add(new ResultRow("c",getString(R.string.Ergebnis)+ " (BigInteger)","", d.toString(),"a!"));

    }

    @Override
    public void onCalculated() {
        readInputs();
        // Integer.parseInt throws NumberFormatException on text that is not an int.
        n = Integer.parseInt(value1);

        //inputs above 50000 are not calculated
        if (n>50000){
            return;
        }

        // computeResults multiplies d in place, so it must restart at 1. Otherwise the new product
        // would build on the previous result.
        d = BigInteger.valueOf(1);

        //large inputs are calculated in the background task
        if (n>=5000) {
            new ComputeTask().execute(new String[]{""});
        } else {
            computeResults();
        }
    }

    @Override
    public void computeResults() {
        // For n of 0, 1 or below the loop is skipped and d stays 1, so 0! and 1! show 1. Example
        // n=5: 2*3*4*5=120, shown with three digits.
        if ( n > 1) {
            for (int i = 2; i <= n; i++) {
                d = d.multiply(BigInteger.valueOf(i));
            }
        }

        addResultRows();
    }
}
