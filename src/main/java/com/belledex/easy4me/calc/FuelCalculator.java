/*
 * Computes fuel figures from four entries: consumption per 100 km, tank volume, price per liter
 * and planned distance. onViewCreated adds a first set of rows from the fields, which are still
 * 0.0, and sets the hints for input fields 1, 2, 4 and 5. onCalculated parses those same four
 * fields, derives six values and adds the rows again. addResultRows gives each value a one-letter
 * row id, and the formula text of each derived row is written in those letters, e.g. "b/a*100" for
 * the maximum range.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FuelCalculator extends CalculationFragment {

    private double neededTankVolume;
    private double neededFuel;
    private double routePrice;
    private double pricePer100km;
    private double fillPrice;
    private double maxRange;
    private double plannedDistance;
    private double pricePerLiter;
    private double consumption;
    private double tankVolume;

    /**
     * Derived values are rounded to three decimals with Math.round(x*1000)/1000.0, e.g. 833.3333
     * becomes 833.333. The four entered values are shown unrounded.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Verbrauchpro100km), "l/100km", Double.toString(consumption), "a"));
        items.add(new ResultRow("b", getString(R.string.Tankvolumen), "l", Double.toString(tankVolume), "b"));
        items.add(new ResultRow("c", getString(R.string.PreisproLiter), "1/l", Double.toString(pricePerLiter), "c"));
        items.add(new ResultRow("d", getString(R.string.GeplanteStrecke), "km", Double.toString(plannedDistance), "d"));
        items.add(new ResultRow("e", getString(R.string.MaxReichweite), "km", Double.toString(Math.round(maxRange * 1000) / 1000.0), "b/a*100"));
        items.add(new ResultRow("f", getString(R.string.PreisVolltanken), "", Double.toString(Math.round(fillPrice * 1000) / 1000.0), "b*c"));
        items.add(new ResultRow("g", getString(R.string.Preispro100km), "1/100km", Double.toString(Math.round(pricePer100km * 1000) / 1000.0), "a*c"));
        items.add(new ResultRow("h", getString(R.string.PreisfuergeplanteStrecke), "", Double.toString(Math.round(routePrice * 1000) / 1000.0), "d*(a/100)*c"));
        items.add(new ResultRow("i", getString(R.string.BenoetigterSprit), "l", Double.toString(Math.round(neededFuel * 1000) / 1000.0), "d*a/100"));
        items.add(new ResultRow("j", getString(R.string.BenoetigtesTankvolumen), "%", Double.toString(Math.round(neededTankVolume * 1000) / 1000.0), "d/e*100"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a|b";
        subtitle = "c|d";
        hint1 = getString(R.string.Verbrauchpro100km);
        hint2 = getString(R.string.Tankvolumen) + " [l]";
        hint4 = getString(R.string.PreisproLiter);
        hint5 = getString(R.string.GeplanteStrecke) + " [km]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        // Double.parseDouble throws NumberFormatException for text that is not a number, and this
        // method does not catch it.
        consumption = Double.parseDouble(value1);
        tankVolume = Double.parseDouble(value2);
        pricePerLiter = Double.parseDouble(value4);
        plannedDistance = Double.parseDouble(value5);

        // Example: 6 l/100km, 50 l, 1.8 per liter and 400 km give a range of 833.333 km, a fill
        // price of 90, 10.8 per 100 km, a route price of 43.2, 24 l of fuel and 48 percent of a
        // tank. maxRange must be set before neededTankVolume, which divides by it. A consumption
        // of 0 gives Infinity in double arithmetic, not an exception.
        maxRange = tankVolume / consumption * 100;
        fillPrice = tankVolume * pricePerLiter;
        pricePer100km = consumption * pricePerLiter;
        routePrice = plannedDistance * (consumption / 100) * pricePerLiter;
        neededFuel = plannedDistance * consumption / 100;
        neededTankVolume = plannedDistance / maxRange * 100;

        addResultRows();
    }

}
