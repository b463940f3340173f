/*
 * Lists every integer multiple of a number between two whole-number bounds, with a summary block
 * above the list. On view creation only the four summary rows are built, because listed is still
 * false and the bounds are zero. onCalculated parses the inputs, orders the bounds, sets the
 * counter state and rebuilds the rows, so the calculation has to run before any multiples appear.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MultiplesList extends CalculationFragment {

    private double number;
    private long lowerBound, upperBound, index, multiple, count;
    /**
     * Stays false until the first successful calculation, so the initial row build skips the loop.
     */
    private boolean listed;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        subtitle = "b";
        footer = "c";
        hint1 = label(R.string.Zahl);
        hint4 = label(R.string.GrenzeU);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint7 = label(R.string.GrenzeO);
        input7.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        number = Double.parseDouble(value1);
        lowerBound = Long.parseLong(value4);
        upperBound = Long.parseLong(value7);
        // Swapping lets the user enter the bounds in either order, so 7 and 2 are treated as 2 to
        // 7.
        if(lowerBound > upperBound) {long t = lowerBound; lowerBound = upperBound; upperBound = t;}

        // The range is inclusive at both ends, so bounds 2 and 4 give a count of 3.
        count = (upperBound) - (lowerBound) + 1;
        // The running row number restarts at 1 for every calculation.
        index = 1;
        listed = true;

        addResultRows();
    }

    private void addResultRows() {
        if (listed)
            for (multiple = lowerBound; multiple <= upperBound; multiple++) {
                // Both index arguments are evaluated before the increment takes effect, so each
                // row shows the same number twice; with number 3 and bounds 2 to 4, the rows are
                // #1 (a*2) 6.0, #2 (a*3) 9.0 and #3 (a*4) 12.0.
                items.add(new ResultRow(Long.toString(index), "# " + Long.toString(index++) + " (a*" + Long.toString(multiple) + ")", "", Double
                        .toString(number * multiple), "a*" + Long.toString(multiple)));
            }
        // Input and summary rows go above the listed multiples
        items.add(0, new ResultRow("a", label(R.string.Zahl), "", Double.toString(number), "a"));
        // Inserting at fixed positions 0 to 3 places these rows ahead of the multiples already
        // appended, whatever their number.
        items.add(1, new ResultRow("b", label(R.string.GrenzeU), "", Long.toString(lowerBound), "b"));
        items.add(2, new ResultRow("c", label(R.string.GrenzeO), "", Long.toString(upperBound), "c"));
        items.add(3, new ResultRow("d", label(R.string.Vielfache)+" ("+label(R.string.gesamt)+")", "", Long.toString(count), "c-b+1"));
    }
}
