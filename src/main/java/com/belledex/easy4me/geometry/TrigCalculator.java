/*
 * Computes the trigonometric values of one number from the first input, read by the spinner
 * position as degrees, a ratio, radians or a multiple of PI. onCalculated stores the mode, parses
 * the input, fills the shared result fields for that mode and then calls addResultRows.
 * addResultRows turns those same fields into result rows whose labels and count depend on the
 * mode. onViewCreated also calls addResultRows before any calculation, so the first rows show the
 * fields' default values with mode 0.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Kreisfunktion: Trigonometrische Funktion
 */
public class TrigCalculator extends CalculationFragment {

    // Eingabe
    int mode = 0; // 0: Winkel, 1: Verhältnis, 2: Radiant/Bogenmaß, 3: PI*mal/Bogenmaß
    /**
     * The number as typed, kept unchanged so that mode 3 can show the PI factor next to the
     * converted radians.
     */
    private double input;
    /**
     * Starts as a copy of input and is converted only in mode 3; in modes 0 and 1 it still holds
     * the degrees or the ratio, which the first row displays.
     */
    private double radians;

    // Ergebnisse
    private double sine;
    /**
     * In mode 1, sine, cosine and tangent instead hold arcsin, arccos and arctan of the input in
     * degrees; cotangent, secant and cosecant are not set there and keep earlier values, which
     * mode 1 does not display.
     */
    private double cosine;
    private double tangent;
    private double cotangent;
    private double secant;
    private double cosecant;

