/*
 * Computes the price elasticity of demand and the revenue change from a price and a sales figure
 * taken before and after a change. onCalculated parses four inputs, then derives percentage
 * changes and their ratio, then the combined revenue effect. Inputs and results are appended as
 * rows with ids a to h. onViewCreated appends the same rows first, with all values 0.0.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PriceElasticity extends CalculationFragment {
    private double priceBefore;
    private double priceAfter;
    private double salesBefore;
    private double salesAfter;

    private double priceChange;
    private double salesChange;
    private double elasticity;
    private double revenueChange;

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Preis) + " (" + getString(R.string.vorher) + ")", "",
                Double.toString(priceBefore), "a"));
        items.add(new ResultRow("b", getString(R.string.Preis) + " (" + getString(R.string.nachher) + ")", "",
                Double.toString(priceAfter), "b"));
        items.add(new ResultRow("c", getString(R.string.Verkaufszahlen) + " (" + getString(R.string.vorher) + ")", "",
                Double.toString(salesBefore), "c"));
        items.add(new ResultRow("d", getString(R.string.Verkaufszahlen) + " (" + getString(R.string.nachher) + ")", "",
                Double.toString(salesAfter), "d"));
        // Unlike the derived values in the other calculations here, rows e to h are shown
        // unrounded. Their formula text refers to earlier rows by id.
        items.add(new ResultRow("e", getString(R.string.Preisaenderung), "%",
                Double.toString(priceChange), "(b-a)/a*100"));
        items.add(new ResultRow("f", getString(R.string.Verkaufszahlenaenderung), "%",
                Double.toString(salesChange), "(d-c)/c*100"));
        items.add(new ResultRow("g", getString(R.string.Preiselastizitaet), "%",
                Double.toString(elasticity), "f/e"));
        items.add(new ResultRow("h", getString(R.string.Umsatzaenderung), "%",
                Double.toString(revenueChange), "(e+100)*(f+100)/100-100"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        // The ids a|b and c|d name the rows filled from inputs 1–2 and 4–5, whose hints are set
        // below.
        title = "a|b";
        subtitle = "c|d";
        hint1 = getString(R.string.Preis) + " (" + getString(R.string.vorher) +  ")";
        hint2 = getString(R.string.Preis) + " (" + getString(R.string.nachher) +  ")";
        hint4 = getString(R.string.Verkaufszahlen) + " (" + getString(R.string.vorher) +  ")";
        hint5 = getString(R.string.Verkaufszahlen) + " (" + getString(R.string.nachher) +  ")";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        priceBefore = Double.parseDouble(value1);
        priceAfter = Double.parseDouble(value2);
        salesBefore = Double.parseDouble(value4);
        salesAfter = Double.parseDouble(value5);

        // Example: price 10 to 12 gives (12-10)/10*100 = 20, and sales 100 to 90 give -10. A
        // before-value of 0 yields Infinity or NaN.
        priceChange = (priceAfter - priceBefore) / priceBefore * 100;
        salesChange = (salesAfter - salesBefore) / salesBefore * 100;
        // Continuing the example, -10 / 20 = -0.5. An unchanged price makes priceChange 0, so
        // elasticity becomes infinite or NaN.
        elasticity = salesChange / priceChange;
        // The revenue factor is the product of the price and sales factors. For the example, 120 *
        // 90 / 100 - 100 = 8, which matches revenue rising from 10*100 = 1000 to 12*90 = 1080.
        revenueChange = (priceChange + 100) * (salesChange + 100) / 100 - 100;

        addResultRows();
    }
}
