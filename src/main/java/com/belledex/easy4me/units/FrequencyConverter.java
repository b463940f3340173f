/*
 * Converts a frequency into hertz, kilohertz, megahertz, gigahertz and terahertz. onCalculated
 * normalises the input to hertz in field a, scales a down by powers of 1000 into the other four
 * fields and appends result rows. onViewCreated adds zero-valued rows and the unit list for the
 * spinner.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FrequencyConverter extends CalculationFragment {

  /**
   * Holds the value in hertz. All the other fields are divided down from it.
   */
  private double a;   //Hertz
  private double b;   //kHz
  private double c;   //MHz
  private double d;   //GHz
  private double e;   //THz

  private double inputValue;


  private void addResultRows(){
    items.add(new ResultRow("a", getString(R.string.Hertz),"Hz", Double.toString(a), "a"));
    items.add(new ResultRow("b", getString(R.string.kHz),"kHz", Double.toString(b), "a/1000"));
    items.add(new ResultRow("c", getString(R.string.MHz),"MHz", Double.toString(c), "a/1000^2"));
    items.add(new ResultRow("d", getString(R.string.GHz),"GHz", Double.toString(d), "a/1000^3"));
    items.add(new ResultRow("e", getString(R.string.THz),"THz", Double.toString(e), "a/1000^4"));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    addResultRows();
    hint1 = "E1";
    title = "E1";

    units = new String[]{getString(R.string.Hertz), getString(R.string.kHz), getString(R.string.MHz), getString(R.string.GHz), getString(R.string.THz)};
    setupUnitSpinner();
  }

  @Override
  public void onCalculated() {
    readInputs();

    inputValue = Double.parseDouble(value1);
    a = inputValue;

    // Each unit sits one factor of 1000 above the previous one. If no name matches, a keeps the
    // raw input as hertz.
    if (selectedUnit.equals(getString(R.string.Hertz))) a = inputValue;
    if (selectedUnit.equals(getString(R.string.kHz))) a = inputValue * 1000;
    if (selectedUnit.equals(getString(R.string.MHz))) a = inputValue * Math.pow(1000, 2);
    if (selectedUnit.equals(getString(R.string.GHz))) a = inputValue * Math.pow(1000, 3);
    if (selectedUnit.equals(getString(R.string.THz))) a = inputValue * Math.pow(1000, 4);

    // Example: 2.5 GHz gives a = 2.5e9 Hz, so b = 2500000 kHz, c = 2500 MHz and e = 0.0025 THz.
    b = a / 1000;
    c = a / Math.pow(1000, 2);
    d = a / Math.pow(1000, 3);
    e = a / Math.pow(1000, 4);

    addResultRows();
  }

}