    // Ergebnis anzeigen
    private void addResultRows() {
        // Ergebnis Verhältnis zu Winkel anzeigen
        if (mode == 1) {
            items.add(new ResultRow("a", getString(R.string.Verhaeltnis), "", Double.toString(radians), "a"));
            // For a ratio outside -1..1, asin and acos give NaN, and Math.round turns NaN into 0,
            // so these rows then show 0.0.
            items.add(new ResultRow("b", getString(R.string.Asin), "°", Double.toString(Math.round(sine * 1000) / 1000.0), "arcsin(a), sin(a)^(-1)"));
            items.add(new ResultRow("c", getString(R.string.Acos), "°", Double.toString(Math.round(cosine * 1000) / 1000.0), "arccos(a), cos(a)^(-1)"));
            items.add(new ResultRow("d", getString(R.string.Atan), "°", Double.toString(Math.round(tangent * 1000) / 1000.0), "arctan(a), tan(a)^(-1)"));
        }
        // Ergebnisse für Winkel
        if (mode == 0) {
            items.add(new ResultRow("a", getString(R.string.Winkel), "°", Double.toString(radians), "a"));
            // sin(30°) is 0.49999999999999994; times 1000 that rounds to 500, and dividing by
            // 1000.0 shows 0.5.
            items.add(new ResultRow("b", getString(R.string.Sin) + " (" + getString(R.string.Gegenkathete) + " / " + getString(R.string.Hypotenuse) + ")", "", Double.toString(Math.round(sine * 1000) / 1000.0), "sin(a), cos(90-a)"));
            items.add(new ResultRow("c", getString(R.string.Cos) + " (" + getString(R.string.Ankathete) + " / " + getString(R.string.Hypotenuse) + ")", "", Double.toString(Math.round(cosine * 1000) / 1000.0), "cos(a), sin(90-a)"));
            items.add(new ResultRow("d", getString(R.string.Tan) + " (" + getString(R.string.Gegenkathete) + " / " + getString(R.string.Ankathete) + ")", "", Double.toString(Math.round(tangent * 1000) / 1000.0), "tan(a), sin(a)/cos(a)"));
            items.add(new ResultRow("e", getString(R.string.Cot) + " (" + getString(R.string.Ankathete) + " / " + getString(R.string.Gegenkathete) + ")", "", Double.toString(Math.round(cotangent * 1000) / 1000.0), "cot(a), cos(a)/sin(a), 1/tan(a)"));
            items.add(new ResultRow("f", getString(R.string.Sec) + " (" + getString(R.string.Hypotenuse) + " / " + getString(R.string.Ankathete) + ")", "", Double.toString(Math.round(secant * 1000) / 1000.0), "1/cos(a)"));
            items.add(new ResultRow("g", getString(R.string.Csc) + " (" + getString(R.string.Hypotenuse) + " / " + getString(R.string.Gegenkathete) + ")", "", Double.toString(Math.round(cosecant * 1000) / 1000.0), "1/sin(a)"));
        }
        // Eingabe Bogenmaß
        if (mode == 2) {
            // Shows the input again as a multiple of PI: 3.14159 gives 3141.59 / PI ≈ 999.9992,
            // rounded to 1000, then / 1000 = 1.0*PI.
            items.add(new ResultRow("a", getString(R.string.Eingabe), "rad", Double.toString(radians) + " = " + Double.toString((double) Math.round((radians * 1000) / Math.PI) / 1000) + "*PI", "a"));
        }
        // Eingabe PI*mal/Bogenmaß
        if (mode == 3) {
            // The reverse of mode 2: input 0.5 became 0.5 * PI = 1.5707963..., shown as
            // round(1570.796) / 1000 = 1.571.
            items.add(new ResultRow("a", getString(R.string.Eingabe), "rad", Double.toString(input) + "*PI = " + Double.toString((double) Math.round(radians * 1000) / 1000), "a"));
        }
        // Ergebnis Bogenmaß für Winkel
        if (mode >= 2) {
            // Shared by modes 2 and 3, both of which have radians in the radians field by the time
            // the functions are evaluated.
            items.add(new ResultRow("b", getString(R.string.Sin), "", Double.toString(Math.round(sine * 1000) / 1000.0), "sin(a)"));
            items.add(new ResultRow("c", getString(R.string.Cos), "", Double.toString(Math.round(cosine * 1000) / 1000.0), "cos(a)"));
            items.add(new ResultRow("d", getString(R.string.Tan), "", Double.toString(Math.round(tangent * 1000) / 1000.0), "tan(a)"));
            items.add(new ResultRow("e", getString(R.string.Cot), "", Double.toString(Math.round(cotangent * 1000) / 1000.0), "cot(a)"));
            items.add(new ResultRow("f", getString(R.string.Sec), "", Double.toString(Math.round(secant * 1000) / 1000.0), "1/cos(a)"));
            items.add(new ResultRow("g", getString(R.string.Csc), "", Double.toString(Math.round(cosecant * 1000) / 1000.0), "1/sin(a)"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        hint1 = "E1";
        title = "E1";
        // The four labels follow the order of the mode codes 0 to 3 noted on the mode field.
        units = new String[]{getString(R.string.Winkel) + " [°]", getString(R.string.Verhaeltnis), getString(R.string.RadiantBogenmass), getString(R.string.RadiantBogenmass) + " [1*PI]"};
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // The spinner position is used directly as the mode code.
        mode = unitSpinner.getSelectedItemPosition();

        readInputs();

        // parseDouble throws NumberFormatException for text that is not a number, and nothing here
        // catches it.
        input = Double.parseDouble(value1);
        radians = input;

        // Berechnung Verhältnis zu Winkel
        if (mode == 1) {
            // The inverse functions take the ratio and return radians, which are converted to
            // degrees: 0.5 gives 30° for arcsin, 60° for arccos and about 26.565° for arctan.
            sine = Math.toDegrees(Math.asin(radians));
            cosine = Math.toDegrees(Math.acos(radians));
            tangent = Math.toDegrees(Math.atan(radians));
        }

        // Berechnung für Winkel
        if (mode == 0) {
            // The input is in degrees: 90 becomes PI/2, and because PI/2 is not exact, cos gives
            // about 6.1e-17 instead of 0, so tangent and secant become very large rather than
            // infinite.
            sine = Math.sin(Math.toRadians(radians));
            cosine = Math.cos(Math.toRadians(radians));
            tangent = Math.tan(Math.toRadians(radians));
            // At 0° tangent is 0, and 1 / 0.0 yields Infinity in double arithmetic rather than an
            // exception.
            cotangent = 1 / tangent;
            secant = 1 / Math.cos(Math.toRadians(radians));
            cosecant = 1 / Math.sin(Math.toRadians(radians));
        }

        // Berechnung für PI*mal/Bogenmaß
        if (mode == 3) {
            // This must run before the block below so that the radian functions use input * PI.
            radians = radians * Math.PI;
        }

        // Berechnung für Bogenmaß
        if (mode == 3 || mode == 2) {
            sine = Math.sin(radians);
            cosine = Math.cos(radians);
            tangent = Math.tan(radians);
            cotangent = 1 / tangent;
            secant = 1 / Math.cos(radians);
            cosecant = 1 / Math.sin(radians);
        }

        addResultRows();
    }
}
