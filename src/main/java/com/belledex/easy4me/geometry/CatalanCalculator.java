/*
 * Computes the n-th Catalan number exactly as (2n)! / ((n+1)! n!) and shows n, the result and its
 * digit count. onCalculated resets the factorial accumulators a, b and c to one before each run,
 * then computes inline or, from n = 5000 up, through a ComputeTask. computeResults multiplies into
 * those fields, so that reset must come first.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import java.math.BigInteger;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CatalanCalculator extends ComputeFragment {

    private int n;
    private BigInteger a, b, c, catalan;

    private void addResultRows() {
        items.add(new ResultRow("n", "n", "", Double.toString(n), "n"));
        items.add(new ResultRow("a", getString(R.string.AnzahlStellen), "",
                Integer.toString(catalan.toString().length()), ""));
        items.add(new ResultRow("b", getString(R.string.CatalanZahl), "", catalan.toString(), "(2n)!/((n+1)!n!)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        catalan = BigInteger.ZERO;
        addResultRows();

        hint1 = "n";
        title = "n";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        n = Integer.parseInt(value1);

        // A larger n returns early and leaves the rows as they were.
        if (n > 15000)
            return;

        a = BigInteger.ONE;
        b = BigInteger.ONE;
        c = BigInteger.ONE;

        // large inputs are computed in the background
        if (n >= 5000) {
            String[] input = {""};
            new ComputeTask().execute(input);
        } else {
            computeResults();
        }
    }

    @Override
    public void computeResults() {
        // n = 0 and n = 1 both give one without touching the accumulators.
        if (n < 2) {
            catalan = BigInteger.ONE;
        } else {
            int j = n * 2;
            for(int i = 2; i <= j; i++)
                b = b.multiply(BigInteger.valueOf(i));

            j = n + 1;
            for(int i = 2; i <= j; i++)
                c = c.multiply(BigInteger.valueOf(i));

            for(int i = 2; i <= n; i++)
                a = a.multiply(BigInteger.valueOf(i));

            // Example for n = 3: b = 6! = 720, c = 4! = 24 and a = 3! = 6, so 720 / 144 = 5. The
            // division is always exact.
            catalan = b.divide(c.multiply(a));
        }
        addResultRows();
    }
}
