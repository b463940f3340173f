/*
 * Computes the Cullen number n*2^n+1 exactly with BigInteger. onCalculated parses n and either
 * calls computeResults at once or, for n of 50000 and more, starts a ComputeTask instead.
 * computeResults stores the result and appends rows for n, the digit count and the digits.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import java.math.BigInteger;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CullenNumber extends ComputeFragment {

    int n;
    BigInteger result;

    private void addResultRows() {
        items.add(new ResultRow("n", getString(R.string.Eingabe), "", Integer.toString(n), "n"));
        // The digit count is the length of the decimal string; for n = 3 the result 25 gives 2.
        items.add(new ResultRow("a", getString(R.string.AnzahlStellen) + " (BigInteger)", "",
                Integer.toString(result.toString().length()), ""));
        items.add(new ResultRow("b", getString(R.string.Ergebnis) + " (BigInteger)", "",
                result.toString(), "n*2^n+1"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // result must be set before the first addResultRows, because that method calls
        // result.toString() and would throw on null.
        result = BigInteger.ZERO;
        addResultRows();

        hint1 = "n";
        title = "n";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        // Unlike the other BigInteger calculators there is no upper bound; 50000 only decides
        // whether the work runs in the background.
        n = Integer.parseInt(value1);

        // large inputs are computed in the background
        if (n >= 50000) {
            String[] input = {""};
            new ComputeTask().execute(input);
        } else {
            computeResults();
        }
    }

    @Override
    public void computeResults() {
        // Computes n*2^n+1 exactly; for n = 3 that is 25. BigInteger.pow throws
        // ArithmeticException for a negative n.
        result = BigInteger.valueOf(n).multiply(BigInteger.valueOf(2).pow(n)).add(BigInteger.valueOf(1));
        addResultRows();
    }
}
