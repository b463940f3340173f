/*
 * Splits a total distance between two speeds a and b in proportion to them. It gives each side's
 * share, the ratio of the speeds and the time side a needs for its share. onViewCreated shows zero
 * rows and the three input hints. onCalculated parses both speeds and the distance, derives the
 * results into fields and appends the rows.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SpeedCalculator extends CalculationFragment {

    private double speedA;
    private double speedB;
    private double totalDistance;

    private double distanceA;
    private double distanceB;

    private double ratio;
    private double time;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Geschwindigkeit) + " (a)", "km/h", Double.toString(speedA), "a"));
        items.add(new ResultRow("b", getString(R.string.Geschwindigkeit) + " (b)", "km/h", Double.toString(speedB), "b"));
        items.add(new ResultRow("c", getString(R.string.Gesamtstrecke), "km", Double.toString(totalDistance), "c"));
        // The derived values are rounded to three decimals for display only, and the stored fields
        // keep full precision. The divisor 1000. keeps this a double division, because Math.round
        // returns a long.
        items.add(new ResultRow("d", getString(R.string.ZurueckgelegteStrecke) + " (a)", "km", Double.toString(Math.round(distanceA * 1000) / 1000.), "c/(1+b/a)"));
        items.add(new ResultRow("e", getString(R.string.ZurueckgelegteStrecke) + " (b)", "km", Double.toString(Math.round(distanceB * 1000) / 1000.), "c-d"));
        items.add(new ResultRow("f", getString(R.string.Verhaeltnis), "", Double.toString(Math.round(ratio * 1000) / 1000.), "a/b"));
        items.add(new ResultRow("g", getString(R.string.Zeit), "h", Double.toString(Math.round(time * 1000) / 1000.), "d/a"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Geschwindigkeit) + " (a) [km/h]";
        hint4 = getString(R.string.Geschwindigkeit) + " (b) [km/h]";
        hint7 = getString(R.string.Strecke) + " [km]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        speedA = Double.parseDouble(value1);
        speedB = Double.parseDouble(value4);
        totalDistance = Double.parseDouble(value7);

        // This equals c * a / (a + b). Example: a = 60, b = 40, c = 100 gives 100 / (40/60 + 1) =
        // 60, so distanceB is 40, the ratio is 1.5 and the time is 1 h.
        distanceA = totalDistance / (speedB / speedA + 1);
        distanceB = totalDistance - distanceA;

        ratio = speedA / speedB;
        time = distanceA / speedA;

        addResultRows();
    }
}
