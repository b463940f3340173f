/*
 * Converts one area value typed by the user into twelve area units and shows them as result rows.
 * onCalculated reads the input and the chosen unit, normalises the value to square metres in field
 * a, derives every other field from a, then calls addResultRows, which appends one ResultRow per
 * field with its label, symbol, value text and a formula string. onViewCreated adds an initial set
 * of rows from the still-zero fields and fills the unit list for the spinner.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AreaConverter extends CalculationFragment {

  /**
   * Holds the value in square metres. Every other field is computed from it, so a conversion
   * always goes from the input to a and then to each other unit.
   */
  private double a;   //Quadratmeter
  private double b;   //Quadratdezimeter
  private double c;   //Quadratzentimeter
  private double d;   //Quadratmillimeter
  private double e;   //Quadratkilometer
  private double f;   //Quadratmeile
  private double g;   //Hektar
  private double h;   //Ar
  private double i;   //Acres
  private double j;   //Quadratyard
  private double k;   //Quadratfuss
  private double l;   //Quadratzoll

  private double inputValue;


  /**
   * Each call appends twelve rows built from the current field values. The last argument is only
   * display text and is not evaluated. Double.toString switches to E notation below 0.001 or from
   * ten million up, so 1 m² shows mm² as 1000000.0 and km² as 1.0E-6.
   */
  private void addResultRows(){
    items.add(new ResultRow("a", getString(R.string.Quadratmeter),"m\u00B2", Double.toString(a), "a"));
    items.add(new ResultRow("b", getString(R.string.Quadratdezimeter),"dm\u00B2", Double.toString(b), "a*100"));
    items.add(new ResultRow("c", getString(R.string.Quadratcentimeter),"cm\u00B2", Double.toString(c), "a*10000"));
    items.add(new ResultRow("d", getString(R.string.Quadratmillimeter),"mm\u00B2", Double.toString(d), "a*1000000"));
    items.add(new ResultRow("e", getString(R.string.Quadratkilometer),"km\u00B2", Double.toString(e), "a/1000000"));
    items.add(new ResultRow("f", getString(R.string.Quadratmeile),"mi\u00B2", Double.toString(f), "a/2589988.110336"));
    items.add(new ResultRow("g", getString(R.string.Hektar),"ha, hm\u00B2", Double.toString(g), "a/10000"));
    items.add(new ResultRow("h", getString(R.string.Ar),"a, dam\u00B2", Double.toString(h), "a/100"));
    items.add(new ResultRow("i", getString(R.string.Acres),"ac", Double.toString(i), "a/4046.8564224"));
    items.add(new ResultRow("j", getString(R.string.Quadratyard),"yd\u00B2", Double.toString(j), "a/0.83612736"));
    items.add(new ResultRow("k", getString(R.string.Quadratfuss),"sq ft", Double.toString(k), "a/0.09290304"));
    items.add(new ResultRow("l", getString(R.string.Quadratzoll),"sq in", Double.toString(l), "a/0.00064516"));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs before any calculation, so these rows show 0.0 for every unit.
    addResultRows();
    hint1 = "E1";
    title = "E1";

    // Lists the same units in the same order as the result rows. These localised strings are what
    // onCalculated compares selectedUnit against.
    units = new String[]{getString(R.string.Quadratmeter), getString(R.string.Quadratdezimeter), getString(R.string.Quadratcentimeter), getString(R.string.Quadratmillimeter), getString(R.string.Quadratkilometer), getString(R.string.Quadratmeile), getString(R.string.Hektar), getString(R.string.Ar), getString(R.string.Acres), getString(R.string.Quadratyard), getString(R.string.Quadratfuss), getString(R.string.Quadratzoll)};
    setupUnitSpinner();
  }

  @Override
  public void onCalculated() {
    readInputs();

    // Double.parseDouble throws NumberFormatException if value1 is not numeric text, and then
    // nothing below runs.
    inputValue = Double.parseDouble(value1);
    // This is the default when selectedUnit matches none of the names below: the input is taken as
    // square metres.
    a = inputValue;

    // Each branch is a separate test against a freshly loaded resource string. Only the matching
    // unit's factor applies, turning the input into square metres.
    if (selectedUnit.equals(getString(R.string.Quadratmeter))) a = inputValue;
    if (selectedUnit.equals(getString(R.string.Quadratdezimeter))) a = inputValue / 100;
    if (selectedUnit.equals(getString(R.string.Quadratcentimeter))) a = inputValue / 10000;
    if (selectedUnit.equals(getString(R.string.Quadratmillimeter))) a = inputValue / 1000000;
    if (selectedUnit.equals(getString(R.string.Quadratkilometer))) a = inputValue * 1000000;
    if (selectedUnit.equals(getString(R.string.Quadratmeile))) a = inputValue * 2589988.110336;
    if (selectedUnit.equals(getString(R.string.Hektar))) a = inputValue * 10000;
    if (selectedUnit.equals(getString(R.string.Ar))) a = inputValue * 100;
    if (selectedUnit.equals(getString(R.string.Acres))) a = inputValue * 4046.8564224;
    if (selectedUnit.equals(getString(R.string.Quadratyard))) a = inputValue * 0.83612736;
    if (selectedUnit.equals(getString(R.string.Quadratfuss))) a = inputValue * 0.09290304;
    if (selectedUnit.equals(getString(R.string.Quadratzoll))) a = inputValue * 0.00064516;

    // Example: 1 acre gives a = 4046.8564224 m², so g = 0.40468564224 ha, h = 40.468564224 a and k
    // = 43560 sq ft.
    b = a * 100;
    c = a * 10000;
    d = a * 1000000;
    e = a / 1000000;
    f = a / 2589988.110336;
    g = a / 10000;
    h = a /100;
    i = a / 4046.8564224;
    j = a / 0.83612736;
    k = a / 0.09290304;
    l = a / 0.00064516;

    // Publishes the newly computed fields as result rows.
    addResultRows();
  }

}
