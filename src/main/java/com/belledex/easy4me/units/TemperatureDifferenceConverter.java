/*
 * Converts a temperature difference rather than an absolute temperature, so each scale is only a
 * factor of the Kelvin difference and the zero offsets drop out. onViewCreated builds rows from
 * the zeroed fields, fills the unit list and sets up the spinner. onCalculated reads the input and
 * scales it to Kelvin through the branch matching the selected unit name. It then derives the
 * other scales from that and rebuilds the rows. An unmatched unit leaves the input as Kelvin.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TemperatureDifferenceConverter extends CalculationFragment {


    private double inputValue, kelvin, celsius, fahrenheit, reaumur, rankine ,romer, delisle, newton;

    

    /**
     * Rounds each value to three decimals via Math.round(x*1000)/1000; the formula texts use a as
     * the Kelvin difference.
     */
    private void buildResults(){
        items.add(new ResultRow("a", text(R.string.Kelvin), "K", Double.toString( (double) (Math.round(kelvin*1000))/1000) , "a"));
        items.add(new ResultRow("b", text(R.string.Celsius), "°C", Double.toString( (double) (Math.round(celsius*1000))/1000 ) , "a"));
        items.add(new ResultRow("c", text(R.string.Fahrenheit), "°F", Double.toString( (double) (Math.round(fahrenheit*1000))/1000 ) , "a*9/5"));
        items.add(new ResultRow("d", text(R.string.Reaumur), "°Ré, °Re, °R", Double.toString( (double) (Math.round(reaumur*1000))/1000 ) , "a*4/5"));
        items.add(new ResultRow("e", text(R.string.Rankine), "°Ra", Double.toString( (double) (Math.round(rankine*1000))/1000 ) , "a*9/5"));
        items.add(new ResultRow("f", text(R.string.Romer), "°Rø", Double.toString( (double) (Math.round(romer*1000))/1000 ) , "a*21/40"));
        items.add(new ResultRow("g", text(R.string.Delisle), "°De", Double.toString( (double) (Math.round(delisle*1000))/1000 ) , "-a*3/2"));
        items.add(new ResultRow("h", text(R.string.Newton), "°N", Double.toString( (double) (Math.round(newton*1000))/1000 ) , "a*0.33"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        buildResults();

        hint1 = "E1";

        title =  "E1";

        this.units = new String[]{
                text(R.string.Kelvin),
                text(R.string.Celsius),
                text(R.string.Fahrenheit),
                text(R.string.Reaumur),
                text(R.string.Rankine),
                text(R.string.Romer),
                text(R.string.Delisle),
                text(R.string.Newton)
        };

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Throws NumberFormatException for empty or non-numeric text.
        inputValue = Double.parseDouble(value1);

        // Express the difference in Kelvin first, then derive every other unit from it
        kelvin = inputValue;

        if (selectedUnit.equals(text(R.string.Kelvin))){
            kelvin = inputValue;
        }
        if (selectedUnit.equals(text(R.string.Celsius))){
            kelvin = inputValue;
        }
        if (selectedUnit.equals(text(R.string.Fahrenheit))){
            // Example: a rise of 18 °F is 18*5/9 = 10 K; putting inputValue first keeps 5/9 from
            // becoming integer division.
            kelvin = inputValue * 5/9;
        }
        if (selectedUnit.equals(text(R.string.Reaumur))){
            kelvin = inputValue * 5/4;
        }
        if (selectedUnit.equals(text(R.string.Rankine))){
            kelvin = inputValue * 5/9;
        }
        if (selectedUnit.equals(text(R.string.Romer))){
            kelvin = inputValue * 40/21;
        }
        if (selectedUnit.equals(text(R.string.Delisle))){
            // Delisle counts downward, so a positive Delisle difference is a drop in Kelvin: 3 °De
            // gives -2 K.
            kelvin = - inputValue * 2/3;
        }
        if (selectedUnit.equals(text(R.string.Newton))){
            kelvin = inputValue * 100/33;
        }



        // Celsius and Kelvin degrees have the same size, so a difference needs no 273.15 offset.
        celsius = kelvin;
        fahrenheit = kelvin * 9/5;
        reaumur = kelvin * 4/5;
        rankine = kelvin * 9/5;
        romer = kelvin * 21/40;
        delisle = - kelvin * 3/2;
        // 0.33 is the inverse of the 100/33 used above, so Newton values round-trip: 33 °N gives
        // 100 K, which gives 33 °N again.
        newton = kelvin * 0.33;


        buildResults();



    }
}
