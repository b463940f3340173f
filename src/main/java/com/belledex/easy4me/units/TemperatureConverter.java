/*
 * Converts a temperature given in one of eight scales into all of them, with Kelvin as the common
 * base. onViewCreated builds rows from the zeroed fields, lets the input accept signed decimals,
 * fills the unit list and sets up the spinner. onCalculated reads the input and maps it to Kelvin
 * through the branch whose localized unit name equals the selection. It then derives each scale
 * from Kelvin and rebuilds the rows. If no branch matches, the input is taken as Kelvin.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class TemperatureConverter extends CalculationFragment {


    private double inputValue, kelvin, celsius, fahrenheit, reaumur, rankine ,romer, delisle, newton;

    

    /**
     * Each value is rounded to three decimals: Math.round(x*1000) returns a long, which is cast
     * back to double and divided, so 212.00000001 becomes 212.0. The last argument restates
     * onCalculated's formula with a as Kelvin.
     */
    private void buildResults(){
        items.add(new ResultRow("a", text(R.string.Kelvin), "K", Double.toString( (double) (Math.round(kelvin*1000))/1000) , "a"));
        items.add(new ResultRow("b", text(R.string.Celsius), "°C", Double.toString( (double) (Math.round(celsius*1000))/1000 ) , "a-273.15"));
        items.add(new ResultRow("c", text(R.string.Fahrenheit), "°F", Double.toString( (double) (Math.round(fahrenheit*1000))/1000 ) , "a*9/5-459.67"));
        items.add(new ResultRow("d", text(R.string.Reaumur), "°Ré, °Re, °R", Double.toString( (double) (Math.round(reaumur*1000))/1000 ) , "(a-273.15)*4/5"));
        items.add(new ResultRow("e", text(R.string.Rankine), "°Ra", Double.toString( (double) (Math.round(rankine*1000))/1000 ) , "a*9/5"));
        items.add(new ResultRow("f", text(R.string.Romer), "°Rø", Double.toString( (double) (Math.round(romer*1000))/1000 ) , "(a-273.15)*21/40+7.5"));
        items.add(new ResultRow("g", text(R.string.Delisle), "°De", Double.toString( (double) (Math.round(delisle*1000))/1000 ) , "(373.15-a)*3/2"));
        items.add(new ResultRow("h", text(R.string.Newton), "°N", Double.toString( (double) (Math.round(newton*1000))/1000 ) , "(a-273.15)*0.33"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        buildResults();

        hint1 = "E1";

        title =  "E1";

        // Allow signed decimal input, temperatures can be negative
        input1.setKeyListener(new DigitsKeyListener(true, true));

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

        // Convert the input to Kelvin first, then derive every other unit from it
        kelvin = inputValue;

        if (selectedUnit.equals(text(R.string.Kelvin))){
            kelvin = inputValue;
        }
        if (selectedUnit.equals(text(R.string.Celsius))){
            kelvin = inputValue + 273.15;
        }
        if (selectedUnit.equals(text(R.string.Fahrenheit))){
            // Multiplying before dividing keeps the arithmetic in double; 5/9 on its own would be
            // integer division yielding 0. Example: 212 °F gives (212 + 459.67)*5/9 = 373.15 K.
            kelvin = (inputValue + 459.67)*5/9;
        }
        if (selectedUnit.equals(text(R.string.Reaumur))){
            kelvin = inputValue * 5/4 + 273.15;
        }
        if (selectedUnit.equals(text(R.string.Rankine))){
            kelvin = inputValue * 5/9;
        }
        if (selectedUnit.equals(text(R.string.Romer))){
            kelvin = (inputValue - 7.5)* 40/21 + 273.15;
        }
        if (selectedUnit.equals(text(R.string.Delisle))){
            // Delisle counts downward from the boiling point: 0 °De is 373.15 K and 150 °De is
            // 273.15 K.
            kelvin = 373.15 - inputValue * 2/3 ;
        }
        if (selectedUnit.equals(text(R.string.Newton))){
            // Newton puts 33 degrees between freezing and boiling, so 33 °N is 100 K above 273.15;
            // the reverse step below uses 0.33, which is 33/100.
            kelvin = inputValue * 100/33 + 273.15;
        }



        celsius = kelvin - 273.15 ;
        // Example: 373.15 K times 9/5 is 671.67, and minus 459.67 that gives 212 °F.
        fahrenheit = kelvin * 9/5 - 459.67;
        reaumur = (kelvin - 273.15) * 4/5;
        rankine = kelvin * 9/5;
        romer = (kelvin - 273.15) * 21/40 + 7.5;
        delisle = (373.15 - kelvin )* 3/2 ;
        newton = (kelvin - 273.15) * 0.33;


        buildResults();



    }
}
