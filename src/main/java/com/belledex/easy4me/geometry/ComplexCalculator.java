/*
 * Turns a real and an imaginary part typed into two input fields into text forms of the complex
 * number a+bi and its conjugate a-bi, and appends them with both parts as result rows.
 * onViewCreated shows the symbolic formulas first; onCalculated then reads and parses the fields
 * and appends computed rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ComplexCalculator extends CalculationFragment  {

    private double realPart;
    private double imagPart;
    private String complexString;
    private String conjugateString;

    /**
     * Each call appends four rows built from the current fields, so those fields must be set
     * before it runs.
     */
    private void addResultRows()
    {
        items.add(new ResultRow("a", text(R.string.Realteil), "", Double.toString(realPart), "a"));
        items.add(new ResultRow("b", text(R.string.Imaginaerteil), "", Double.toString(imagPart), "b"));
        items.add(new ResultRow("c", text(R.string.KomplexeZahl), "", complexString, "a+b*i"));
        items.add(new ResultRow("d", text(R.string.Konjugierte), "", conjugateString, "a-b*i"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        complexString = "a+b*i";
        conjugateString = "a-b*i";

        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Realteil);
        hint4 = text(R.string.Imaginaerteil);

        input1.setKeyListener(new DigitsKeyListener(true, true));
        input4.setKeyListener(new DigitsKeyListener(true, true));

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        realPart = Double.parseDouble(value1);
        imagPart = Double.parseDouble(value4);
        String realSign;
        String imagSign;
        // A negative imaginary part flips both signs; e.g. a=3, b=-2 gives "3-2.0i" and conjugate
        // "3+2.0i", because the minus of "-2.0" is stripped below.
        if(imagPart < 0.0) {
            realSign = "-";
            imagSign = "+";
        }
        else{
            realSign = "+";
            imagSign = "-";
        }

        // The real part is the raw text value1, not realPart, so it appears exactly as typed.
        complexString = value1 + realSign + Double.toString(imagPart).replace("-", "") + "i";
        conjugateString = value1 + imagSign + Double.toString(imagPart).replace("-", "") + "i";

        addResultRows();

    }

}
