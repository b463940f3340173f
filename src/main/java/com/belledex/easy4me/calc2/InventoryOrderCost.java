/*
 * Finds an economic order quantity and then settles on a whole number of orders per period.
 * onCalculated parses four inputs and computes the unrounded optimum. It then tries the whole
 * order counts just above and below that optimum and keeps the cheaper one. Order value, freight,
 * storage and total cost all follow from that choice. Rows show the chosen figures with the
 * unrounded optimum in brackets.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class InventoryOrderCost extends CalculationFragment {
    // Inputs
    private double demand;
    private double fixedCost;
    private double unitPrice;
    private double holdingRate;
    // Outputs
    private double optimalOrderQuantity;
    private double ceilCycle;
    private double floorCycle;
    private double orderFrequency;
    private double ceilOrders;
    private double floorOrders;
    private double chosenOrders;
    private double orderValue;
    private double freightCost;
    private double storageCost;
    private double totalCost;
    private double chosenCycle;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.BedarffuerPeriode), "",
                Double.toString(demand), "a"));
        items.add(new ResultRow("b", text(R.string.Fixkosten) + " (" +
                text(R.string.Transportkosten) + ")", "",
                Double.toString(fixedCost), "b"));
        items.add(new ResultRow("c", text(R.string.Stueckpreis), "",
                Double.toString(unitPrice), "c"));
        items.add(new ResultRow("d", text(R.string.Bestandserhaltungszinssatz), "%",
                Double.toString(holdingRate), "d"));
        items.add(new ResultRow("e", text(R.string.OBestellmenge), "",
                Double.toString(Math.round(chosenCycle)) + " (" +
                        Double.toString(optimalOrderQuantity) + ")",
                "sqrt((200*a*b)/(c*d))"));
        items.add(new ResultRow("f", text(R.string.OBestellhaeufigkeit), "",
                Double.toString(chosenOrders) + " (" +
                        Double.toString(orderFrequency) + ")",
                "a/e"));
        items.add(new ResultRow("g", text(R.string.Bestellwert), "",
                Double.toString(orderValue), "a*c/f"));
        items.add(new ResultRow("h", text(R.string.Bezugskosten), "",
                Double.toString(freightCost), "b*f"));
        items.add(new ResultRow("i", text(R.string.Lagerkosten), "",
                Double.toString(storageCost), "(e/200)*c*d"));
        items.add(new ResultRow("j", text(R.string.GKosten), "",
                Double.toString(totalCost), "h+i"));
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        addResultRows();

        title = "a|b";
        subtitle = "c|d";

        hint1 = text(R.string.BedarffuerPeriode);
        hint2 = text(R.string.Fixkosten) + " (" + text(R.string.Transportkosten) + ")";
        hint4 = text(R.string.Stueckpreis);
        hint5 = text(R.string.Bestandserhaltungszinssatz) + " [%]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        demand = Double.parseDouble(value1);
        fixedCost = Double.parseDouble(value2);
        unitPrice = Double.parseDouble(value4);
        holdingRate = Double.parseDouble(value5);

        // The 200 equals 2 times 100, because holdingRate is entered in percent. The storage cost
        // formulas below use the same division by 200.
        optimalOrderQuantity = Math.sqrt(200*demand*fixedCost/(unitPrice*holdingRate));
        orderFrequency = demand/optimalOrderQuantity;
        // Adding or subtracting 0.5 before Math.round gives the two neighbouring whole counts:
        // 4.47 gives 5 and 4. A frequency below 0.5 makes floorOrders 0, so floorCycle and its
        // cost become infinite and the upper count wins.
        ceilOrders = Math.round(orderFrequency + 0.5);
        floorOrders = Math.round(orderFrequency - 0.5);
        ceilCycle = demand/ceilOrders;
        floorCycle = demand/floorOrders;

        // Pick the whole number of orders with the lower combined ordering and storage cost
        if (fixedCost*ceilOrders + (ceilCycle/200)*unitPrice*holdingRate <=
                fixedCost*floorOrders + (floorCycle/200)*unitPrice*holdingRate) {
            // With demand 1000, fixed cost 50, price 10 and rate 20, the optimum is about 223.6,
            // or 4.47 orders. Five orders and four orders both cost 450, and the tie goes to five
            // orders with a cycle of 200.
            chosenCycle = ceilCycle;
            chosenOrders = ceilOrders;
        } else {
            chosenCycle = floorCycle;
            chosenOrders = floorOrders;
        }

        // In that example the order value is 2000, freight 250, storage 200 and total 450.
        orderValue = demand * unitPrice / chosenOrders;
        freightCost = fixedCost*chosenOrders;
        storageCost = (chosenCycle/200)*unitPrice*holdingRate;
        totalCost = freightCost + storageCost;

        addResultRows();
    }

}
