/*
 * Multiplies the decimal digits of one entered number and shows the input, its digit count, the
 * product and the product's digit count. onViewCreated seeds the fields and draws the table once.
 * onCalculated recomputes both fields from value1 and appends the rows again.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class DigitProductCalc extends CalculationFragment {

    private String inputDigits;
    private BigInteger digitProduct;

    private void addResultRows() {
        items.add(new ResultRow("a", getLabel(R.string.Eingabe), "", inputDigits, ""));
        items.add(new ResultRow("b", getLabel(R.string.AnzahlStellen) + " (a)", "", Integer.toString(inputDigits.length()), ""));
        items.add(new ResultRow("c", getLabel(R.string.Querprodukt), "", digitProduct.toString(), ""));
        items.add(new ResultRow("d", getLabel(R.string.AnzahlStellen) + " (c)", "", Integer.toString((digitProduct.toString()).length()), ""));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Both fields must be set before addResultRows, which calls length() and toString() on
        // them.
        inputDigits = "0";
        digitProduct = BigInteger.ZERO;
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
        // Starting at one means an empty input gives a product of one, and any zero digit makes
        // the result zero: "305" gives 0 and "234" gives 24. BigInteger keeps large products
        // exact; twenty nines give 9^20, which is above the long range.
        digitProduct = BigInteger.ONE;
        for (int i = 0; i < inputDigits.length(); i++) {
            digitProduct = digitProduct.multiply(BigInteger.valueOf(Integer.parseInt(Character.toString(inputDigits.charAt(i)))));
        }
        addResultRows();
    }

}
