/*
 * Converts one pressure value between pascal and eleven other units. onCalculated turns the input
 * into pascal with the factor for the selected label, then applies that same factor in reverse to
 * get each other row. A value converted back therefore comes out as entered, up to floating-point
 * rounding. onViewCreated shows the rows while they are still 0.0 and fills units with the same
 * labels that the checks compare against.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PressureCalculator extends CalculationFragment {

    private double atmosphere;
    private double gigaPascal;
    private double megaPascal;
    private double kiloPascal;
    private double hectoPascal;
    private double decaPascal;
    private double milliPascal;
    private double psi;
    private double torr;
    private double technicalAtmosphere;
    private double bar;
    private double pascal;
    private double inputValue;

    /**
     * Rows take their labels from getString, not from units, so this can run before units is set.
     * The formula text on each row uses the same factor as onCalculated, e.g. "a/98067" for at.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Pa), "Pa, N/m\u00B2", Double.toString(pascal), "a"));
        items.add(new ResultRow("b", getString(R.string.bar), "bar", Double.toString(bar), "a/100000"));
        items.add(new ResultRow("c", getString(R.string.at), "at", Double.toString(technicalAtmosphere), "a/98067"));
        items.add(new ResultRow("d", getString(R.string.atm), "atm", Double.toString(atmosphere), "a/101330"));
        items.add(new ResultRow("e", getString(R.string.Torr), "Torr", Double.toString(torr), "a/133.32"));
        items.add(new ResultRow("f", getString(R.string.psi), "psi", Double.toString(psi), "a/6894.8"));
        items.add(new ResultRow("g", getString(R.string.mPa), "mPa", Double.toString(milliPascal), "a*1000"));
        items.add(new ResultRow("h", getString(R.string.daPa), "daPa, 10 Pa", Double.toString(decaPascal), "a/10"));
        items.add(new ResultRow("i", getString(R.string.hPa), "hPa, N/dm\u00B2", Double.toString(hectoPascal), "a/100"));
        items.add(new ResultRow("j", getString(R.string.kPa), "kPa, 0.1 N/cm\u00B2", Double.toString(kiloPascal), "a/1000"));
        items.add(new ResultRow("k", getString(R.string.MPa), "MPa, N/mm\u00B2", Double.toString(megaPascal), "a/(10^6)"));
        items.add(new ResultRow("l", getString(R.string.GPa), "GPa", Double.toString(gigaPascal), "a/(10^9)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        hint1 = "E1";
        title = "E1";
        units = new String[]{
                getString(R.string.Pa),
                getString(R.string.bar),
                getString(R.string.at),
                getString(R.string.atm),
                getString(R.string.Torr),
                getString(R.string.psi),
                getString(R.string.mPa),
                getString(R.string.daPa),
                getString(R.string.hPa),
                getString(R.string.kPa),
                getString(R.string.MPa),
                getString(R.string.GPa)
        };
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        // Double.parseDouble throws NumberFormatException for text that is not a number, and this
        // method does not catch it.
        inputValue = Double.parseDouble(value1);

        // This value stays in place when no label matches. Each check below compares the full
        // label string and applies that unit's factor in pascal.
        pascal = inputValue;
        if(selectedUnit.equals(getString(R.string.Pa))) {
            pascal = inputValue;
        }
        if(selectedUnit.equals(getString(R.string.bar))) {
            pascal = inputValue * 100000;
        }
        if(selectedUnit.equals(getString(R.string.at))) {
            pascal = inputValue * 98067;
        }
        if(selectedUnit.equals(getString(R.string.atm))) {
            pascal = inputValue * 101330;
        }
        if(selectedUnit.equals(getString(R.string.Torr))) {
            pascal = inputValue * 133.32;
        }
        if(selectedUnit.equals(getString(R.string.psi))) {
            pascal = inputValue * 6894.8;
        }
        if(selectedUnit.equals(getString(R.string.mPa))) {
            // mPa is one thousandth of a pascal here, which matches the row formula a*1000. MPa
            // has its own label and its own check.
            pascal = inputValue / 1000;
        }
        if(selectedUnit.equals(getString(R.string.daPa))) {
            pascal = inputValue * 10;
        }
        if(selectedUnit.equals(getString(R.string.hPa))) {
            pascal = inputValue * 100;
        }
        if(selectedUnit.equals(getString(R.string.kPa))) {
            pascal = inputValue * 1000;
        }
        if(selectedUnit.equals(getString(R.string.MPa))) {
            pascal = inputValue * 1e6;
        }
        if(selectedUnit.equals(getString(R.string.GPa))) {
            pascal = inputValue * 1e9;
        }

        // Example: 1 bar gives 100000 Pa, and from that 1.0197 at, 0.98687 atm, 750.08 Torr,
        // 14.504 psi, 1000 hPa and 0.1 MPa.
        bar = pascal / 100000;
        technicalAtmosphere = pascal / 98067;
        atmosphere = pascal / 101330;
        torr = pascal / 133.32;
        psi = pascal / 6894.8;
        milliPascal = pascal * 1000;
        decaPascal = pascal / 10;
        hectoPascal = pascal / 100;
        kiloPascal = pascal / 1000;
        megaPascal = pascal / 1e6;
        gigaPascal = pascal / 1e9;

        addResultRows();
    }

}
