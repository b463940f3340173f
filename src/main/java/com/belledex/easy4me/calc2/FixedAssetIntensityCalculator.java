/*
 * Computes fixed-asset intensity as fixed assets divided by total assets times 100, and lists both
 * inputs and the percentage as rows a to c. onViewCreated appends an initial set of rows and sets
 * hints for the first and fourth inputs. onCalculated parses those inputs and appends rows with
 * the result.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FixedAssetIntensityCalculator extends CalculationFragment {

    private double fixedAssets;

    private double totalAssets;

    private double fixedAssetIntensity;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Anlagenvermoegen), "", Double.toString(fixedAssets), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtvermoegen), "", Double.toString(totalAssets), "b"));
        items.add(new ResultRow("c", getString(R.string.Anlagenintensitaet), "%", Double.toString(fixedAssetIntensity), "a/b*100"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Anlagenvermoegen);
        hint4 = getString(R.string.Gesamtvermoegen);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        fixedAssets = Double.parseDouble(value1);
        totalAssets = Double.parseDouble(value4);
        // Fixed assets of 300 over total assets of 1200 give 25.0; a total of 0 yields Infinity or
        // NaN under double division.
        fixedAssetIntensity = fixedAssets/totalAssets*100;
        addResultRows();
    }
}
