/*
 * Computes a total magnification as the product of two magnifications typed into the first and
 * fourth input fields, and lists both inputs and the product as rows a, b and c. onViewCreated
 * appends the rows once while the fields still hold 0.0, then sets the inherited title, subtitle
 * and hint texts before calling setupUnitSpinner. onCalculated reads and parses the inputs,
 * multiplies them and appends the rows again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CombinedMagnification extends CalculationFragment {

    private double objectiveMagnification;
    private double eyepieceMagnification;
    private double totalMagnification;

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        // INPUT
        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Vergroesserung) + " (" + getString(R.string.Objektiv) + ")";
        hint4 = getString(R.string.Vergroesserung) + " (" + getString(R.string.Okular) + ")";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // value1 and value4 are parsed only after readInputs; blank or non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        objectiveMagnification = Double.parseDouble(value1);
        eyepieceMagnification = Double.parseDouble(value4);

        // Example: an objective of 40 and an eyepiece of 10 give 400.0.
        totalMagnification = objectiveMagnification * eyepieceMagnification;
        addResultRows();
    }

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Vergroesserung) + " (" + getString(R.string.Objektiv) + ")", "", Double.toString(objectiveMagnification), "a"));
        items.add(new ResultRow("b", getString(R.string.Vergroesserung) + " (" + getString(R.string.Okular) + ")", "", Double.toString(eyepieceMagnification), "b"));
        items.add(new ResultRow("c", getString(R.string.Vergroesserung), "", Double.toString(totalMagnification), "a*b"));
    }
}
