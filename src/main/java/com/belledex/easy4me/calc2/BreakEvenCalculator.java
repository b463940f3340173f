/*
 * Computes a safety margin from a revenue and a break-even revenue entered in the first and fourth
 * inputs, and lists the inputs and the margin as result rows lettered a to c. onViewCreated
 * appends rows built from the still-unset fields and sets the input hints. onCalculated parses the
 * inputs, derives the margin and appends a further set of rows.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BreakEvenCalculator extends CalculationFragment {

    private double revenue;

    private double breakEvenRevenue;

    private double safetyMargin;


    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Umsatz), "", Double.toString(revenue), "a"));
        items.add(new ResultRow("b", getString(R.string.BreakevenUmsatz), "", Double.toString(breakEvenRevenue), "b"));
        // The margin is rounded to three decimals by scaling by 1000, rounding and dividing back,
        // so 12.34567 becomes 12.346.
        items.add(new ResultRow("c", getString(R.string.Sicherheitsbestand), "%", Double.toString((double)Math.round(safetyMargin*1000)/1000), "(a-b)*100/a"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Umsatz);
        hint4 = getString(R.string.BreakevenUmsatz);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        revenue = Double.parseDouble(value1);
        breakEvenRevenue = Double.parseDouble(value4);
        // Revenue 200 and break-even revenue 150 give (200-150)*100/200 = 25.0 percent; a revenue
        // of 0 yields an infinite or NaN margin under double arithmetic.
        safetyMargin = (revenue - breakEvenRevenue)*100/revenue;
        addResultRows();
    }
}
