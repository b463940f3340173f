/*
 * Converts a volume in one of eight units into all of them, with cubic meters as the common base.
 * onViewCreated builds rows from the zeroed fields, fills the unit list and sets up the spinner.
 * onCalculated reads the input, multiplies it by the selected unit's size in cubic meters, divides
 * that by each unit's size and rebuilds the rows. Each factor appears once per direction and once
 * in the row's formula text, and all three must agree.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class VolumeConverter extends CalculationFragment {


    /**
     * liters holds the value shown for both liters and cubic decimeters, which are
     * equal.
     */
    private double inputValue, cubicMeters, barrels, cubicFeet, liters, usGallons, usPints, cubicInches, cubicCentimeters;

    



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        buildResults();

        hint1 = "E1";

        title =  "E1";

        this.units = new String[]{
                text(R.string.Kubikmeter),
                text(R.string.Barrel),
                text(R.string.Kubikfuss),
                text(R.string.Liter) + " / " + text(R.string.Kubikdezimeter),
                text(R.string.Gallone),
                text(R.string.Pint),
                text(R.string.Kubikzoll),
                text(R.string.Kubikzentimeter)
        };

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Throws NumberFormatException for empty or non-numeric text.
        inputValue = Double.parseDouble(value1);

        // Convert the input to cubic meters first, then derive every other unit from it
        cubicMeters = inputValue;

        if (selectedUnit.equals(text(R.string.Kubikmeter))){
            cubicMeters = inputValue;
        }
        if (selectedUnit.equals(text(R.string.Barrel))){
            // Each factor is one unit's size in cubic meters. Example: 1 barrel becomes
            // 0.158987294928 m³, and dividing by the gallon factor below gives 42 gallons.
            cubicMeters = inputValue * 0.158987294928;
        }
        if (selectedUnit.equals(text(R.string.Kubikfuss))){
            cubicMeters = inputValue * 0.028316846592;
        }
        // The joined label must match the entry in units character for character, or this branch
        // never fires and the value is taken as cubic meters.
        if (selectedUnit.equals(text(R.string.Liter) + " / " + text(R.string.Kubikdezimeter))){
            cubicMeters = inputValue * 0.001;
        }
        if (selectedUnit.equals(text(R.string.Gallone))){
            cubicMeters = inputValue * 0.003785411784;
        }
        if (selectedUnit.equals(text(R.string.Pint))){
            // One US pint is an eighth of the gallon factor: 0.003785411784 / 8 = 0.000473176473.
            cubicMeters = inputValue * 0.000473176473;
        }
        if (selectedUnit.equals(text(R.string.Kubikzoll))){
            cubicMeters = inputValue * 0.0000163870640;
        }
        if (selectedUnit.equals(text(R.string.Kubikzentimeter))){
            cubicMeters = inputValue * 0.000001;
        }



        barrels = cubicMeters / 0.158987294928;
        cubicFeet = cubicMeters / 0.028316846592;
        // Liters and cubic centimeters are metric, so exact multiplications replace division by a
        // factor.
        liters = cubicMeters * 1000;
        usGallons = cubicMeters / 0.003785411784;
        usPints = cubicMeters / 0.000473176473;
        cubicInches = cubicMeters / 0.0000163870640;
        cubicCentimeters = cubicMeters * 1000000;


        buildResults();



    }

    /**
     * Values are shown unrounded; Double.toString switches to exponent notation below 10^-3 and
     * from 10^7 up, so 10 m³ shows cubic centimeters as 1.0E7.
     */
    private void buildResults(){
        items.add(new ResultRow("a", text(R.string.Kubikmeter), "m³", Double.toString(cubicMeters) , "a"));
        items.add(new ResultRow("b", text(R.string.Barrel), "bbl", Double.toString(barrels) , "a/0.158987294928"));
        items.add(new ResultRow("c", text(R.string.Kubikfuss), "cft", Double.toString(cubicFeet) , "a/0.028316846592"));
        items.add(new ResultRow("d", text(R.string.Liter) + " / " + text(R.string.Kubikdezimeter), "l / dm³", Double.toString(liters) , "a*1000"));
        items.add(new ResultRow("e", text(R.string.Gallone), "US liq. gal", Double.toString(usGallons) , "a/0.003785411784"));
        items.add(new ResultRow("f", text(R.string.Pint), "US liq. pt", Double.toString(usPints) , "a/0.000473176473"));
        items.add(new ResultRow("g", text(R.string.Kubikzoll), "cuin", Double.toString(cubicInches) , "a/0.000016387064"));
        items.add(new ResultRow("h", text(R.string.Kubikzentimeter), "cm³", Double.toString(cubicCentimeters) , "a*1000000"));
    }
}
