/*
 * Splits a total length n by the golden ratio φ = (1+√5)/2. The major part a = n/φ and the minor
 * part b = a/φ are shown as result rows together with the total.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class GoldenRatioCalculator extends CalculationFragment {

    private double totalLength;
    private double goldenMajor;
    private double goldenMinor;


    private void addResultRows() {
        items.add(new ResultRow("n", getString(R.string.Laenge) + " (" + getString(R.string.gesamt) + ")", "", Double.toString(totalLength), "a"));        
        items.add(new ResultRow("a", getString(R.string.Laenge) + " a", "", Double.toString(goldenMajor), "n/1.618033989, n/((1+sqrt(5))/2)"));        
        items.add(new ResultRow("b", getString(R.string.Laenge) + " b", "", Double.toString(goldenMinor), "a/1.618033989, a/((1+sqrt(5))/2)"));        
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();

        title = "n";
        hint1 = getString(R.string.Laenge) + " (" + getString(R.string.gesamt) + ")";

        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {

        readInputs();

        totalLength = Double.parseDouble(value1);

		// Dividing by φ once and then again keeps a + b equal to n, since 1/φ + 1/φ² = 1: n = 100
		// gives a ≈ 61.803 and b ≈ 38.197.
		goldenMajor = totalLength / ((Math.sqrt(5) + 1)/2);

		goldenMinor = goldenMajor / ((Math.sqrt(5) + 1)/2);

		addResultRows();
    }


}
