/*
 * Runs the reverse-and-add process on a whole number entered by the user, listing each addition as
 * a numbered row. It then reports how many steps were needed to reach a palindrome, or that none
 * appeared within 1000 steps. onViewCreated shows three summary rows with placeholder values.
 * onCalculated iterates, fills the three summary text fields and inserts the summary rows at the
 * top.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class LychrelCalculator extends CalculationFragment
{
    long number;
    long iterations;
    BigInteger sum;

    String iterationsText;
    String lychrelText;
    String resultText;

    private void addResultRows()
    {
        // Inserting at positions 0 to 2 places the summary above the iteration rows, which
        // onCalculated appends to the end of the list.
        items.add(0, new ResultRow("a", getString(R.string.Eingabe), "", Long.toString(this.number), "a"));
        items.add(1, new ResultRow("b", getString(R.string.Iterationen), "", iterationsText, ""));
        items.add(2, new ResultRow("c", getString(R.string.Palindrom), lychrelText, resultText, ""));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        this.iterationsText = "0";
        this.lychrelText = "";
        this.resultText = "0";

        this.addResultRows();

        this.hint1 = "a";
        this.title = "a";

        // A plain number input type with no sign flag keeps a minus sign out. A minus would end up
        // last in the reversed string, and new BigInteger would reject it.
        this.input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        this.readInputs();

        this.number = Long.parseLong(this.value1);
        this.iterations = 0L;

        String left = Long.toString(this.number);
        String right = new StringBuilder(left).reverse().toString();

        // Reverse and add until a palindrome appears, giving up after 1000 iterations
        do
        {
            // The do-while always runs at least one step, even when the input is already a
            // palindrome: 121 becomes 121 + 121 = 242 after one iteration.
            this.iterations++;

            items.add(new ResultRow(Long.toString(this.iterations), getString(R.string.Iteration) + " " + Long.toString(this.iterations), "", left + " + " + right, ""));

            // The sums are held as BigInteger because they can outgrow the range of a long well
            // before 1000 iterations. A reversed trailing zero is harmless: "10" reverses to "01",
            // which BigInteger reads as 1.
            BigInteger leftNumber = new BigInteger(left);
            BigInteger rightNumber = new BigInteger(right);

            this.sum = leftNumber.add(rightNumber);
            left = this.sum.toString();
            right = new StringBuilder(left).reverse().toString();
        }
        while (!left.equals(right) && this.iterations < 1000);

        // For example, 56 + 65 = 121 stops after one iteration with result 121. Reaching the cap
        // is reported as no palindrome found, and the adapter is cleared before the summary rows
        // are added.
        if (this.iterations == 1000)
        {
            this.iterationsText = "1000+";
            this.lychrelText = getString(R.string.KandidatLychrel);
            this.resultText = getString(R.string.KeinsGefunden);

            resultAdapter.clear();
        }
        else
        {
            this.iterationsText = Long.toString(this.iterations);
            this.lychrelText = "";
            this.resultText = this.sum.toString();
        }

        this.addResultRows();
    }
}
