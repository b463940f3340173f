/*
 * Converts a speed into ten units, including Mach numbers at two speeds of sound, the Beaufort
 * scale and fractions of light speed. onCalculated reads the input and the chosen unit, converts
 * the input to metres per second in field a, derives the other nine fields from a and appends
 * result rows. onViewCreated adds zero-valued rows and sets the unit list for the spinner.
 * Beaufort is the only unit that is not a plain multiple of a.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class SpeedConverter extends CalculationFragment {

  /**
   * Holds the value in metres per second. Every other field is derived from it.
   */
  private double a;   //m/s
  private double b;   //km/h
  private double c;   //mph, mi/h
  private double d;   //kn, sm/h
  private double e;   //ft/min
  private double f;   //ft/s
  private double g;   //Mach 0 C
  private double h;   //Mach 20 C
  private double i;   //Beaufort
  private double j;   //c


  private double inputValue;


  private void addResultRows(){
    items.add(new ResultRow("a", getString(R.string.mps),"m/s", Double.toString(a), "a"));
    items.add(new ResultRow("b", getString(R.string.kmh),"km/h", Double.toString(b), "a*3.6"));
    items.add(new ResultRow("c", getString(R.string.mph),"mph, mi/h", Double.toString(c), "a/0.44704"));
    items.add(new ResultRow("d", getString(R.string.Knoten),"kn, sm/h", Double.toString(d), "a/0.514444"));
    items.add(new ResultRow("e", getString(R.string.ftmin),"ft/min", Double.toString(e), "a/0.00508"));
    items.add(new ResultRow("f", getString(R.string.fts),"ft/s", Double.toString(f), "a/0.3048"));
    items.add(new ResultRow("g", getString(R.string.Mach0),"", Double.toString(g), "a/331.5"));
    items.add(new ResultRow("h", getString(R.string.Mach20),"", Double.toString(h), "a/343"));
    // Rounds Beaufort to three decimals for display only, so 4.0004 shows as 4.0. Field i keeps
    // the full value.
    items.add(new ResultRow("i", getString(R.string.Beaufort),"", Double.toString((double) Math.round(i * 1000) / 1000), "((a/0.836)\u00b2)^(1/3)"));
    items.add(new ResultRow("j", getString(R.string.Lichtgeschwindigkeit),"c", Double.toString(j), "a/299792458"));

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    addResultRows();
    hint1 = "E1";
    title = "E1";

    units = new String[]{getString(R.string.mps), getString(R.string.kmh), getString(R.string.mph), getString(R.string.Knoten), getString(R.string.ftmin), getString(R.string.fts), getString(R.string.Mach0), getString(R.string.Mach20), getString(R.string.Beaufort), getString(R.string.Lichtgeschwindigkeit)};
    setupUnitSpinner();
  }

  @Override
  public void onCalculated() {
    readInputs();

    inputValue = Double.parseDouble(value1);
    a = inputValue;

    // If nothing matches, a keeps the input as m/s.
    if (selectedUnit.equals(getString(R.string.mps))) a = inputValue;
    if (selectedUnit.equals(getString(R.string.kmh))) a = inputValue / 3.6;
    if (selectedUnit.equals(getString(R.string.mph))) a = inputValue * 0.44704;
    if (selectedUnit.equals(getString(R.string.Knoten))) a = inputValue * 0.514444;
    if (selectedUnit.equals(getString(R.string.ftmin))) a = inputValue * 0.00508;
    if (selectedUnit.equals(getString(R.string.fts))) a = inputValue * 0.3048;
    if (selectedUnit.equals(getString(R.string.Mach0))) a = inputValue * 331.5;
    if (selectedUnit.equals(getString(R.string.Mach20))) a = inputValue * 343.0;
    // Converts Beaufort to speed as a = 0.836·B^1.5. For example, B = 4 gives sqrt(64)·0.836 =
    // 6.688 m/s. A negative input makes the cube negative, so the square root is NaN.
    if (selectedUnit.equals(getString(R.string.Beaufort))) a = Math.sqrt(Math.pow(inputValue,3))*0.836;
    if (selectedUnit.equals(getString(R.string.Lichtgeschwindigkeit))) a = inputValue * 299792458;

    // Example: 36 km/h gives a = 10 m/s, so c ≈ 22.37 mph and f ≈ 32.81 ft/s.
    b = a * 3.6;
    c = a / 0.44704;
    d = a / 0.514444;
    e = a / 0.00508;
    f = a / 0.3048;
    // The Mach numbers use 331.5 and 343 m/s as the speed of sound, the same factors used for Mach
    // input.
    g = a / 331.5;
    h = a / 343.0;
    // Inverts the Beaufort formula as (a/0.836)^(2/3). The value is squared before the cube root,
    // so a negative speed still gives a real number. For example, 6.688 m/s gives (8²)^(1/3) = 4.
    i = (Math.pow((Math.pow((a / 0.836),2)),(1.0/3.0)));
    j = a / 299792458;

    addResultRows();
  }

}
