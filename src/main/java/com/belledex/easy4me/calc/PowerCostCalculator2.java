/*
 * Works out the electricity use and cost of a system producing points per day (PPD), both for
 * running all day and for the hours entered per day. The four inputs are PPD at 24 hours, system
 * wattage, daily hours and electricity price. onCalculated derives consumption and cost per day
 * and per year, points per year, the percentage by which 24 hours exceed the daily hours, and
 * points per kWh, then adds the rows. The fields keep full precision; addResultRows rounds only
 * for display.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PowerCostCalculator2 extends CalculationFragment {

    /**
     * The first four fields come from value1, value2, value4 and value5; onCalculated derives the
     * rest, and all start at 0.0.
     */
    private double ppd24h;				
    private double wattage;				
    private double hoursPerDay;				
    private double electricityPrice;				
    private double ppdAtHours;
    private double kwhPerDay24h;
    private double kwhPerDayAtHours;  
    private double kwhPerYear24h;
    private double kwhPerYearAtHours;
    private double costPerDay24h;
    private double costPerDayAtHours;
    private double costPerYear24h;
    private double costPerYearAtHours;
    private double ppjFull;
    private double ppjAtHours;
    private double percentIncrease;
	private double efficiency;


    private void addResultRows() {

		// The last argument gives the formula in terms of row letters, so "f*365" means the value
		// of row f times 365.
		items.add(new ResultRow("a", getString(R.string.PPD) + " (@24/7)", "PPD", Double.toString(ppd24h), "a"));
		items.add(new ResultRow("b", getString(R.string.Stromverbrauch) + " (" + getString(R.string.System) + ")", "W", Double.toString(wattage), "b"));
		items.add(new ResultRow("c", getString(R.string.NutzungsdauerTag), "h", Double.toString(hoursPerDay), "c"));
		items.add(new ResultRow("d", getString(R.string.Strompreis), "", Double.toString(electricityPrice), "d"));

		// This rounding is for display only: kWh to three decimals, costs and percentages to two,
		// points to whole numbers.
		items.add(new ResultRow("e", getString(R.string.PPD) + " (@" + Double.toString(Math.round(hoursPerDay*100)/100d) + "/7)", "PPD", Double.toString(Math.round(ppdAtHours)), "a*c/24"));

		items.add(new ResultRow("f", getString(R.string.VerbrauchproTag) + " (@24/7)", "kWh", Double.toString(Math.round(kwhPerDay24h*1000d)/1000d), "b*24/1000"));
		items.add(new ResultRow("g", getString(R.string.VerbrauchproTag) + " (@" + Double.toString(Math.round(hoursPerDay*100)/100d) + "/7)", "kWh", Double.toString(Math.round(kwhPerDayAtHours*1000d)/1000d), "b*c/1000"));

		items.add(new ResultRow("h", getString(R.string.VerbrauchproJahr) + " (@24/7)", "kWh", Double.toString(Math.round(kwhPerYear24h*1000d)/1000d), "f*365"));		
		items.add(new ResultRow("i", getString(R.string.VerbrauchproJahr) + " (@" + Double.toString(Math.round(hoursPerDay*100)/100d) + "/7)", "kWh", Double.toString(Math.round(kwhPerYearAtHours*1000d)/1000d), "g*365"));		

		items.add(new ResultRow("j", getString(R.string.KostenproTag) + " (@24/7)", "", Double.toString(Math.round(costPerDay24h*100)/100d), "f*d"));
		items.add(new ResultRow("k", getString(R.string.KostenproTag) + " (@" + Double.toString(Math.round(hoursPerDay*100)/100d) + "/7)", "", Double.toString(Math.round(costPerDayAtHours*100)/100d), "g*d"));

		items.add(new ResultRow("l", getString(R.string.KostenproJahr) + " (@24/7)", "", Double.toString(Math.round(costPerYear24h*100)/100d), "h*d"));		
		items.add(new ResultRow("m", getString(R.string.KostenproJahr) + " (@" + Double.toString(Math.round(hoursPerDay*100)/100d) + "/7)", "", Double.toString(Math.round(costPerYearAtHours*100)/100d), "i*d"));		

		items.add(new ResultRow("n", getString(R.string.PPJ) + " (@24/7)", "", Double.toString(Math.round(ppjFull)), "a*365"));
		items.add(new ResultRow("o", getString(R.string.PPJ) + " (@" + Double.toString(Math.round(hoursPerDay*100)/100d) + "/7)", "", Double.toString(Math.round(ppjAtHours)), "e*365"));

		items.add(new ResultRow("p", getString(R.string.MSteigerung), "%", Double.toString(Math.round(percentIncrease*100)/100d), "100*((24/c)-1)"));

		items.add(new ResultRow("q", getString(R.string.Effizienz), "P/kWh", Double.toString(Math.round(efficiency*100)/100d), "a/f"));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

		title = "a|b";
		subtitle = "c|d";
		hint1 = getString(R.string.PPD) + " (@24/7) [PPD]";
		hint2 = getString(R.string.Stromverbrauch) + " (" + getString(R.string.System) + ") [W]";
		hint4 = getString(R.string.NutzungsdauerTag) + " [h]";
		hint5 = getString(R.string.Strompreis);

        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {
        readInputs();

        ppd24h = Double.parseDouble(value1);
		wattage = Double.parseDouble(value2);
		hoursPerDay = Double.parseDouble(value4);
		electricityPrice = Double.parseDouble(value5);

		// More than 24 hours returns before any row is added, so the previous results stay shown.
		if (hoursPerDay > 24)
			return;

		// Example: 1,000,000 PPD, 300 W, 12 h and a price of 0.30 give 500,000 PPD here. They also
		// give 7.2 and 3.6 kWh per day, 2628 and 1314 kWh per year, costs of 2.16 and 1.08 per
		// day, and 788.40 and 394.20 per year.
		ppdAtHours = ppd24h * hoursPerDay / 24;

		kwhPerDay24h = wattage * 24 / 1000; 
		kwhPerDayAtHours = wattage * hoursPerDay / 1000; 

		kwhPerYear24h = kwhPerDay24h * 365;
		kwhPerYearAtHours = kwhPerDayAtHours * 365;

		costPerDay24h = kwhPerDay24h * electricityPrice;
		costPerDayAtHours = kwhPerDayAtHours * electricityPrice;

		costPerYear24h = kwhPerYear24h * electricityPrice;
		costPerYearAtHours = kwhPerYearAtHours * electricityPrice;

		ppjFull = ppd24h * 365;
		ppjAtHours = ppdAtHours * 365;

		// With 12 hours, (24/12 − 1) × 100 = 100 %; 0 hours gives Infinity, because double
		// division does not throw.
		percentIncrease = ((24/hoursPerDay)-1)*100;

		// Uses the 24-hour consumption, so the example gives 1,000,000 / 7.2 ≈ 138,888.89 points
		// per kWh whatever the hours; 0 W gives Infinity, or NaN when PPD is also 0.
		efficiency = ppd24h / kwhPerDay24h;

        addResultRows();
    }


}
