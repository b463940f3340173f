/*
 * Relates a wheel diameter in cm, chainring and sprocket tooth counts and a speed in km/h to the
 * cadence needed to hold that speed. onViewCreated shows zero rows and sets hint1, hint2, hint4
 * and hint5 for the quantities that onCalculated parses from value1, value2, value4 and value5.
 * onCalculated then derives diameter in inches, circumference, speed in m/s, wheel revolutions per
 * minute and cadence, in that order because each step feeds the next. Finally it appends rows for
 * all nine values.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class GearCalculator extends CalculationFragment {

    private double chainringTeeth;
    private double sprocketTeeth;
    private double wheelDiameter;
    private double wheelDiameterInches;
    private double wheelCircumference;
    private double speed;
    private double speedMps;
    private double wheelRpm;
    private double cadence;

    /**
     * The last argument of each row is its formula over the row keys, for example h is
     * g/(f/100)*60, and must match the arithmetic in onCalculated.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Durchmesser) + " (" + getString(R.string.Rad) + ")", "cm", Double.toString(wheelDiameter), "a"));
        items.add(new ResultRow("b", getString(R.string.Zaehne) + " (" + getString(R.string.Kettenblatt) + ")", "", Double.toString(chainringTeeth), "b"));
        items.add(new ResultRow("c", getString(R.string.Zaehne) + " (" + getString(R.string.Ritzel) + ")", "", Double.toString(sprocketTeeth), "c"));
        items.add(new ResultRow("d", getString(R.string.Geschwindigkeit), "km/h", Double.toString(speed), "d"));
        items.add(new ResultRow("e", getString(R.string.Durchmesser) + " (" + getString(R.string.Rad) + ") (" + getString(R.string.Zoll) + ")", "\"", Double.toString(wheelDiameterInches), "a/2.54"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Rad) + ")", "cm", Double.toString(wheelCircumference), "PI*a"));
        items.add(new ResultRow("g", getString(R.string.Geschwindigkeit) + " (" + getString(R.string.mps) + ")", "m/s", Double.toString(speedMps), "d/3.6"));
        items.add(new ResultRow("h", getString(R.string.WinkelV) + " (" + getString(R.string.Rad) + ")", "1/min", Double.toString(wheelRpm), "g/(f/100)*60"));
        items.add(new ResultRow("i", getString(R.string.Trittfrequenz), "1/min", Double.toString(cadence), "h*c/b"));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        addResultRows();

        title = "a|b";
        subtitle = "c|d";

        hint1 = getString(R.string.Durchmesser) + " (" + getString(R.string.Rad) + ") [cm]";
        hint2 = getString(R.string.Zaehne) + " (" + getString(R.string.Kettenblatt) + ")";
        hint4 = getString(R.string.Zaehne) + " (" + getString(R.string.Ritzel) + ")";
        hint5 = getString(R.string.Geschwindigkeit) + " [km/h]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        wheelDiameter = Double.parseDouble(value1);
        chainringTeeth = Double.parseDouble(value2);
        sprocketTeeth = Double.parseDouble(value4);
        speed = Double.parseDouble(value5);

        // Circumference is in cm and is divided by 100 below to get metres per revolution. Speed
        // in m/s divided by that gives revolutions per second, and the factor 60 turns it into
        // revolutions per minute.
        wheelDiameterInches = wheelDiameter / 2.54;
        wheelCircumference = Math.PI * wheelDiameter;
        speedMps = speed / 3.6;
        wheelRpm = (speedMps / (wheelCircumference / 100)) * 60;
        // Cadence scales wheel rpm by sprocket over chainring teeth. Example: 70 cm, 25.2 km/h, 50
        // and 25 teeth give a circumference of about 219.9 cm, 7 m/s, about 191.0 wheel rpm and a
        // cadence of about 95.5. Zero chainring teeth or zero diameter gives Infinity or NaN.
        cadence = wheelRpm * sprocketTeeth / chainringTeeth;

        addResultRows();
    }
}
