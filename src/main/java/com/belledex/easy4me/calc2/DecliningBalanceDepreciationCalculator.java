/*
 * Builds a year-by-year depreciation schedule whose yearly amount falls by a fixed step each year.
 * onCalculated parses the base value, the useful life and the planned residual value, then derives
 * the step from the sum of the year numbers 1..n. It appends one depreciation row and one
 * remaining-book-value row per year, then inserts four summary rows at the front of the list.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DecliningBalanceDepreciationCalculator extends CalculationFragment {

    private double remainingValue;

    private double initialValue;

    private double usefulLife;

    private double residualValue;

    private double degressionAmount;

    private double depreciationAmount;


    private void addResultRows()
    {

        // Rows go in at fixed indices 0 to 3, so the summary rows sit above the yearly rows that
        // onCalculated appends before this call.
        items.add(0, new ResultRow("a", getString(R.string.Bemessungswert), "", Double.toString(initialValue), "a"));
        items.add(1, new ResultRow("b", getString(R.string.Nutzungsdauer), "", Double.toString(usefulLife), "b"));
        items.add(2, new ResultRow("c", getString(R.string.GeplRestwert), "", Double.toString(residualValue), "c"));
        items.add(3, new ResultRow("d", getString(R.string.Degressionsbetrag), "", Double.toString(degressionAmount), "(a-c)/((b*(b+1))/2)"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
       addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Bemessungswert);
        hint4 = getString(R.string.Nutzungsdauer);
        // The life field takes digits only; the loop below casts the life to int to count its
        // years.
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint7 = getString(R.string.GeplRestwert);



        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        remainingValue = Double.parseDouble(value1);
        usefulLife = Double.parseDouble(value4);
        residualValue = Double.parseDouble(value7);

        // Returning here also skips addResultRows, so no rows are added.
        if(residualValue >= remainingValue)
            return; //Nothing is calculated if the residual value is bigger or equal to the value to be amortized

        // Step = (base - residual) / (n(n+1)/2); with base 1000, life 3 and residual 100 this is
        // 900 / 6 = 150.
        degressionAmount = (remainingValue-residualValue)/((usefulLife*(1+usefulLife))/2);
        // The base is saved here because remainingValue is reduced on each pass of the loop.
        initialValue = remainingValue;

        // Counting i down from the life gives the first year the largest share: 450, 300, then
        // 150, leaving book values 550, 250 and 100, which equals the residual. Each row is
        // numbered usefulLife-i+1, so the years run 1 to 3.
        for(int i = (int)usefulLife; i >= 1; i--)
        {
            depreciationAmount =  degressionAmount*i; // Calculate the depreciation amount in each year
            remainingValue -= depreciationAmount; //Calculate the "Restbuchwert" in each year
            items.add(new ResultRow("e"+Integer.toString((int)usefulLife-i+1),getString(R.string.Abschreibungsbetrag)+" # "+Integer.toString((int)usefulLife-i+1), "", Double.toString((double)Math.round(depreciationAmount*1000)/1000),""));
            items.add(new ResultRow("f"+Integer.toString((int)usefulLife-i+1), getString(R.string.Restbuchwert) + " # " + Integer.toString((int)usefulLife-i+1), "", Double.toString((double) Math.round(remainingValue*1000)/1000), ""));

        }

        addResultRows();
    }

}
