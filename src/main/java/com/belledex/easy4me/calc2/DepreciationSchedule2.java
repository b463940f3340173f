/*
 * Builds a declining-balance schedule that takes an initial value down to a planned residual over
 * whole years. onViewCreated adds the two input rows, sets three hints and limits the fourth input
 * to numbers. onCalculated derives a constant percentage rate, inserts an amount row and a value
 * row for each year, and then inserts the summary rows above them.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DepreciationSchedule2 extends CalculationFragment {
    // Inputs
    private double initialValue;
    private double usefulLife;
    private double residualValue;
    // Outputs
    private double depreciationAmount;
    private double remainingValue;
    private double degressionAmount;

    private void addResultRows() {
        items.add(0, new ResultRow("a", text(R.string.Bemessungswert), "",
                Double.toString(initialValue), "a"));
        items.add(1, new ResultRow("b", text(R.string.Nutzungsdauer), "",
                Double.toString(usefulLife), "b"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = text(R.string.Bemessungswert);
        hint4 = text(R.string.Nutzungsdauer);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint7 = text(R.string.GeplRestwert);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        remainingValue = Double.parseDouble(value1);
        usefulLife = Double.parseDouble(value4);
        residualValue = Double.parseDouble(value7);

        // Returns without adding rows when the residual is not below the initial value, because
        // the ratio would then be at least 1 and the rate zero or negative.
        if (residualValue >= remainingValue) return;
        // The starting value is copied here because the loop below lowers remainingValue each
        // year.
        initialValue = remainingValue;
        // With these rates the value shrinks to the residual after usefulLife steps. For example,
        // 1000 down to 250 over 2 years gives 0.25 to the power 1/2, which is 0.5, and so a rate
        // of 50 percent.
        degressionAmount = 100 * (1 - Math.pow(residualValue / initialValue,
                1.0 / usefulLife));

        // The loop counts down from the life cut to an int, so 2.7 runs two times. Because each
        // pair is inserted at positions 0 and 1, the rows for year 1 end up on top.
        for (int d = (int) usefulLife; d >= 1; d--) {
            // Dividing by 100/rate equals multiplying by rate/100, so 1000 at 50 percent gives
            // 500.
            depreciationAmount = remainingValue / (100.0/degressionAmount);
            remainingValue = remainingValue - depreciationAmount;
            items.add(0, new ResultRow("e" + Integer.toString(d),
                    text(R.string.Abschreibungsbetrag) + " # " + Integer.toString(d), "",
                    Double.toString((Math.round(depreciationAmount *1000)/1000.0)),""));
            items.add(1, new ResultRow("f" + Integer.toString(d),
                    text(R.string.Restbuchwert) + " # " + Integer.toString(d), "",
                    Double.toString((Math.round(residualValue *1000)/1000.0)),""));
            // From here residualValue accumulates the amounts; row "c" shows the planned residual
            // as entered.
            residualValue = residualValue + depreciationAmount;
        }

        items.add(0, new ResultRow("c", text(R.string.GeplRestwert), "",
                Double.toString(Double.parseDouble(value7)), "c"));
        items.add(1, new ResultRow("d", text(R.string.Abschreibungssatz), "%",
                Double.toString(degressionAmount), ""));

        addResultRows();
    }

}
