/*
 * Values a share from expected profit, retention ratio, an expected earnings value and an expected
 * return, and derives dividend, growth rate, payout ratio and the share value. The four numbers
 * come from value1, value2, value4 and value5 in that order, matching hints 1, 2, 4 and 5. Rows
 * are appended with defaults in onViewCreated and again after each calculation, with all values
 * shown unrounded.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DividendValuation extends CalculationFragment {
    // Inputs
    private double expectedProfit;
    private double retentionRatio;
    private double expectedEarningsValue;
    private double expectedReturn;
    // Outputs
    private double dividend;
    private double growthRate;
    private double payoutRatio;
    private double intrinsicValue;


    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.ErwarteterGewinn), "",
                Double.toString(expectedProfit), "a"));
        items.add(new ResultRow("b", text(R.string.Thesaurierungsquote), "",
                Double.toString(retentionRatio), "b"));
        items.add(new ResultRow("c", text(R.string.ErwarteterErtragswert), "",
                Double.toString(expectedEarningsValue), "c"));
        items.add(new ResultRow("d", text(R.string.ErwarteteRendite), "",
                Double.toString(expectedReturn), "d"));
        items.add(new ResultRow("e", text(R.string.Dividende), "",
                Double.toString(dividend), "a*(1-b)"));
        items.add(new ResultRow("f", text(R.string.WachstumsrateGewinne), "",
                Double.toString(growthRate), "b*d"));
        items.add(new ResultRow("g", text(R.string.Ausschuettungsquote), "",
                Double.toString(payoutRatio), "1-b"));
        items.add(new ResultRow("h", text(R.string.SubjektiverErtragswertderAktie),
                "", Double.toString(intrinsicValue), "a*(1-b)/(c-b*d)"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a|b";
        subtitle = "c|d";

        hint1 = text(R.string.ErwarteterGewinn);
        hint2 = text(R.string.Thesaurierungsquote);
        hint4 = text(R.string.ErwarteterErtragswert);
        hint5 = text(R.string.ErwarteteRendite);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Double.parseDouble throws NumberFormatException when any of the four fields does not
        // hold a number.
        readInputs();
        expectedProfit = Double.parseDouble(value1);
        retentionRatio = Double.parseDouble(value2);
        expectedEarningsValue = Double.parseDouble(value4);
        expectedReturn = Double.parseDouble(value5);

        // With profit 10, retention 0.4, earnings value 0.1 and return 0.15, the dividend is 6.0,
        // growth is about 0.06 and payout is 0.6.
        dividend = expectedProfit * (1 - retentionRatio);
        growthRate = retentionRatio * expectedReturn;
        payoutRatio = 1 - retentionRatio;
        // The same example gives 6 / (0.1 - 0.06), about 150. When c equals b*d the divisor is
        // zero and the result is infinite or NaN.
        intrinsicValue = expectedProfit * (1-retentionRatio)
                / (expectedEarningsValue - retentionRatio*expectedReturn);

        addResultRows();
    }

}
