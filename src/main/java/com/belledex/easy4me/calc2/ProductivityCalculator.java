/*
 * Computes productivity as output divided by input and lists input, output and the ratio as rows a
 * to c. onViewCreated appends an initial set of rows and sets hints for the first and fourth
 * inputs. onCalculated parses them, divides and appends rows with the result.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ProductivityCalculator extends CalculationFragment {

    private double input;

    private double output;

    private double productivity;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Input), "", Double.toString(input), "a"));
        items.add(new ResultRow("b", getString(R.string.Output), "", Double.toString(output), "b"));
        // The ratio is rounded to three decimals by scaling by 1000, rounding and scaling back.
        items.add(new ResultRow("c", getString(R.string.Produktivitaet), "", Double.toString((double)Math.round(productivity*1000)/1000), "b/a"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Input);
        hint4 = getString(R.string.Output);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        input = Double.parseDouble(value1);
        output = Double.parseDouble(value4);
        // An output of 10 over an input of 4 gives 2.5; an input of 0 gives Infinity or NaN.
        productivity = output/input;
        addResultRows();
    }
}
