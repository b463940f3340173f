/*
 * Compares two offers by price per unit of amount. onCalculated parses both prices and amounts and
 * works out the unit prices, three ratios, and the saving and surcharge percentages between the
 * two offers. It also picks the labels for the unit column of the two unit-price rows.
 * addResultRows then appends the table and rounds every derived figure to three decimals.
 * onViewCreated draws the table once before any calculation and names the inputs in slots 1, 2, 4
 * and 5, which are read back as value1, value2, value4 and value5.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PriceComparison extends CalculationFragment {

    private double priceA, priceB;
    private double amountA, amountB;
    private double unitPriceA, unitPriceB;
    private double priceRatio, amountRatio, unitPriceRatio;
    private double savingsPercent, premiumPercent;
    /**
     * Package-private labels that the comparison branches in onCalculated set; they go in the unit
     * column of rows e and f.
     */
    String cheapLabel;
    String expensiveLabel;

    private void addResultRows() {

        items.add(new ResultRow("a", getLabel(R.string.Preis) + " (a)", "", Double.toString(priceA), "a"));
        items.add(new ResultRow("b", getLabel(R.string.Preis) + " (b)", "", Double.toString(priceB), "b"));
        items.add(new ResultRow("c", getLabel(R.string.MengeGewicht) + " (a)", "", Double.toString(amountA), "c"));
        items.add(new ResultRow("d", getLabel(R.string.MengeGewicht) + " (b)", "", Double.toString(amountB), "d"));
        // Math.round(x*1000)/1000 keeps three decimals: 2.34567 becomes 2346, then 2.346. The cast
        // to double stops the division from truncating to a long.
        items.add(new ResultRow("e", getLabel(R.string.PreisprokgStueck) + " (a)", expensiveLabel, Double.toString((double) Math.round(unitPriceA*1000) / 1000), "a/c"));
        items.add(new ResultRow("f", getLabel(R.string.PreisprokgStueck) + " (b)", cheapLabel, Double.toString((double) Math.round(unitPriceB*1000) / 1000), "b/d"));
        items.add(new ResultRow("g", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Kaufpreis) + ")", "", Double.toString((double) Math.round(priceRatio*1000) / 1000), "a/b"));
        items.add(new ResultRow("h", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Inhalt1) + ")", "", Double.toString((double) Math.round(amountRatio*1000) / 1000), "c/d"));
        items.add(new ResultRow("i", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.PreisprokgStueck) + ")", "", Double.toString((double) Math.round(unitPriceRatio*1000) / 1000), "e/f"));
        items.add(new ResultRow("j", getLabel(R.string.Ersparnis), "%", Double.toString((double) Math.round(savingsPercent*1000) / 1000), "(1-1/(e/f))*100 || (1-1/(f/e))*100"));
        items.add(new ResultRow("k", getLabel(R.string.Aufpreis), "%", Double.toString((double) Math.round(premiumPercent*1000) / 1000), "(e/f-1)*100 || (f/e-1)*100"));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Generierung der Tabelle zur Anzeige
        addResultRows();
        title = "a|b";
        subtitle = "c|d";
        hint1 = getLabel(R.string.Preis) + " (a)";
        hint2 = getLabel(R.string.Preis) + " (b)";
        hint4 = getLabel(R.string.Inhalt) + " (a)";
        hint5 = getLabel(R.string.Inhalt) + " (b)";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        priceA = Double.parseDouble(value1);
        priceB = Double.parseDouble(value2);
        amountA = Double.parseDouble(value4);
        amountB = Double.parseDouble(value5);
        unitPriceA = priceA / amountA;
        unitPriceB = priceB / amountB;
        priceRatio = priceA / priceB;
        amountRatio = amountA / amountB;
        unitPriceRatio = unitPriceA / unitPriceB;
        // Both percentages divide the larger unit price by the smaller one, so for positive unit
        // prices neither is negative. Example: a at 3 for 2 (1.5) against b at 2 for 1 (2.0) takes
        // the second branch, giving a saving of (1 - 0.75) * 100 = 25 and a surcharge of (2/1.5 -
        // 1) * 100, about 33.333.
        if (unitPriceA > unitPriceB) {
            savingsPercent = (1 - (1 / (unitPriceA / unitPriceB))) * 100;
            premiumPercent = (unitPriceA / unitPriceB - 1) * 100;
            cheapLabel = getLabel(R.string.billigereAngebot);
            expensiveLabel = getLabel(R.string.teurereAngebot);
        }
        if (unitPriceA < unitPriceB) {
            savingsPercent = (1 - (1 / (unitPriceB / unitPriceA))) * 100;
            premiumPercent = (unitPriceB / unitPriceA - 1) * 100;
            expensiveLabel = getLabel(R.string.billigereAngebot);
            cheapLabel = getLabel(R.string.teurereAngebot);
        }
        // If either unit price is NaN, for example from 0/0, none of the three branches runs, and
        // the earlier percentages and labels stay.
        if (unitPriceA == unitPriceB) {
            savingsPercent = 0;
            premiumPercent = 0;
            expensiveLabel = getLabel(R.string.gleicheAngebote);
            cheapLabel = getLabel(R.string.gleicheAngebote);
        }
        addResultRows();
    }

}
