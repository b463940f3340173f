/*
 * Counts the numbers in a range that do not reach a palindrome within a chosen number of steps,
 * where each step adds the number's digit reversal. onCalculated walks every number from lower to
 * upper and appends one numbered row for each number that fails. It then inserts five summary rows
 * at the top of items: the two bounds, the step limit, the failure count and the failure share in
 * percent.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class PalindromeIteration extends CalculationFragment {
    long lower, upper, iterations;
    double share;
    int count, maxIterations, selection;
    BigInteger sum;

    private void addResultRows() {
        items.add(0, new ResultRow("a", label(R.string.GrenzeU), "", Long.toString(lower), "a"));
        items.add(1, new ResultRow("b", label(R.string.GrenzeO), "", Long.toString(upper), "b"));
        items.add(2, new ResultRow("c", label(R.string.Iterationen), "", Integer.toString(maxIterations), "c"));
        items.add(3, new ResultRow("d", label(R.string.ImWertebereich), "", Long.toString(count), ""));
        // The share is rounded to three decimals for display, so 12.34567 becomes 12346 / 1000 =
        // 12.346.
        items.add(4, new ResultRow("e", label(R.string.AnteilImWertebereich), "%", Double.toString(Math.round(share * 1000d) / 1000d), "d/((b-a)+1)*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        // The order of these spinner entries must match the switch in onCalculated, which maps
        // positions 0 to 4 to the limits 100, 200, 300, 500 and 1000.
        units = new String[]{label(R.string.Iterationen) + ": 100", label(R.string.Iterationen) + ": 200", label(R.string.Iterationen) + ": 300", label(R.string.Iterationen) + ": 500", label(R.string.Iterationen) + ": 1000"};
        hint1 = label(R.string.GrenzeU);
        // The plain number class has no signed or decimal flags, so the keyboard offers digits
        // only, which suits Long.parseLong below.
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = label(R.string.GrenzeO);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {
        selection = unitSpinner.getSelectedItemPosition();
        readInputs();

        lower = Long.parseLong(value1);
        upper = Long.parseLong(value4);

        // A range spanning more than 100000 numbers returns without adding any rows, which bounds
        // the work done per calculation.
        if (Math.abs(lower - upper) > 100000)
            return;

        switch (selection) {
            case 0:
                maxIterations = 100;
                break;
            case 1:
                maxIterations = 200;
                break;
            case 2:
                maxIterations = 300;
                break;
            case 3:
                maxIterations = 500;
                break;
            case 4:
                maxIterations = 1000;
                break;
        }

        // count starts at 1 because it doubles as the number of the next failure row. It is
        // lowered by one after the loop to give the total.
        count = 1;

        String w1, w2;
        for (long l = lower; l <= upper; ++l) {
            w1 = Long.toString(l);
            w2 = new StringBuilder(w1).reverse().toString();

            // add the reversed number until a palindrome appears or the limit is reached
            iterations = 0l;
            // At least one addition always happens, so a number that is already a palindrome still
            // goes through one sum. BigInteger keeps the sums exact as they grow. Example: 87
            // gives 165, 726, 1353 and then 4884, a palindrome after four steps, so no row is
            // added.
            do {
                ++iterations;

                sum = new BigInteger(w1).add(new BigInteger(w2));

                w1 = sum.toString();
                w2 = new StringBuilder(w1).reverse().toString();
            } while (!w1.equals(w2) && iterations < maxIterations);
            // The row id and the label both read the same count, and the post-increment raises it
            // only afterwards, so rows read # 1, # 2 and so on.
            if (!w1.equals(w2))
                items.add(new ResultRow(Integer.toString(count), "# " + Integer.toString(count++), "", Long.toString(l), ""));
        }
        --count;

        // The percentage uses the inclusive range size. If lower is above upper, the loop never
        // runs, count ends at 0 and the share is 0. Example: 3 failures in 1 to 1000 give 3 / 1000
        // * 100 = 0.3.
        share = (count / (Math.abs(upper - lower) + 1d)) * 100;

        addResultRows();
    }
}
