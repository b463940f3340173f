/*
 * Computes the logarithm of a value a to a base b and lists a, b and the result as rows.
 * onViewCreated shows the starting field values, and each onCalculated parses inputs 1 and 4 and
 * then appends new rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LogarithmCalculator extends CalculationFragment {
    double number, base, result;

    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Wert), "", Double.toString(number), "a"));
        items.add(new ResultRow("b", label(R.string.Basis), "", Double.toString(base), "b"));
        items.add(new ResultRow("c", label(R.string.Logarithmusazub), "", Double.toString(result), "log(a)/log(b)"));

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = label(R.string.Wert);
        hint4 = label(R.string.Basis);

        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {
        readInputs();

        number = Double.parseDouble(value1);
        base = Double.parseDouble(value4);

        // This uses change of base with natural logs: 8 to base 2 gives about 3. A base of 1
        // divides by zero, and non-positive inputs give NaN or infinity rather than an exception.
        result = Math.log(number) / Math.log(base);

        addResultRows();
    }


}
