/*
 * Computes the Fermat number 2^(2^n)+1 exactly with BigInteger, along with its exponent and digit
 * count. onCalculated ignores n above 20 and sends n from 16 to 20 through ComputeTask; smaller n
 * go straight to computeResults, which sets ex and z and appends the rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class FermatNumber extends ComputeFragment {
    int n,ex;
    BigInteger z;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // z starts at zero so the first listing can call z.toString().
        z = BigInteger.ZERO;
        addResultRows();
        hint1 = "n";

        title = "n";

        input1.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    private void addResultRows() {
        items.add(new ResultRow("n",getString(R.string.Eingabe),"", Integer.toString(n),"n"));
        items.add(new ResultRow("a",getString(R.string.Exponent),"", Integer.toString(ex),"2^n"));
        items.add(new ResultRow("b",getString(R.string.AnzahlStellen) + " (BigInteger)","", Integer.toString(z.toString().length()),""));

        items.add(new ResultRow("c",getString(R.string.Ergebnis) + " (BigInteger)","", z.toString(),"2^(2^n)+1"));

    }

    @Override
    public void onCalculated() {
        readInputs();
        n = Integer.parseInt(value1);

        if (n> 20) {
            return;
        }

        if ( n > 15 ) {
            new ComputeTask().execute(new String[]{""});
        } else {
            computeResults();
        }
    }

    @Override
    public void computeResults() {

        // Math.pow is exact for these powers of two, and n=20 gives 1048576, which fits in an int.
        // Example n=3: ex=8, z=257, three digits.
        ex = (int) Math.pow(2, n);
        z=BigInteger.valueOf(2).pow(ex).add(BigInteger.valueOf(1));

        addResultRows();
    }
}
