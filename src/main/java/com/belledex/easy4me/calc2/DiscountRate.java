/*
 * Computes discounts as a percentage of revenue. onCalculated parses inputs 1 and 4 and derives
 * the rate. It then appends the inputs and the rate as result rows, which onViewCreated also
 * appends up front with all values at 0.0.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DiscountRate extends CalculationFragment {
    private double discounts;
    private double revenue;

    private double discountRate;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Preisnachlaesse), "",
                Double.toString(discounts), "a"));
        items.add(new ResultRow("b", getString(R.string.Umsatzerloese), "",
                Double.toString(revenue), "b"));
        // rate is shown rounded to three decimal places
        items.add(new ResultRow("c", getString(R.string.Preisnachlassquote), "%",
                Double.toString(((double) Math.round(discountRate * 1000)) / 1000), "a/b*100"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Preisnachlaesse);
        hint4 = getString(R.string.Umsatzerloese);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Input 1 holds the discounts and input 4 the revenue, matching hint1 and hint4.
        discounts = Double.parseDouble(value1);
        revenue = Double.parseDouble(value4);

        // Example: discounts of 50 on revenue of 2000 give 50 / 2000 * 100 = 2.5. A revenue of 0
        // yields Infinity, or NaN when discounts are also 0.
        discountRate = discounts / revenue * 100;

        addResultRows();
    }
}
