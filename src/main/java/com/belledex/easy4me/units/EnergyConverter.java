/*
 * Converts an energy value into seven units, using joules in field a as the common base.
 * onCalculated reads the input and the selected unit, converts the input to joules, derives the
 * other six fields from a, and appends result rows. onViewCreated adds zero-valued rows and sets
 * up the unit list for the spinner.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class EnergyConverter extends CalculationFragment {

  /**
   * Holds the value in joules. Every other field is computed from it.
   */
  private double a;   //J, Ws
  private double b;   //kJ
  private double c;   //kWh
  private double d;   //eV
  private double e;   //cal
  private double f;   //kcal
  private double g;   //kpm

  private double inputValue;


  /**
   * Each call appends seven rows. The formula strings are display text only, and the eV formula
   * spells out the same factor that the eV input branch uses.
   */
  private void addResultRows(){
    items.add(new ResultRow("a", getString(R.string.JWs),"J, Ws", Double.toString(a), "a"));
    items.add(new ResultRow("b", getString(R.string.kJ),"kJ", Double.toString(b), "a/1000"));
    items.add(new ResultRow("c", getString(R.string.kWh),"kWh", Double.toString(c), "a/3600000"));
    items.add(new ResultRow("d", getString(R.string.eV),"eV", Double.toString(d), "a/(1.6021764874*10^(-19))"));
    items.add(new ResultRow("e", getString(R.string.cal),"cal", Double.toString(e), "a/4.1868"));
    items.add(new ResultRow("f", getString(R.string.kcal),"kcal", Double.toString(f), "a/4186.8"));
    items.add(new ResultRow("g", getString(R.string.kpm),"kpm", Double.toString(g), "a/9.80665"));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    addResultRows();
    hint1 = "E1";
    title = "E1";

    units = new String[]{getString(R.string.JWs), getString(R.string.kJ), getString(R.string.kWh), getString(R.string.eV), getString(R.string.cal), getString(R.string.kcal), getString(R.string.kpm)};
    setupUnitSpinner();
  }

  @Override
  public void onCalculated() {
    readInputs();

    //Set value
    inputValue = Double.parseDouble(value1);
    // Kept if selectedUnit matches no unit name, so the input is then treated as joules.
    a = inputValue;

    //Check with unit
    if (selectedUnit.equals(getString(R.string.JWs))) a = inputValue;
    if (selectedUnit.equals(getString(R.string.kJ))) a = inputValue * 1000;
    if (selectedUnit.equals(getString(R.string.kWh))) a = inputValue * 3600000;
    // Multiplies by joules per electronvolt, 1.6021764874e-19. Example: 1 eV gives a ≈ 1.602e-19
    // J, and d comes back to 1.
    if (selectedUnit.equals(getString(R.string.eV))) a = Math.pow(10, -19) * 1.6021764874 * inputValue;
    if (selectedUnit.equals(getString(R.string.cal))) a = inputValue * 4.1868;
    if (selectedUnit.equals(getString(R.string.kcal))) a = inputValue * 4186.8;
    if (selectedUnit.equals(getString(R.string.kpm))) a = inputValue * 9.80665;

    // Example: 2 kWh gives a = 7,200,000 J, so b = 7200 kJ and f ≈ 1720 kcal.
    b = a / 1000;
    c = a / 3600000;
    // Divides by the same eV factor, so a value near one joule becomes about 6.24e18 eV and prints
    // in E notation.
    d = a / (Math.pow(10, -19) * 1.6021764874);
    e = a / 4.1868;
    f = a / 4186.8;
    g = a / 9.80665;

    addResultRows();
  }

}
