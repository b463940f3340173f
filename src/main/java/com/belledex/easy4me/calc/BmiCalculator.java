/*
 * Takes a height in centimetres or in feet plus inches, a weight in kilograms, an age and a gender
 * choice, and works out the body mass index, an age-dependent ideal BMI range, the matching ideal
 * weight range and a category label. onViewCreated sets up the hints, input types and a
 * height-unit spinner, then appends rows built from the default field values. Each onCalculated
 * call rereads the inputs, recomputes every field and appends the twelve rows a to l again through
 * addResultRows. The fields carry the results from onCalculated to addResultRows, so addResultRows
 * must run only after they are set.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class BmiCalculator extends CalculationFragment {
    
    // In cm while onCalculated works, in metres once it has run.
    private double height;
    private double weight;

    /**
     * Parsed with Integer.parseInt, so the age field must hold a whole number; input7 is limited
     * to number input for that reason.
     */
    private int age;

    /**
     * Holds only the gender symbol, without the word, so row c stays short, e.g. "30 ♂".
     */
    String gender;
    /**
     * Appended to the row a label to show the original feet and inch entry; it stays empty for
     * centimetre input.
     */
    String heightText;

    private double bmi;
    /**
     * Keeps its previous text when no category branch in onCalculated matches.
     */
    String category;

    /**
     * Both bounds are 0 for ages under 16, which makes the ideal weight range 0 - 0.
     */
    private double idealBmiMin;
    private double idealBmiMax;
    private double idealWeightMin;
    private double idealWeightMax;

    /**
     * These are BMI thresholds, not weights; rows g to l show them as the category boundaries.
     */
    private double underweightLimit;
    private double normalWeightLimit;
    private double overweightLimit;
    private double obesityGradeOneLimit;
    private double obesityGradeTwoLimit;
    
    /**
     * Position 0 means centimetres in input1; position 1 means feet in input1 and inches in
     * input2.
     */
    String[] unitOptions;
    Spinner unitSpinner2;

    /**
     * Each row pairs a letter with a label, unit, value and formula, and the formula strings refer
     * to other rows by those letters, e.g. row f's "e*a²/100²" uses rows e and a. The BMI and
     * ideal weights are rounded to three decimals, so 22.14303 shows as 22.143.
     */
    private void addResultRows() {
        // When this runs after a calculation, height already holds metres (see the division at
        // the end of onCalculated), so the unit is "m".
        items.add(new ResultRow("a", text(R.string.Gr) + heightText, "m", Double.toString(height), "a"));
        items.add(new ResultRow("b", text(R.string.Gw), "kg", Double.toString(weight), "b"));
        items.add(new ResultRow("c", text(R.string.Alter) + " & " + text(R.string.Geschlecht), "", age + " " + gender, "c"));
        items.add(new ResultRow("d", text(R.string.BMI), category, Double.toString(Math.round(bmi * 1000) / 1000d), "b/a\u00b2*100\u00b2"));
        items.add(new ResultRow("e", text(R.string.IdealBMI), "", idealBmiMin + " - " + idealBmiMax, ""));
        items.add(new ResultRow("f", text(R.string.IdealGewicht), "kg", Double.toString(Math.round(idealWeightMin * 1000) / 1000d) + " - " + Double.toString(Math.round(idealWeightMax * 1000) / 1000d), "e*a\u00b2/100\u00b2"));
        items.add(new ResultRow("g", text(R.string.Untergewicht) + " (" + text(R.string.BMI) + ")", "", "< " + underweightLimit, ""));
        items.add(new ResultRow("h", text(R.string.Normalgewicht) + " (" + text(R.string.BMI) + ")", "", underweightLimit + " - " + normalWeightLimit, ""));
        items.add(new ResultRow("i", text(R.string.Uebergewicht) + " (" + text(R.string.BMI) + ")", "", normalWeightLimit + " - " + overweightLimit, ""));
        items.add(new ResultRow("j", text(R.string.Adipositas) + " " + text(R.string.AGrad) + " I (" + text(R.string.BMI) + ")", "", overweightLimit + " - " + obesityGradeOneLimit, ""));
        items.add(new ResultRow("k", text(R.string.Adipositas) + " " + text(R.string.AGrad) + " II (" + text(R.string.BMI) + ")", "", obesityGradeOneLimit + " - " + obesityGradeTwoLimit, ""));
        items.add(new ResultRow("l", text(R.string.Adipositas) + " " + text(R.string.AGrad) + " III (" + text(R.string.BMI) + ")", "", "> " + obesityGradeTwoLimit, ""));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These must be non-null before addResultRows, because string concatenation would
        // otherwise print the word "null" in the labels.
        category = "";
        gender = "";
        heightText = "";

        addResultRows();
        
        title = "a";
        subtitle = "b";
        footer = "c";

        // onCalculated detects the male choice by rebuilding this exact string, so the two must
        // stay identical.
        units = new String[] {
                Character.toString('\u2642') + " " + text(R.string.Mann),
                Character.toString('\u2640') + " " + text(R.string.Frau)};
        unitOptions = new String[] {"[cm]", "[ft], [in]"};

        hint1 = text(R.string.Gr) + " [cm]";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = text(R.string.Gw) + " [kg]";
        hint7 = text(R.string.Alter);
        input7.setInputType(InputType.TYPE_CLASS_NUMBER);

        unitSpinner2 = (Spinner) rootView.findViewById(R.id.S2);

        // Creating adapter for spinner
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(host, android.R.layout.simple_spinner_item, unitOptions);
        // Drop down layout style
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Attaching data adapter to spinner
        unitSpinner2.setAdapter(unitAdapter);

        // Height unit spinner is shown
        unitSpinner2.setVisibility(View.VISIBLE);

        // spinner item selected listener
        unitSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // Each switch clears the height fields, so a number typed for one unit is never
                // read as the other.
                if (arg2 == 0) {
                    input1.setHint(hint1);
                    input2.setVisibility(View.GONE);
                    heightText = "";

                    input1.setText("");
                    input1.setNextFocusDownId(R.id.E2);
                } else {
                    // In feet mode the focus order becomes feet, then inches (E1b), then weight
                    // (E2).
                    input1.setHint(text(R.string.Gr) + " #1 [" + "ft" + "]");
                    input2.setVisibility(View.VISIBLE);
                    input2.setHint(text(R.string.Gr) + " #2 [" + "in" + "]");

                    input1.setText("");
                    input2.setText("");

                    input1.setNextFocusDownId(R.id.E1b);
                    input2.setNextFocusDownId(R.id.E2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        setupUnitSpinner();
    }
    
    @Override
    public void onCalculated() {
        readInputs();

        // fill cm height field
        if (unitSpinner2.getSelectedItemPosition() == 0) {
            // Double.parseDouble throws NumberFormatException on an empty or non-numeric string,
            // so a height must be entered.
            height = Double.parseDouble(value1);
        } else {
            // if second input field empty set to zero
            if (input2.getText().toString().length() != 0) {
                value2 = input2.getText().toString();
            } else {
                // An empty inch field counts as 0, so a height in whole feet needs only the first
                // field.
                value2 = "0";
            }

            // convert feet + inch to cm
            double valueFeet = Double.parseDouble(value1);
            double valueInch = Double.parseDouble(value2);
            heightText = " (" + Double.toString(valueFeet) + "'" + Double.toString(valueInch) + "\")";
            // For example, 5 ft 10 in gives 5*30.48 + 10*2.54 = 152.4 + 25.4 = 177.8 cm, and
            // heightText becomes " (5.0'10.0\")".
            height = (valueFeet * 30.48d) + (valueInch * 2.54d);
        }
        weight = Double.parseDouble(value4);
        age = Integer.parseInt(value7);
        
        // ideal bmi range age dependent:
        // <16   -
        // 16-24 19-24
        // 25-34 20-25
        // 35-44 21-26
        // 45-54 22-27
        // 55-64 23-28
        // 65+   24-29

        if (age < 16) {
            // The range checks below cover every integer age and never overlap, so exactly one
            // pair is set. For example, age 30 falls in 25-34 and gets 20 - 25.
            idealBmiMin = 0;
            idealBmiMax = 0;
        }
        if (age >= 16 && age <= 24) {
            idealBmiMin = 19;
            idealBmiMax = 24;
        }
        if (age >= 25 && age <= 34) {
            idealBmiMin = 20;
            idealBmiMax = 25;
        }
        if (age >= 35 && age <= 44) {
            idealBmiMin = 21;
            idealBmiMax = 26;
        }
        if (age >= 45 && age <= 54) {
            idealBmiMin = 22;
            idealBmiMax = 27;
        }
        if (age >= 55 && age <= 64) {
            idealBmiMin = 23;
            idealBmiMax = 28;
        }
        if (age >= 65) {
            idealBmiMin = 24;
            idealBmiMax = 29;
        }

        // Height is still in centimetres here, so dividing by 10000 converts cm² to m². For
        // example, 20 * 177.8² / 10000 ≈ 63.226 kg.
        idealWeightMin = idealBmiMin * height * height / 10000;
        idealWeightMax = idealBmiMax * height * height / 10000;

        // lower and upper bmi limits for underweight and normal weight
        if (selectedUnit.equals(Character.toString('\u2642') + " " + text(R.string.Mann))) {
            underweightLimit = 20.0;
            normalWeightLimit = 25.0;
            gender = Character.toString('\u2642');

        } else {
            underweightLimit = 18.5;
            normalWeightLimit = 24.0;
            gender = Character.toString('\u2640');
        }

        // for all genders
        overweightLimit = 30.0;
        obesityGradeOneLimit = 35.0;
        obesityGradeTwoLimit = 40.0;
        
        // bmi calculation
        bmi = weight / (height * height) * 10000.0d;
        // Converted to metres only for display in row a. The next calculation re-reads height
        // from the input, so it is never divided twice.
        height = height / 100;

        // find bmi category
        if (bmi >= idealBmiMin && bmi <= idealBmiMax) {
            // The ideal ranges never go above 29, below the obesity threshold of 30, so these
            // three checks are enough inside the ideal range. For example, 70 kg at 177.8 cm gives
            // BMI 70 / 31612.84 * 10000 ≈ 22.143. At age 30 that lies within 20-25, and with the
            // male limits it shows as normal weight with the ideal suffix.
            if (bmi < underweightLimit) {
                category = text(R.string.Untergewicht) + " (" + text(R.string.IdealGewicht) + ")";
            }
            if (bmi >= underweightLimit && bmi < normalWeightLimit) {
                category = text(R.string.Normalgewicht) + " (" + text(R.string.IdealGewicht) + ")";
            }
            if (bmi >= normalWeightLimit && bmi < overweightLimit) {
                category = text(R.string.Uebergewicht) + " (" + text(R.string.IdealGewicht) + ")";
            }
        } else {
            // Every BMI from 0 upward falls into exactly one of these half-open bands.
            if (bmi < underweightLimit) {
                category = text(R.string.Untergewicht);
            }
            if (bmi >= underweightLimit && bmi < normalWeightLimit) {
                category = text(R.string.Normalgewicht);
            }
            if (bmi >= normalWeightLimit && bmi < overweightLimit) {
                category = text(R.string.Uebergewicht);
            }
            if (bmi >= overweightLimit && bmi < obesityGradeOneLimit) {
                category = text(R.string.Adipositas) + " " + text(R.string.AGrad) + " I";
            }
            if (bmi >= obesityGradeOneLimit && bmi < obesityGradeTwoLimit) {
                category = text(R.string.Adipositas) + " " + text(R.string.AGrad) + " II";
            }
            if (bmi >= obesityGradeTwoLimit) {
                category = text(R.string.Adipositas) + " " + text(R.string.AGrad) + " III";
            }
        }

        // This runs only after all fields, including the metre height, have been set, so the rows
        // show this calculation's results.
        addResultRows();
    }
}
