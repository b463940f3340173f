/*
 * Shows the power function a*X^b with its antiderivative and up to three derivatives. onCalculated
 * parses the coefficient as a double and the exponent as a whole number. It derives each next
 * coefficient by multiplying by the current exponent, lowers the exponent by one, and then appends
 * the rows. addResultRows picks the formatting of each term by exponent case, so that for
 * exponents 1 to 4 the terms are written without X^1 or X^0.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PowerFunction extends CalculationFragment {
    private double coefficient;
    private double antiderivativeCoefficient;
    private double firstDerivativeCoefficient;
    private double secondDerivativeCoefficient;
    private double thirdDerivativeCoefficient;
    /**
     * The exponents are long because Long.parseLong accepts only whole numbers; a decimal exponent
     * such as 2.5 throws NumberFormatException.
     */
    private long exponent;
    private long antiderivativeExponent;
    private long firstDerivativeExponent;
    private long secondDerivativeExponent;
    private long thirdDerivativeExponent;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Koeffizient) + " (a)", "", Double.toString(coefficient), "a"));
        items.add(new ResultRow("b", getString(R.string.Exponent), "", Long.toString(exponent), "b"));

        if(exponent == 1) items.add(new ResultRow("c", getString(R.string.Funktion), "", Double.toString(coefficient)+"*X", "a*X^b"));
        else items.add(new ResultRow("c", getString(R.string.Funktion), "", Double.toString(coefficient)+"*X^"+Long.toString(exponent), "a*X^b"));

        // An exponent of -1 integrates to a logarithm, since a/(b+1) would divide by zero.
        if(exponent == -1) items.add(new ResultRow("d", getString(R.string.Stammfunktion) +" (1. "+ getString(R.string.Aufleitung)+")", "", Double.toString(coefficient)+"*ln(|X|)","a*ln(|X|)"));
        else items.add(new ResultRow("d", getString(R.string.Stammfunktion) +" (1. "+ getString(R.string.Aufleitung)+")", "", Double.toString(antiderivativeCoefficient)+"*X^"+Long.toString(antiderivativeExponent),"a/(b+1)*X^(b+1)"));

        // Low exponents shorten the derivative terms (X^1 -> X, X^0 -> constant)
        if(exponent == 4) {
            // For b = 4 the third derivative has exponent 1, so it is printed as a plain *X term.
            items.add(new ResultRow("e", "1. " + getString(R.string.Ableitung), "", Double.toString(firstDerivativeCoefficient) + "*X^" + Long.toString(firstDerivativeExponent), "a*b*X^(b-1)"));
            items.add(new ResultRow("f", "2. " + getString(R.string.Ableitung), "", Double.toString(secondDerivativeCoefficient) + "*X^" + Long.toString(secondDerivativeExponent), "a*b*(b-1)*X^(b-2)"));
            items.add(new ResultRow("g", "3. " + getString(R.string.Ableitung), "", Double.toString(thirdDerivativeCoefficient) + "*X", "a*b*(b-1)*(b-2)*X^(b-3)"));
        }
        else if(exponent == 3) {
            // For b = 3 the second derivative is linear and the third is a constant; for example,
            // a = 1 gives 3.0*X^2, 6.0*X and 6.0.
            items.add(new ResultRow("e", "1. " + getString(R.string.Ableitung), "", Double.toString(firstDerivativeCoefficient)+"*X^"+Long.toString(firstDerivativeExponent), "a*b*X^(b-1)"));
            items.add(new ResultRow("f", "2. "+ getString(R.string.Ableitung), "", Double.toString(secondDerivativeCoefficient)+"*X", "a*b*(b-1)*X^(b-2)"));
            items.add(new ResultRow("g", "3. "+ getString(R.string.Ableitung), "", Double.toString(thirdDerivativeCoefficient),"a*b*(b-1)*(b-2)*X^(b-3)"));
        }
        else if(exponent == 2) {
            items.add(new ResultRow("e", "1. " + getString(R.string.Ableitung), "", Double.toString(firstDerivativeCoefficient)+"*X", "a*b*X^(b-1)"));
            items.add(new ResultRow("f", "2. " + getString(R.string.Ableitung), "", Double.toString(secondDerivativeCoefficient), "a*b*(b-1)*X^(b-2)"));
        } else if(exponent == 1) items.add(new ResultRow("e", "1. "+ getString(R.string.Ableitung), "", "" + Double.toString(firstDerivativeCoefficient),"a*b*X^(b-1)"));
        else {
            // Any other exponent, including negative ones and those above 4, shows all three
            // derivatives with explicit powers. For a = 1 and b = -2 these are -2.0*X^-3, 6.0*X^-4
            // and -24.0*X^-5.
            items.add(new ResultRow("e", "1. " + getString(R.string.Ableitung), "", Double.toString(firstDerivativeCoefficient)+"*X^"+Long.toString(firstDerivativeExponent), "a*b*X^(b-1)"));
            items.add(new ResultRow("f", "2. " + getString(R.string.Ableitung), "", Double.toString(secondDerivativeCoefficient)+"*X^"+Long.toString(secondDerivativeExponent), "a*b*(b-1)*X^(b-2)"));
            items.add(new ResultRow("g", "3. " + getString(R.string.Ableitung), "", Double.toString(thirdDerivativeCoefficient)+"*X^"+Long.toString(thirdDerivativeExponent), "a*b*(b-1)*(b-2)*X^(b-3)"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Before the first calculation every field is zero, so the initial rows show zero values.
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Koeffizient)+" (a)";
        hint4 = getString(R.string.Exponent);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        coefficient = Double.parseDouble(value1);
        exponent = Long.parseLong(value4);

        // A zero coefficient or exponent returns before any field is updated or any row is
        // appended.
        if(coefficient == 0 || exponent == 0) return;

        // The long sum exponent+1 is widened to double for the division, so b = -1 gives an
        // infinite value here instead of throwing. That value is never displayed, because the -1
        // case prints a logarithm instead. Example with a = 3 and b = 4: the antiderivative
        // coefficient is 3/5 = 0.6 with exponent 5.
        antiderivativeCoefficient = coefficient / (exponent+1);

        antiderivativeExponent = exponent+1;
        firstDerivativeCoefficient = coefficient*exponent;

        firstDerivativeExponent = exponent-1;
        // Each derivative coefficient multiplies the previous coefficient by the previous
        // exponent. For b = 1 or 2, one factor is zero, so every later coefficient is zero. With a
        // = 3 and b = 4 the chain runs 12, then 36, then 72.
        secondDerivativeCoefficient = firstDerivativeCoefficient*firstDerivativeExponent;

        secondDerivativeExponent = exponent-2;
        thirdDerivativeCoefficient = secondDerivativeCoefficient*secondDerivativeExponent;

        thirdDerivativeExponent = exponent-3;

        addResultRows();
    }
}
