/*
 * Takes a distance in kilometres and a duration in hours and gives the average speed and the time
 * per kilometre. onViewCreated sets the two hints and adds the initial rows, and onCalculated
 * parses both inputs, computes the results and appends the four rows again.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SpeedCalculator2 extends CalculationFragment {

    private double distance;
    private double hours;
    private double averageSpeed;
    private double minutesPerKm;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Strecke), "km", Double.toString(distance), "a"));
        items.add(new ResultRow("b", text(R.string.Zeit), "h", Double.toString(hours), "b"));
        items.add(new ResultRow("c", text(R.string.VDurchschnitt), "km/h", Double.toString(Math.round(averageSpeed * 1000) / 1000d), "a/b"));
        items.add(new ResultRow("d", text(R.string.Zeitprokm), "min", Double.toString(Math.round(minutesPerKm * 1000) / 1000d), "60*b/a"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Strecke) + " [km]";
        hint4 = text(R.string.Zeit) + " [h]";

        setupUnitSpinner();
    }
    
    @Override
    public void onCalculated() {
        readInputs();

        distance = Double.parseDouble(value1);
        hours = Double.parseDouble(value4);
        // For example, 10 km in 0.75 h gives 13.333 km/h.
        averageSpeed = distance / hours;
        // This converts hours to minutes and divides by the distance. For example, 0.75 * 60 / 10
        // = 4.5 min per km.
        minutesPerKm = hours * 60.0 / distance;

        addResultRows();
    }
}
