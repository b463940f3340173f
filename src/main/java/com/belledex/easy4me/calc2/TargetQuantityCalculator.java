/*
 * Computes the quantity needed to cover fixed costs and reach a target profit, given a per-unit
 * contribution margin. The three inputs come from the first, fourth and seventh fields and appear
 * as rows a to c, with the quantity as row d. onViewCreated appends an initial set of rows and
 * sets the three hints. onCalculated parses the inputs and appends rows with the result.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TargetQuantityCalculator extends CalculationFragment {

    private double fixedCosts;

    private double targetProfit;

    private double contributionMargin;

    private double requiredQuantity;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Fixkosten), "", Double.toString(fixedCosts), "a"));
        items.add(new ResultRow("b", getString(R.string.Zielgewinn), "", Double.toString(targetProfit), "b"));
        items.add(new ResultRow("c", getString(R.string.Stueckdeckungsbeitrag), "", Double.toString(contributionMargin), "c"));
        // The quantity is rounded to three decimals and can be fractional.
        items.add(new ResultRow("d", getString(R.string.BenoetigteMenge), "", Double.toString((double)Math.round(requiredQuantity*1000)/1000), "(a+b)/c"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Fixkosten);
        hint4 = getString(R.string.Zielgewinn);
        hint7 = getString(R.string.Stueckdeckungsbeitrag);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        fixedCosts = Double.parseDouble(value1);
        targetProfit = Double.parseDouble(value4);
        contributionMargin = Double.parseDouble(value7);
        // Fixed costs 1000 and target profit 500 with a margin of 25 give (1000+500)/25 = 60.0; a
        // margin of 0 yields Infinity or NaN.
        requiredQuantity = (fixedCosts+targetProfit)/contributionMargin;
        addResultRows();
    }
}
