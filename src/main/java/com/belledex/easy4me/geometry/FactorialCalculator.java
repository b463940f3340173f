/*
 * Multiplies all values from the smaller to the larger of two bounds, stepping by one, and shows
 * the bounds and the product as result rows. onCalculated parses inputs 1 and 4. When the first
 * bound is the larger one, it swaps the bound labels before appending the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FactorialCalculator extends CalculationFragment {
    double lowerValue;
    double upperValue;
    double factorial;
    String lowerLabel, upperLabel;

    private void addResultRows() {
        items.add(new ResultRow("a", lowerLabel, "", Double.toString(lowerValue), "a"));
        items.add(new ResultRow("b", upperLabel, "", Double.toString(upperValue), "b"));
        items.add(new ResultRow("c", getString(R.string.Ergebnis), "", Double.toString(factorial), ""));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lowerLabel = getString(R.string.GrenzeU);
        upperLabel = getString(R.string.GrenzeO);
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.GrenzeU);
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = getString(R.string.GrenzeO);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        lowerValue = Double.parseDouble(value1);
        upperValue = Double.parseDouble(value4);
        // Bounds 171 or more apart end the calculation here: the bound fields are already
        // overwritten, but no product is computed and no rows are added.
        if (Math.abs(lowerValue - upperValue) >= 171) {
            return;
        }
        factorial = 1;
        // A zero bound counts as 1, so 0 to 4 gives 1*2*3*4 = 24 instead of a zero product. Equal
        // bounds give that single value.
        if (lowerValue == 0) {
            lowerValue = 1;
        }
        if (upperValue == 0) {
            upperValue = 1;
        }

        double lower = lowerValue;
        double upper = upperValue;
        // Each loop advances only its local copy and stops at the other bound's field. With 5 and
        // 3, the second loop multiplies 3*4*5 = 60 and labels input 1 as the upper bound.
        if (lower <= upper) {
            for (; lower <= upperValue; lower++) {
                factorial *= lower;
                lowerLabel = getString(R.string.GrenzeU);
                upperLabel = getString(R.string.GrenzeO);
            }
        } else {
            for (; upper <= lowerValue; upper++) {
                factorial *= upper;
                lowerLabel = getString(R.string.GrenzeO);
                upperLabel = getString(R.string.GrenzeU);
            }
        }
        addResultRows();
    }
}
