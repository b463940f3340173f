package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import java.math.BigInteger;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Counts the partitions of a set of elementCount distinct elements.
 */
public class BellNumberCalculator extends ComputeFragment {

    BigInteger bellNumber;
    private int elementCount;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.UngleicheElemente) + " (" + getString(R.string.Anzahl) +
                ")", "", Integer.toString(elementCount), "a"));
        items.add(new ResultRow("b", getString(R.string.Partitionen) + " (" + getString(R.string.Anzahl) +
                ")", "", bellNumber.toString(), ""));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // addResultRows calls toString on bellNumber, so it must be non-null before the first call.
        bellNumber = BigInteger.ZERO;
        addResultRows();

        title = "a";
        hint1 = getString(R.string.UngleicheElemente) + " (" + getString(R.string.Anzahl) + ")";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        elementCount = Integer.parseInt(value1);

        // Inputs above 1000 return without touching the result rows.
        if (elementCount > 1000) {
            return;
        }

        // large inputs are computed in the background
        if (elementCount >= 500) {
            String[] input = {""};
            new ComputeTask().execute(input);
        } else {
            computeResults();
        }
    }

    @Override
    public void computeResults() {
        int n = elementCount;
        // The triangle needs (n+1)*(n+1) entries, so memory grows with the square of n.
        BigInteger[][] b = new BigInteger[n + 1][n + 1];
        // For 1 and 2 the count equals n itself; the empty set (n = 0) has one partition.
        if (n <= 2) {
            bellNumber = BigInteger.valueOf(Math.max(n, 1));
        } else {
            // Bell triangle: each row starts with the last value of the previous row
            b[0][0] = BigInteger.ONE;
            b[1][0] = BigInteger.ONE;
            bellNumber = b[0][0];
            // bellNumber carries the running sum, so at the end of each row it is the next row's
            // first entry; for n = 3 the rows are 1 | 1 2 | 2 3 5, ending at 5.
            for (int i = 1; i < n; i++) {
                for (int j = 1; j <= i; j++) {
                    bellNumber = bellNumber.add(b[i - 1][j - 1]);
                    b[i][j] = bellNumber;
                }
                if (i < n)
                    b[i + 1][0] = bellNumber;
            }
        }
        addResultRows();
    }
}
