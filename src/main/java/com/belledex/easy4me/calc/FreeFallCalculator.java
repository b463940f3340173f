/*
 * Takes a fall distance in metres and a constant acceleration in m/s² and gives the fall time from
 * rest and the final speed. onViewCreated sets the hints and adds the initial rows, and
 * onCalculated parses the inputs, computes both results and appends the four rows again.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FreeFallCalculator extends CalculationFragment {

    private double distance;
    private double acceleration;
    private double time;
    private double speed;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Strecke), "m", Double.toString(distance), "a"));
        items.add(new ResultRow("b", text(R.string.Beschleunigung), "m/s\u00B2", Double.toString(acceleration), "b"));
        items.add(new ResultRow("c", text(R.string.Zeit), "s", Double.toString(Math.round(time * 1000) / 1000d), "sqrt(2*a/b)"));
        items.add(new ResultRow("d", text(R.string.Geschwindigkeit), "km/h", Double.toString(Math.round(speed * 1000) / 1000d), "b*c*3.6"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = text(R.string.Strecke) + " [m]";
        hint4 = text(R.string.Beschleunigung) + " [m/s\u00B2]";

        setupUnitSpinner();
    }
    
    @Override
    public void onCalculated() {
        readInputs();

        distance = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value4);
        // Solves d = a·t²/2 for t. For example, 20 m at 9.81 m/s² gives sqrt(40 / 9.81) ≈ 2.019 s.
        time = Math.sqrt(distance * 2.0 / acceleration);
        // a·t gives the speed in m/s, and the factor 3.6 converts it to km/h. For example, 9.81 *
        // 2.019 ≈ 19.81 m/s, or about 71.31 km/h.
        speed = acceleration * time * 3.6;

        addResultRows();
    }
}
