/*
 * Compares the market volume of the planning period with the previous one, and shows the first as
 * a percentage of the second. Labels and hints both join the same volume text with a bracketed
 * period text, so the two inputs can be told apart. onCalculated parses value1 and value4 and
 * appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MarketGrowth extends CalculationFragment {
    // Inputs
    private double plannedMarketVolume;
    private double previousMarketVolume;
    // Outputs
    private double marketGrowth;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Marktvolumen) + " (" +
                text(R.string.imPlanungszeitraum) + ")", "",
                Double.toString(plannedMarketVolume), "a"));
        items.add(new ResultRow("b", text(R.string.Marktvolumen) + " (" +
                text(R.string.vorher) + ")", "",
                Double.toString(previousMarketVolume), "b"));
        items.add(new ResultRow("c", text(R.string.Marktwachstum), "%",
                Double.toString((double)(Math.round(marketGrowth *1000))/1000),
                "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Marktvolumen) + " (" +
                text(R.string.imPlanungszeitraum) + ")";
        hint4 = text(R.string.Marktvolumen) + " (" +
                text(R.string.vorher) + ")";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        plannedMarketVolume = Double.parseDouble(value1);
        previousMarketVolume = Double.parseDouble(value4);

        // For example, 110 and 100 give 110.0. A previous volume of 0 gives an infinite value or
        // NaN, and the row rounds the result to three decimals.
        marketGrowth = plannedMarketVolume / previousMarketVolume * 100;

        addResultRows();
    }

}
