/*
 * Converts a mass typed in one of twelve units into all twelve and shows them as result rows.
 * onViewCreated adds the first rows and fills the spinner list. onCalculated parses the input,
 * reduces it to kilograms with a factor for each unit, then applies the inverse of those factors
 * to kilograms before appending rows.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MassConverter extends CalculationFragment {

    private double inputValue;
    /**
     * Shared base of the conversion. Each unit's factor appears twice, once turning input into
     * kilograms and once turning kilograms back out, and both uses must change together.
     */
    private double kilograms;
    private double milligrams;
    private double grams;
    private double tonnes;
    private double grains;
    private double carats;
    private double ounces;
    private double troyOunces;
    private double pounds;
    private double quarters;
    private double stonesUs;
    private double stonesUk;

    /**
     * Appends twelve rows in the same order as the spinner units, reading the fields as they
     * stand; before the first calculation every value is 0.0.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.kg), "kg", Double.toString(kilograms), "a"));
        items.add(new ResultRow("b", label(R.string.mg), "mg", Double.toString(milligrams), "a*10^6"));
        items.add(new ResultRow("c", label(R.string.g), "g", Double.toString(grams), "a*1000"));
        items.add(new ResultRow("d", label(R.string.Tonne), "t", Double.toString(tonnes), "a/1000"));
        items.add(new ResultRow("e", label(R.string.Grain), "gr", Double.toString(grains), "a/0.00006479891"));
        items.add(new ResultRow("f", label(R.string.Karat), "car, ct", Double.toString(carats), "a*5000"));
        items.add(new ResultRow("g", label(R.string.Unze), "oz.", Double.toString(ounces), "a/0.02835"));
        items.add(new ResultRow("h", label(R.string.Feinunze), "oz. tr.", Double.toString(troyOunces), "a/0.0311"));
        items.add(new ResultRow("i", label(R.string.Pfund), "Pound, lbs", Double.toString(pounds), "a/0.45359243"));
        items.add(new ResultRow("j", label(R.string.Quarter), "", Double.toString(quarters), "a/12.70058636"));
        items.add(new ResultRow("k", label(R.string.Stone) + " (US)", "", Double.toString(stonesUs), "a/5.669904625"));
        items.add(new ResultRow("l", label(R.string.Stone) + " (UK)", "", Double.toString(stonesUk), "a/6.35029318"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        hint1 = "E1";
        title = "E1";

        // These labels are the strings onCalculated compares selectedUnit against. The two stone
        // entries differ only by their (US) and (UK) endings, which the tests must repeat exactly.
        units = new String[]{
                label(R.string.kg),
                label(R.string.mg),
                label(R.string.g),
                label(R.string.Tonne),
                label(R.string.Grain),
                label(R.string.Karat),
                label(R.string.Unze),
                label(R.string.Feinunze),
                label(R.string.Pfund),
                label(R.string.Quarter),
                label(R.string.Stone) + " (US)",
                label(R.string.Stone) + " (UK)"
        };
        setupUnitSpinner();

    }


    @Override
    public void onCalculated() {
        readInputs();

        // Text that is not a number makes Double.parseDouble throw NumberFormatException.
        inputValue = Double.parseDouble(value1);

        // Normalize the input to kilograms; every other unit is derived from that
        kilograms = inputValue;
        // These are independent ifs: when no label matches, the default above keeps the value as
        // kilograms.
        if (selectedUnit.equals(label(R.string.kg))) {
            kilograms = inputValue;
        }
        if (selectedUnit.equals(label(R.string.mg))) {
            kilograms = inputValue / Math.pow(10, 6);
        }
        if (selectedUnit.equals(label(R.string.g))) {
            kilograms = inputValue / 1000;
        }
        if (selectedUnit.equals(label(R.string.Tonne))) {
            kilograms = inputValue * 1000;
        }
        if (selectedUnit.equals(label(R.string.Grain))) {
            // One grain is 6.479891e-5 kg here, so 1000 grains become 0.06479891 kg.
            kilograms = inputValue * 6.479891e-5;
        }
        // Dividing by 5000 makes one carat 0.0002 kg, that is 0.2 g.
        if (selectedUnit.equals(label(R.string.Karat))) {
            kilograms = inputValue / 5000;
        }
        if (selectedUnit.equals(label(R.string.Unze))) {
            kilograms = inputValue * 0.02835;
        }
        if (selectedUnit.equals(label(R.string.Feinunze))) {
            kilograms = inputValue * 0.0311;
        }
        if (selectedUnit.equals(label(R.string.Pfund))) {
            kilograms = inputValue * 0.45359243;
        }
        if (selectedUnit.equals(label(R.string.Quarter))) {
            kilograms = inputValue * 12.70058636;
        }
        if (selectedUnit.equals(label(R.string.Stone) + " (US)")) {
            kilograms = inputValue * 5.669904625;
        }
        if (selectedUnit.equals(label(R.string.Stone) + " (UK)")) {
            kilograms = inputValue * 6.35029318;
        }

        // The reverse direction uses the inverse of each input factor, so entering 1 Pfund gives
        // 0.45359243 kg and about 1.0 pounds again.
        milligrams = kilograms * Math.pow(10, 6);
        grams = kilograms * Math.pow(10, 3);
        tonnes = kilograms / 1000;
        grains = kilograms / 6.479891e-5;
        carats = kilograms * 5000;
        ounces = kilograms / 0.02835;
        troyOunces = kilograms / 0.0311;
        pounds = kilograms / 0.45359243;
        quarters = kilograms / 12.70058636;
        stonesUs = kilograms / 5.669904625;
        stonesUk = kilograms / 6.35029318;


        // New rows carry the fields just computed for this input.
        addResultRows();
    }

}
