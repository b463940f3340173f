/*
 * Turns the number of orders received and offers given into an offer success rate, plus the
 * percentage increase that would lift that rate to 100. onViewCreated appends rows from the
 * still-unset fields and sets hints for the first and fourth inputs. onCalculated parses both
 * inputs, computes the rate before the increase, which depends on it, and appends the four rows.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class OrderSuccessRateCalculator extends CalculationFragment {

    private double ordersReceived;

    private double offersGiven;

    private double successRate;

    private double percentIncrease;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.ErhalteneAuftraege), "", Double.toString(ordersReceived), "a"));
        items.add(new ResultRow("b", getString(R.string.AbgegebeneAngebote), "", Double.toString(offersGiven), "b"));
        items.add(new ResultRow("c", getString(R.string.Angebotserfolg), "%", Double.toString(successRate), "a/b*100"));
        items.add(new ResultRow("d", getString(R.string.MSteigerung), "%", Double.toString(percentIncrease), "100*(100/c-1)"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.ErhalteneAuftraege);
        hint4 = getString(R.string.AbgegebeneAngebote);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        ordersReceived = Double.parseDouble(value1);
        offersGiven = Double.parseDouble(value4);
        // 20 orders from 80 offers give 20/80*100 = 25.0 percent.
        successRate = ordersReceived/offersGiven*100;
        // With a rate of 25, 100*(100/25-1) = 300, since raising 25 by 300 percent reaches 100; a
        // rate of 0 yields Infinity.
        percentIncrease = 100*(100/successRate-1);
        addResultRows();
    }
}
