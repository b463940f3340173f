/*
 * Turns one ratio between two values into the matching linear, area and volume ratios. The spinner
 * choice decides whether the inputs are read as lengths, as areas of squares or as volumes of
 * cubes. onViewCreated offers these three choices through units and starts in the linear mode.
 * onCalculated reads a and b, runs the branch whose label equals selectedUnit, and rewrites both
 * the numbers and the label and formula strings that addResultRows shows.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DimensionRatio extends CalculationFragment {

    private double inputA, inputB;
    private double linearRatio, squareRatio, cubeRatio;
    /**
     * Package-private display strings that follow the chosen mode. The formulas name row keys, so
     * "sqrt(d)" means the root of the area row.
     */
    String ratioLabel, linearFormula, squareFormula, cubeFormula;

    private void addResultRows() {
        items.add(new ResultRow("a", ratioLabel + " (a)", "", Double.toString(inputA), "a"));
        items.add(new ResultRow("b", ratioLabel + " (b)", "", Double.toString(inputB), "b"));
        items.add(new ResultRow("c", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Wert) + " / " + getLabel(R.string.Laenge) + ")", "", Double.toString(linearRatio), linearFormula));
        items.add(new ResultRow("d", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Flaeche) + " (" + getLabel(R.string.Quadrat) + "))", "", Double.toString(squareRatio), squareFormula));
        items.add(new ResultRow("e", getLabel(R.string.Verhaeltnis) + " (" + getLabel(R.string.Volumen) + " (" + getLabel(R.string.Wuerfel) + "))", "", Double.toString(cubeRatio), cubeFormula));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Generierung der Tabelle zur Anzeige
        ratioLabel = getLabel(R.string.Wert) + " / " + getLabel(R.string.Laenge);
        linearFormula = "a/b";
        squareFormula = "c\u00B2";
        cubeFormula = "c\u00B3";
        addResultRows();
        title = "a";
        subtitle = "b";
        units = new String[]{getLabel(R.string.Wert) + " / " + getLabel(R.string.Laenge), getLabel(R.string.Flaeche), getLabel(R.string.Volumen)};
        hint1 = getLabel(R.string.Wert) + " (a)";
        hint4 = getLabel(R.string.Wert) + " (b)";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        inputA = Double.parseDouble(value1);
        inputB = Double.parseDouble(value4);

        // The choice is matched by rebuilding each label exactly as it is built in units, so both
        // places must change together. If no label matches, only a and b change and the earlier
        // results stay.
        if (selectedUnit.equals(getLabel(R.string.Wert) + " / " + getLabel(R.string.Laenge))) {
            linearRatio = inputA / inputB;
            squareRatio = linearRatio * linearRatio;
            cubeRatio = linearRatio * linearRatio * linearRatio;
            ratioLabel = getLabel(R.string.Wert) + " / " + getLabel(R.string.Laenge);
            linearFormula = "a/b";
            squareFormula = "c\u00B2";
            cubeFormula = "c\u00B3";
        }
        if (selectedUnit.equals(getLabel(R.string.Flaeche))) {
            // Example: areas 9 and 1 give an area ratio of 9, a linear ratio of 3 and a volume
            // ratio of 27.
            squareRatio = inputA / inputB;
            linearRatio = Math.sqrt(squareRatio);
            cubeRatio = linearRatio * linearRatio * linearRatio;
            ratioLabel = getLabel(R.string.Flaeche);
            linearFormula = "sqrt(d)";
            squareFormula = "a/b";
            cubeFormula = "c\u00B3";
        }
        if (selectedUnit.equals(getLabel(R.string.Volumen))) {
            cubeRatio = inputA / inputB;
            // The cube root comes from pow with an exponent of one third. Example: volumes 8 and 1
            // give a linear ratio of 2 and an area ratio of 4.
            linearRatio = Math.pow(cubeRatio, 1.0/3);
            squareRatio = linearRatio * linearRatio;
            ratioLabel = getLabel(R.string.Volumen);
            linearFormula = "e^(1/3)";
            squareFormula = "c\u00B2";
            cubeFormula = "a/b";
        }

        addResultRows();
    }

}
