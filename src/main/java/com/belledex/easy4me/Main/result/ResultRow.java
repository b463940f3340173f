/*
 * Holds one result line as five strings that are set once in the constructor and read back through
 * getters; the class has no setters, so a row never changes after it is built.
 */
package com.belledex.easy4me.Main.result;

/**
 * One result line: the letter in the circle, the label, the unit, the value and its formula.
 * The label is also the variable name that ResultAdapter tags each row with.
 */
public class ResultRow {

    private String letter;
    private String label;
    private String unit;
    private String value;
    private String formula;

    public ResultRow(String letter, String label, String unit, String value, String formula) {
        this.letter = letter;
        this.label = label;
        this.unit = unit;
        this.value = value;
        this.formula = formula;
    }

    public String getLetter() {
        return letter;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the same field as getLabel, so a row's variable name and its label are always equal.
     */
    public String getVariableName() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getFormula() {
        return formula;
    }
}
