/*
 * Divides a per-unit contribution margin by a production time to get a relative contribution
 * margin, shown with both inputs as rows lettered a to c. onViewCreated appends rows built from
 * the still-zero fields and sets hints for the first and fourth inputs. onCalculated parses those
 * inputs, computes the ratio and appends the rows again.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ContributionMarginCalculator extends CalculationFragment {

    private double contributionMargin;

    private double productionTime;

    private double relativeContributionMargin;


    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Stueckdeckungsbeitrag), "", Double.toString(contributionMargin), "a"));
        items.add(new ResultRow("b", getString(R.string.Produktionszeit), "", Double.toString(productionTime), "b"));
        // The formula text names the other rows by their letters, so "a/b" reads as margin over
        // production time.
        items.add(new ResultRow("c", getString(R.string.RelativerStueckdeckungsbeitrag), "", Double.toString(relativeContributionMargin), "a/b"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Stueckdeckungsbeitrag);
        hint4 = getString(R.string.Produktionszeit);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        contributionMargin = Double.parseDouble(value1);
        productionTime = Double.parseDouble(value4);
        // A margin of 30 over a production time of 1.5 gives 20.0; the value is shown unrounded.
        relativeContributionMargin = contributionMargin/productionTime;
        addResultRows();
    }
}
