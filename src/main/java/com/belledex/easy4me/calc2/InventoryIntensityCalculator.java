/*
 * Computes inventory intensity as inventory assets divided by total assets times 100, and shows
 * both inputs and the percentage as rows a to c. onViewCreated appends an initial set of rows and
 * sets hints for the first and fourth inputs. onCalculated parses them and appends rows holding
 * the result.
 */
package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class InventoryIntensityCalculator extends CalculationFragment {

    private double inventoryAssets;

    private double totalAssets;

    private double inventoryIntensity;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Vorratsvermoegen), "", Double.toString(inventoryAssets), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtvermoegen), "", Double.toString(totalAssets), "b"));
        items.add(new ResultRow("c", getString(R.string.Vorratsintensitaet), "%", Double.toString(inventoryIntensity), "a/b*100"));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Vorratsvermoegen);
        hint4 = getString(R.string.Gesamtvermoegen);


        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        inventoryAssets = Double.parseDouble(value1);
        totalAssets = Double.parseDouble(value4);
        // Inventory of 150 over total assets of 600 gives 25.0; the percentage is shown unrounded.
        inventoryIntensity = inventoryAssets/totalAssets*100;
        addResultRows();
    }
}
