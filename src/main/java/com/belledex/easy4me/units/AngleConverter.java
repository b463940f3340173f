/*
 * Converts an angle given in one of seven units into all of them, using a fraction of a full turn
 * as the common base. onViewCreated first builds rows from the still-zero fields, then fills the
 * unit list and sets up the spinner. onCalculated later reads the input and converts it to turns.
 * It then derives every unit from that value and builds the rows again. The names in units must
 * stay identical to the strings onCalculated compares against, or no branch matches and the input
 * is treated as turns.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AngleConverter extends CalculationFragment {


    private double inputValue, fullTurns, radians, degrees, gradians, arcseconds, arcminutes, percent;

    /**
     * Kept as text because it holds either a rounded number or a localized "not defined" message;
     * it starts as "0.0" to match the zeroed numeric rows.
     */
    private String percentText = "0.0";



    /**
     * Appends one row per unit to the inherited items list; the last argument restates
     * onCalculated's arithmetic with a standing for the value in full turns.
     */
    private void buildResults(){
        items.add(new ResultRow("a", text(R.string.Vollwinkel), "2*PI rad, 360°, 400 gon, 24h", Double.toString(fullTurns) , "a"));
        items.add(new ResultRow("e", text(R.string.RadiantBogenmass), "rad", Double.toString(radians) , "a*2*PI"));
        items.add(new ResultRow("f", text(R.string.GradAltgrad), "°", Double.toString(degrees) , "a*360"));
        items.add(new ResultRow("g", text(R.string.Neugrad), "gon", Double.toString(gradians) , "a*400"));
        items.add(new ResultRow("h", text(R.string.BogenSekunden), "'', arcsec", Double.toString(arcseconds) , "a*360*60*60"));
        items.add(new ResultRow("i", text(R.string.BogenMinuten), "', arcmin", Double.toString(arcminutes) , "a*360*60"));
        items.add(new ResultRow("j", text(R.string.ProzentGeSt), "%", percentText, "100*tan(a*360)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        buildResults();

        hint1 = "E1";

        title =  "E1";

        this.units = new String[]{
                text(R.string.Vollwinkel),
                text(R.string.RadiantBogenmass),
                text(R.string.GradAltgrad),
                text(R.string.Neugrad),
                text(R.string.BogenSekunden),
                text(R.string.BogenMinuten),
                text(R.string.ProzentGeSt)
        };

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {

        readInputs();

        // Throws NumberFormatException for empty or non-numeric text.
        inputValue = Double.parseDouble(value1);

        // Express the input as a fraction of a full turn, then derive every other unit from it
        fullTurns = inputValue;

        if (selectedUnit.equals(text(R.string.Vollwinkel))){
            fullTurns = inputValue;
        }
        if (selectedUnit.equals(text(R.string.RadiantBogenmass))){
            fullTurns = inputValue / (2*Math.PI);
        }
        if (selectedUnit.equals(text(R.string.GradAltgrad))){
            fullTurns = inputValue / 360;
        }
        if (selectedUnit.equals(text(R.string.Neugrad))){
            fullTurns = inputValue / 400;
        }
        if (selectedUnit.equals(text(R.string.BogenSekunden))){
            fullTurns = inputValue / (360*60*60);
        }
        if (selectedUnit.equals(text(R.string.BogenMinuten))){
            fullTurns = inputValue / (360*60);
        }
        if (selectedUnit.equals(text(R.string.ProzentGeSt))){
            // A slope percentage is rise over run, so atan(p/100) gives the angle: 100 % becomes
            // atan(1) = 45°, which is 0.125 turns.
            fullTurns = Math.toDegrees(Math.atan(inputValue / 100)) / 360;
        }




        radians = fullTurns * 2 * Math.PI;
        degrees = fullTurns * 360;
        gradians = fullTurns * 400;
        arcseconds = 360 * 60 * 60 * fullTurns;
        arcminutes = 360 * 60 * fullTurns;
        // Math.tan takes radians, hence the step through degrees; near 90° the tangent grows
        // without bound.
        percent = Math.tan(Math.toRadians(fullTurns * 360)) * 100;


        // A slope percentage only exists below 90 degrees
        if(degrees < 90) {
            // Keeps two decimals: 30° gives tan = 0.57735, times 100 is 57.735, and
            // Math.round(5773.5) = 5774, so 57.74 is shown. Negative angles also take this branch.
            percentText = Double.toString((double) (Math.round(percent * 100)) / 100);
        }else{
            percentText = text(R.string.NichtDefiniert);
        }
        buildResults();



    }
}
