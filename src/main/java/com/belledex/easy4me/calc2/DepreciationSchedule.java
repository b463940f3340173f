package com.belledex.easy4me.calc2;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Depreciation schedule with three modes chosen by the unit spinner: fixed rate, rate derived from
 * a planned residual value, and declining with a switch to straight line.
 */
public class DepreciationSchedule extends CalculationFragment {
    private double
            a, // Bemessungswert, danach laufender Restbuchwert
            b, // Nutzungsdauer
            c, // Abschreibungssatz in % bzw. geplanter Restwert
            d, // Abschreibungsbetrag / Abschreibungssatz / Wechselzeitpunkt
            baseValue, // Bemessungswert (Ausgangswert)
            f, // Abschreibungsbetrag
            g; // Abschreibungsbetrag (linear)

    /**
     * Inserts at index 0 and 1 so the input rows come before the rows appended in onCalculated.
     * Row a shows baseValue because a is overwritten with the running residual.
     */
    private void addResultRows() {
        /* Ausgangswerte */
        items.add(0, new ResultRow("a", getString(R.string.Bemessungswert), "", Double.toString(baseValue), "a"));
        items.add(1, new ResultRow("b", getString(R.string.Nutzungsdauer), "", Double.toString(b), "b"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        units = new String[3];
        units[0] = getString(R.string.Laufzeit);
        units[1] = getString(R.string.GeplRestwert);
        units[2] = getString(R.string.WechselzuLinear);

        hint1 = getString(R.string.Bemessungswert);
        hint4 = getString(R.string.Nutzungsdauer);
        // Useful life is entered as a whole number, since the loops run while i <= b.
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint7 = getString(R.string.Abschreibungssatz) + " [%]";

        setupUnitSpinner();

        // Laufzeit and WechselzuLinear read input7 as a rate, GeplRestwert reads it as the planned
        // residual.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedUnit = unitSpinner.getSelectedItem().toString();

                /* Aenderung des Hints */
                if (selectedUnit.equals(getString(R.string.Laufzeit)) || selectedUnit.equals(getString(R.string.WechselzuLinear))) {
                    input7.setHint(hint7);
                }
                if (selectedUnit.equals(getString(R.string.GeplRestwert))) {
                    input7.setHint(getString(R.string.GeplRestwert));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onCalculated() {
        readInputs();

        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);
        c = Double.parseDouble(value7);

        // Each year takes c percent of the current residual. Example: a = 1000, c = 20, b = 3
        // gives 200/800, 160/640, 128/512. An early return skips addResultRows, so no input rows
        // are added.
        if (selectedUnit.equals(getString(R.string.Laufzeit))) {
            /* Degressive Abschreibung mit gleichbleibendem Satz */
            if (c >= 100) return;
            baseValue = a;

            for (int i = 1; i <= b; i++ ) {
                d = a / (100.0 / c);
                a -= d;

                items.add(new ResultRow(
                            "d" + Integer.toString(i),
                            getString(R.string.Abschreibungsbetrag) + " # " + Integer.toString(i),
                            "",
                            Double.toString(((double) Math.round(d * 1000) / 1000)),
                            ""));
                items.add(new ResultRow(
                            "e" + Integer.toString(i),
                            getString(R.string.Restbuchwert) + " # " + Integer.toString(i),
                            "",
                            Double.toString(((double) Math.round(a * 1000) / 1000)),
                            ""));
            }
            // Inserted at 0 after the loop. addResultRows later pushes it behind a and b.
            items.add(0, new ResultRow("c", getString(R.string.Abschreibungssatz), "%", Double.toString(c), "c"));
        }

        // Requires c < a, otherwise nothing is added.
        if (selectedUnit.equals(getString(R.string.GeplRestwert))) {
            /* Degressive Abschreibungsraten */
            if (c >= a) return;
            // c = GeplanterRestwert
            baseValue = a;
            // Rate that reduces baseValue to c in b equal-rate years. Example: baseValue = 1000, c = 125, b = 3
            // gives d = 50 and residuals 500, 250, 125.
            d = (1 - Math.pow(c / baseValue, (double) 1 / b)) * 100;
            items.add(0, new ResultRow("c", getString(R.string.GeplRestwert), "", Double.toString(c), "c"));

            for (int i = 1; i <= b; i++ ) {
                f = a / (100 / d);
                a -= f;

                items.add(new ResultRow(
                        "e" + Integer.toString(i),
                        getString(R.string.Abschreibungsbetrag) + " # " + Integer.toString(i),
                        "",
                        Double.toString(((double) Math.round(f * 1000) / 1000)),
                        ""));
                items.add(new ResultRow(
                        "f" + Integer.toString(i),
                        getString(R.string.Restbuchwert) + " # " + Integer.toString(i),
                        "",
                        Double.toString(((double) Math.round(a * 1000) / 1000)),
                        ""));
            }
            // Index 1 puts d directly after c.
            items.add(1, new ResultRow("d", getString(R.string.Abschreibungssatz), "%", Double.toString(d), ""));
        }

        // c == 0 is rejected because of 100 / c below.
        if (selectedUnit.equals(getString(R.string.WechselzuLinear))) {
            /* Degressive Abschreibungsraten */
            if (c >= 100) return;
            if (c == 0) return;
            // c = Abschreibungssatz
            baseValue = a;

            // b = Nutzungsdauer
            d = b - (100 / c) + 1;
            // Nutzungsdauer - (100 / AbschreibungsProzentsatz) + 1
            // aufrunden zu ganzer Zahl

            d = Math.max(1, Math.round(d + 0.5));

            // d is the switch year. Math.round(d + 0.5) equals floor(d + 1), so 7.67 becomes 8 and
            // a whole 6 becomes 7. Example: b = 10, c = 20 gives d = 7, so years 1 to 6 are
            // declining. A rate at or below 100 / b (10 % over 5 years) is straight line from year 1.
            for (int i = 1; i <= d-1; i++ ) {
                f = a / (100.0 / c);
                a -= f;

                items.add(new ResultRow(
                        "e" + Integer.toString(i),
                        getString(R.string.Abschreibungsbetrag) + " (" + getString(R.string.degressiv) + ") # " + Integer.toString(i),
                        "",
                        Double.toString(((double) Math.round(f * 1000) / 1000)),
                        ""));
                items.add(new ResultRow(
                        "f" + Integer.toString(i),
                        getString(R.string.Restbuchwert) + " # " + Integer.toString(i),
                        "",
                        Double.toString(((double) Math.round(a * 1000) / 1000)),
                        ""));
            }

            items.add(0, new ResultRow("c", getString(R.string.Abschreibungssatz), "%", Double.toString(c), "c"));
            items.add(1, new ResultRow("d", getString(R.string.OWechselzeitpunkt), "", Double.toString(d), ""));

            // Spreads the remaining residual evenly over years d to b. Continuing the example,
            // 1000 * 0.8^6 = 262.144 over 4 years gives g = 65.536, ending at 0.
            g = a / (b - (d-1));

            items.add(new ResultRow("g", getString(R.string.Abschreibungsbetrag) + " (" + getString(R.string.linear) + ")", "", Double.toString(g), ""));

            // Only residual rows are added here. The straight-line amount appears once, as row g.
            for (int i = (int) d; i <= b; i++ ) {
                a -= g;

                items.add(new ResultRow(
                        "f" + Integer.toString(i),
                        getString(R.string.Restbuchwert) + " # " + Integer.toString(i),
                        "",
                        Double.toString(((double) Math.round(a * 1000) / 1000)),
                        ""));
            }
        }

        addResultRows();
    }
}
