/*
 * Completes a triangle's angles from two given ones, using the 180° sum, and gives the exterior
 * angle at each corner. The zeroed rows are shown on view creation. onCalculated parses the two
 * inputs, returns without adding rows when they cannot form a triangle, and otherwise derives the
 * third angle and the three exterior angles before building the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TriangleAngles extends CalculationFragment {

    private double alpha, beta, gamma, supplementAlpha, supplementBeta, supplementGamma;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        hint1 = label(R.string.Winkel)+" "+Character.toString('\u03B1');
        hint4 = label(R.string.Winkel)+" "+Character.toString('\u03B2');
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        alpha = Double.parseDouble(value1);
        beta = Double.parseDouble(value4);

        // A sum below 180 keeps the third angle positive, and zero angles are rejected; on
        // rejection the previous values stay in the fields.
        if(alpha + beta >= 180 || alpha == 0 || beta == 0) return;

        // For example, 50 and 60 leave 70 for the third angle.
        gamma = 180 - alpha - beta;
        // The exterior angle at each corner is 180 minus its interior angle, so 50 gives 130.
        supplementAlpha = 180 - alpha;
        supplementBeta = 180 - beta;
        supplementGamma = 180 - gamma;

        addResultRows();
    }

    private void addResultRows()
    {
        items.add(new ResultRow("a", label(R.string.Winkel)+" "+Character.toString('\u03B1'), "°", Double.toString(alpha), "a"));
        items.add(new ResultRow("b", label(R.string.Winkel)+" "+Character.toString('\u03B2'), "°", Double.toString(beta), "b"));
        // The formula text "180-(a+b)" refers to the keys of the two rows above.
        items.add(new ResultRow("c", label(R.string.Winkel)+" "+Character.toString('\u03B3'), "°", Double.toString(gamma), "180-(a+b)"));
        items.add(new ResultRow("d", label(R.string.Winkel)+" "+Character.toString('\u03B1')+"'", "°", Double.toString(supplementAlpha),  "180-a"));
        items.add(new ResultRow("e", label(R.string.Winkel)+" "+Character.toString('\u03B2')+"'", "°", Double.toString(supplementBeta),  "180-b"));
        items.add(new ResultRow("f", label(R.string.Winkel)+" "+Character.toString('\u03B3')+"'", "°", Double.toString(supplementGamma),  "180-c"));
    }

}
