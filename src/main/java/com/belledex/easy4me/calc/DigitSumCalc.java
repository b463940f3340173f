/*
 * Adds the decimal digits of one entered number and lists the input, its digit count, the digit
 * sum and the sum's digit count. onViewCreated seeds the input with "0" and draws the table once.
 * onCalculated recomputes the sum from value1 and appends the rows again.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DigitSumCalc extends CalculationFragment {

    private String inputDigits;
    private long digitSum;

    private void addResultRows() {

        items.add(new ResultRow("a", getLabel(R.string.Eingabe), "", inputDigits, ""));
        items.add(new ResultRow("b", getLabel(R.string.AnzahlStellen) + " (a)", "", Integer.toString(inputDigits.length()), ""));
        items.add(new ResultRow("c", getLabel(R.string.Quersumme), "", Long.toString(digitSum), ""));
        items.add(new ResultRow("d", getLabel(R.string.AnzahlStellen) + " (c)", "", Integer.toString(Long.toString(digitSum).length()), ""));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Only the string needs a seed, because digitSum is a primitive field that already
        // defaults to zero.
        inputDigits = "0";
        // Generierung der Tabelle zur Anzeige
        addResultRows();
        title = "a";
        hint1 = getLabel(R.string.Eingabe);
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        inputDigits = value1;
        // The sum is reset before the loop so each press starts fresh. "1234" sums to 10, whose
        // digit count is 2.
        digitSum = 0;
        for (int i = 0; i < inputDigits.length(); i++) {
            digitSum += Integer.parseInt(Character.toString(inputDigits.charAt(i)));
        }
        addResultRows();
    }

}
