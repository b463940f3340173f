/*
 * Derives profit and a return rate from income and expenses entered in the first and fourth
 * inputs, and shows all four values as rows a to d. onViewCreated appends an initial set of rows
 * and sets the input hints. onCalculated parses the inputs, computes both figures and appends the
 * rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ProfitCalculator extends CalculationFragment {

    private double revenue;

    private double expenses;

    private double profit;

    private double returnRate;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Ertrag), "", Double.toString(revenue), "a"));
        items.add(new ResultRow("b", getString(R.string.Aufwand), "", Double.toString(expenses), "b"));
        items.add(new ResultRow("c", getString(R.string.Gewinn), "", Double.toString(profit), "a-b"));
        items.add(new ResultRow("d", getString(R.string.Rendite), "%", Double.toString(returnRate),"(a-b)/b*100"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Ertrag);
        hint4 = getString(R.string.Aufwand);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        revenue = Double.parseDouble(value1);
        expenses = Double.parseDouble(value4);
        profit = revenue - expenses;
        // The rate is measured against expenses, not income: income 150 and expenses 100 give a
        // profit of 50 and a rate of 50/100*100 = 50.0 percent.
        returnRate = (revenue - expenses)/expenses*100;
        addResultRows();
    }
}
