/*
 * Computes the binomial coefficient C(n,k) as an exact BigInteger from two whole-number inputs and
 * shows n, k and the result as rows. onViewCreated seeds result with zero so the first rows can be
 * built. onCalculated reads and bounds the inputs, then runs computeResults either directly or
 * through a ComputeTask; computeResults calls binomial and adds the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import java.math.BigInteger;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BinomialCalculator extends ComputeFragment {

    private int n, k;
    private BigInteger a, b, c, result;

    private void addResultRows() {
        items.add(new ResultRow("n", "n", "", Double.toString(n), "n"));
        items.add(new ResultRow("k", "k", "", Double.toString(k), "k"));
        items.add(new ResultRow("a", getString(R.string.Binominialkoeffizient), "", result.toString(), "n!/(k!*(n-k)!)"));
    }

    // multiplies the factors (n - i + 1) / i, deferring divisions that do not come out even
    public BigInteger binomial(long n, long k) {
        BigInteger ret = BigInteger.ONE;
        BigInteger modifier = BigInteger.ONE;
        BigInteger divider = BigInteger.ONE;
        // No way to choose more than n of n elements.
        if (k > n) return BigInteger.ZERO;
        // The symmetry C(n,k) = C(n,n-k) lets the loop run over the smaller side, and k = 0 or k =
        // n runs no iterations and gives one.
        long iMax = Math.min(k, n - k);
        for (long i = 1; i <= iMax; i++) {
            long total = n - i + 1;
            long rest = total % i;
            // A factor that divides exactly goes straight into ret. Otherwise its numerator goes
            // into modifier, since (total/i)*i + rest is just total, and its denominator goes into
            // divider.
            if (rest == 0) {
                ret = ret.multiply(BigInteger.valueOf(total / i));
            } else {
                modifier = modifier.multiply(BigInteger.valueOf((total / i) * i + rest));
                divider = divider.multiply(BigInteger.valueOf(i));
            }
        }
        // The division is exact because ret times modifier equals the coefficient times divider.
        // For n = 6, k = 3: i = 1 gives ret 6, and i = 2 and 3 give modifier 20 and divider 6, so
        // the result is 6*20/6 = 20.
        ret = ret.multiply(modifier).divide(divider);

        return ret;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a = BigInteger.ZERO;
        b = BigInteger.ZERO;
        c = BigInteger.ZERO;
        result = BigInteger.ZERO;

        addResultRows();

        hint1 = "n";
        title = "n";
        hint4 = "k";
        subtitle = "k";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        n = Integer.parseInt(value1);
        k = Integer.parseInt(value4);

        // Inputs over these limits return early and leave the rows unchanged.
        if (n > 100000 || k > 50000)
            return;

        a = BigInteger.ONE;
        b = BigInteger.ONE;
        c = BigInteger.ONE;

        // large inputs are computed in the background
        if (n >= 25000 || k >= 25000)
        {
            String[] input = {""};
            new ComputeTask().execute(input);
        } else {
            computeResults();
        }
    }

    @Override
    public void computeResults() {
        result = binomial(n, k);
        addResultRows();
    }
}
