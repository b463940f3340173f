/*
 * Computes current assets as a percentage of short-term liabilities and shows both inputs and the
 * result as rows. onViewCreated builds the rows while the fields are still 0.0. onCalculated
 * appends the rows again after it parses value1 and value4.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CurrentRatio extends CalculationFragment {
    // Inputs
    private double currentAssets;
    private double shortTermLiabilities;
    // Outputs
    private double ratio;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Umlaufvermoegen), "",
                Double.toString(currentAssets), "a"));
        items.add(new ResultRow("b", text(R.string.KurzfristigesFremdkapital),
                "", Double.toString(shortTermLiabilities), "b"));
        items.add(new ResultRow("c", text(R.string.Liquiditaet3), "%",
                Double.toString((double)(Math.round(ratio *1000))/1000), "a/b*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Umlaufvermoegen);
        hint4 = text(R.string.KurzfristigesFremdkapital);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        currentAssets = Double.parseDouble(value1);
        shortTermLiabilities = Double.parseDouble(value4);
        // For example, 150000 and 100000 give 150.0. Zero liabilities give an infinite value, or
        // NaN when both inputs are zero, because this is double division and throws no exception.
        ratio = currentAssets / shortTermLiabilities * 100;

        addResultRows();
    }

}
