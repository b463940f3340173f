/*
 * Computes 2 to the power of a set's element count, which is the number of its subsets, along with
 * that number's decimal digit count. onCalculated validates the count and seeds power with 2.
 * computeResults then raises it and appends rows, either directly or through a ComputeTask for
 * large counts.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class PowerCalc extends ComputeFragment
{
    private int elementCount;
    private BigInteger power;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Elemente) + " (" + getString(R.string.Anzahl) + ")", "", Integer.toString(elementCount), "a"));
        items.add(new ResultRow("b", getString(R.string.AnzahlStellen), "", Integer.toString(power.toString().length()), ""));
        items.add(new ResultRow("c", getString(R.string.Kardinalitaet), "", power.toString(), "2^a"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Seeded with zero so the initial rows can call toString on power before any calculation.
        power = BigInteger.ZERO;
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Elemente) + " (" + getString(R.string.Anzahl) + ")";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        elementCount = Integer.parseInt(value1);

        if (elementCount < 0 || elementCount > 5000000)
            return;

        power = BigInteger.valueOf(2);

        // large exponents are computed in a background task
        if (elementCount < 50000)
            computeResults();
        else
            new ComputeTask().execute("");
    }

    @Override
    public void computeResults()
    {
        // Replaces the seed 2 with 2^count; e.g. 10 gives 1024, shown with 4 digits, and a count
        // of 0 gives 1.
        power = power.pow(elementCount);
        addResultRows();
    }
}
