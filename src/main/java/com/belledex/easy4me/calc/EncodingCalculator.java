/*
 * Converts the entered text to Morse code each time a calculation runs. onViewCreated adds an
 * input row and an output row and sets a text keyboard on the first input slot. onCalculated reads
 * that slot, runs toMorse and appends both rows again with the new strings held in the two fields.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Turns text into international Morse code. Letters are separated by a space and words by " / ";
 * characters without a Morse code are left out.
 */
public class EncodingCalculator extends CalculationFragment {

    /**
     * CHARACTERS and CODES are matched by position: the character at index i uses CODES[i]. A
     * character added to one table must get its code at the same index in the other.
     */
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@ÄÖÜß";
    private static final String[] CODES = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.",
            ".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...",
            "---...", "-.-.-.", "-...-", ".-.-.", "-....-", "..--.-", ".-..-.", "...-..-", ".--.-.",
            ".-.-", "---.", "..--", "...--.."};

    /**
     * Both fields start empty, so the rows added before any calculation show blank values.
     */
    private String input = "";
    private String morseOutput = "";

    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Eingabe), "", input, "a"));
        items.add(new ResultRow("b", getString(R.string.Ausgabe), "", morseOutput, ""));
    }

    /**
     * Each character is upper-cased on its own, so "ß" keeps its own code instead of becoming
     * "SS".
     */
    public String toMorse(String text) {
        StringBuilder morse = new StringBuilder();
        // Splitting the trimmed text on runs of whitespace makes several spaces count as one word
        // gap. An empty or blank input gives one empty word and therefore an empty result. A null
        // text throws from trim.
        for (String word : text.trim().split("\\s+")) {
            StringBuilder letters = new StringBuilder();
            for (char ch : word.toCharArray()) {
                // indexOf returns -1 for symbols outside the table, such as '#' or '%', and those
                // characters are then skipped.
                int index = CHARACTERS.indexOf(Character.toUpperCase(ch));
                if (index < 0)
                    continue;
                if (letters.length() > 0)
                    letters.append(' ');
                letters.append(CODES[index]);
            }
            // A word whose characters were all skipped adds nothing, so no empty group or doubled
            // " / " appears; "a # b" gives the codes of A and B joined by one " / ".
            if (letters.length() == 0)
                continue;
            if (morse.length() > 0)
                morse.append(" / ");
            morse.append(letters);
        }
        return morse.toString();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        hint1 = getString(R.string.Eingabe);
        input1.setInputType(InputType.TYPE_CLASS_TEXT);

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        input = value1;
        morseOutput = toMorse(input);

        addResultRows();
    }
}
