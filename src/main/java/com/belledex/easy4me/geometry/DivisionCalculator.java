/*
 * Performs whole-number division of a by b and shows the quotient c and remainder d so that a =
 * b*c + d. Both operands are read as long values from the first and fourth inputs.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DivisionCalculator extends CalculationFragment {

    private long a, b, c, d;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Wert) + " a", "", Long.toString(a), "a=b*c+d"));
        items.add(new ResultRow("b", getString(R.string.Wert) + " b", "", Long.toString(b), "b"));
        items.add(new ResultRow("c", getString(R.string.Multiplikator), "", Long.toString(c), "a/b"));
        items.add(new ResultRow("d", getString(R.string.Rest), "", Long.toString(d), "a%b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        hint1 = "a";
        title = "a";
        hint4 = "b";
        subtitle = "b";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Long.parseLong(value1);
        b = Long.parseLong(value4);

        // A zero divisor returns before / and %, which would throw ArithmeticException on long,
        // and leaves the rows unchanged.
        if (b == 0)
            return;

        // Java division truncates toward zero, so the remainder takes the sign of a: a = -7, b = 2
        // gives c = -3 and d = -1.
        c = a / b;
        d = a % b;

        addResultRows();
    }
}
