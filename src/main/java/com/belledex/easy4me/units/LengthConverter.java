/*
 * Converts a length entered in one of twenty-eight units into all twenty-eight units, using meters
 * as the common base. onViewCreated shows the rows with the fields still at 0.0 and builds the
 * spinner labels. onCalculated parses the inherited input, turns it into meters according to the
 * selected label, and recomputes every field from meters before appending the rows. The labels in
 * the units array must be identical to those tested in onCalculated, including the text suffix
 * added to the Roman mile.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LengthConverter extends CalculationFragment {
	
    /**
     * meters is the pivot value, and every other field holds the latest result for its own row.
     */
    private double inputValue, meters, parsecs, lightYears, astronomicalUnits,
    nauticalMiles, terrestrialMiles, romanMiles, werst, kilometers,
    hectometers, suns, dekameters, yards, feet, decimeters, inches,
    centimeters, stich, parisianLines, millimeters, points,
    charriere, milliinches, micrometers, nanometers, angstroms, xUnits, planckLengths;

    /**
     * The row order follows the units array. Each last argument is a text formula in terms of a,
     * the meter value, matching the factor used in onCalculated.
     */
    private void addResultRows(){
    	items.add(new ResultRow("a", getString(R.string.Meter), "m", Double.toString(meters), "a"));
    	items.add(new ResultRow("b", getString(R.string.Parsec), "pc", Double.toString(parsecs), "a/(30856776*1000^3)"));
    	items.add(new ResultRow("c", getString(R.string.Lichtjahr), "Lj, ly, lyr", Double.toString(lightYears), "a/(9460528*1000^3)"));
    	items.add(new ResultRow("d", getString(R.string.AstronomischeEinheit), "AE, AU", Double.toString(astronomicalUnits), "a/149597870691"));
    	items.add(new ResultRow("e", getString(R.string.Seemeile), "sm", Double.toString(nauticalMiles), "a/1852"));
    	items.add(new ResultRow("f", getString(R.string.TerrestrischeMeile), "mile", Double.toString(terrestrialMiles), "a/1609.344"));
    	// The suffix makes this label differ from the plain resource string, so the same
    	// concatenation must be repeated in the units array and in the test in onCalculated.
    	items.add(new ResultRow("g", getString(R.string.Meile) + " (mille passus)", "mi", Double.toString(romanMiles), "a/1482"));
    	items.add(new ResultRow("h", getString(R.string.Werst), "", Double.toString(werst), "a/1066.8"));
    	items.add(new ResultRow("i", getString(R.string.Kilometer), "km", Double.toString(kilometers), "a/1000"));
    	items.add(new ResultRow("j", getString(R.string.Hektometer), "hm", Double.toString(hectometers), "a/100"));
    	items.add(new ResultRow("k", getString(R.string.Sun), "sun", Double.toString(suns), "a*33"));
    	items.add(new ResultRow("l", getString(R.string.Dekameter), "dam", Double.toString(dekameters), "a/10"));
    	items.add(new ResultRow("m", getString(R.string.Yard), "yd", Double.toString(yards), "a/0.9144"));
    	items.add(new ResultRow("n", getString(R.string.Fuss), "ft", Double.toString(feet), "a/0.3048"));
    	items.add(new ResultRow("o", getString(R.string.Dezimeter), "dm", Double.toString(decimeters), "a*10"));
    	items.add(new ResultRow("p", getString(R.string.Zoll), "in", Double.toString(inches), "a/0.0254"));
    	items.add(new ResultRow("q", getString(R.string.Zentimeter), "cm", Double.toString(centimeters), "a*100"));
    	items.add(new ResultRow("r", getString(R.string.Stich), "", Double.toString(stich), "a*300/2"));
    	items.add(new ResultRow("s", getString(R.string.PariserLinie), "'''", Double.toString(parisianLines), "a/0.0022558"));
    	items.add(new ResultRow("t", getString(R.string.Millimeter), "mm", Double.toString(millimeters), "a*1000"));
    	items.add(new ResultRow("u", getString(R.string.Punkt), "pt", Double.toString(points), "a*72/0.0254"));
    	items.add(new ResultRow("v", getString(R.string.Charriere), "CH, FR", Double.toString(charriere), "a*3000"));
    	items.add(new ResultRow("w", getString(R.string.milliinch), "mil", Double.toString(milliinches), "a/0.0000254"));
    	items.add(new ResultRow("x", getString(R.string.Mikrometer), "µm", Double.toString(micrometers), "a*1000^2"));
    	items.add(new ResultRow("y", getString(R.string.Nanometer), "nm", Double.toString(nanometers), "a*1000^3"));
    	items.add(new ResultRow("z", getString(R.string.Angstroem), "", Double.toString(angstroms), "a*10^10"));
		items.add(new ResultRow("A", getString(R.string.XEinheit), "", Double.toString(xUnits), "a*10^13"));
		// This divides by 1.616199E-35, so 1 m shows as roughly 6.19E34 Planck lengths.
		items.add(new ResultRow("B", getString(R.string.PlanckLaenge), "", Double.toString(planckLengths), "a/(1.616199*10^(-35))"));
    }
        
    @Override
    public void onViewCreated(View thisView, Bundle savedInstanceState) {
    	// At this point no calculation has run, so every row shows 0.0.
    	addResultRows();

    	hint1 = "E1";
    	title = "E1";
    	
    	// unit spinner
    	units = new String[]{getString(R.string.Meter), getString(R.string.Parsec), getString(R.string.Lichtjahr),
    			getString(R.string.AstronomischeEinheit), getString(R.string.Seemeile), getString(R.string.TerrestrischeMeile),
    			getString(R.string.Meile) + " (mille passus)", getString(R.string.Werst), getString(R.string.Kilometer),
    			getString(R.string.Hektometer), getString(R.string.Sun), getString(R.string.Dekameter), getString(R.string.Yard),
    			getString(R.string.Fuss), getString(R.string.Dezimeter), getString(R.string.Zoll), getString(R.string.Zentimeter),
    			getString(R.string.Stich), getString(R.string.PariserLinie), getString(R.string.Millimeter), getString(R.string.Punkt),
    			getString(R.string.Charriere), getString(R.string.milliinch), getString(R.string.Mikrometer),
    			getString(R.string.Nanometer), getString(R.string.Angstroem), getString(R.string.XEinheit), getString(R.string.PlanckLaenge)};
	
		setupUnitSpinner();
    }
    
	@Override
	public void onCalculated() {
    	// This must run first, because value1 and selectedUnit are read right after it.
    	readInputs();
		
    	// Text that is not a number throws NumberFormatException, and nothing in this method
    	// catches it.
    	inputValue = Double.parseDouble(value1);
    	
		// If the label matches none of the tests below, the input is treated as meters.
		meters = inputValue;
		// The tests are separate ifs, not else-ifs, so every label is compared and the last match
		// wins.
		if (selectedUnit.equals(getString(R.string.Meter))) 
			meters = (inputValue); 
		// Math.pow returns a double, so the product is computed in floating point rather than as
		// an int: 1 pc becomes 3.0856776E16 m.
		if (selectedUnit.equals(getString(R.string.Parsec))) 
			meters = Math.pow(1000, 3) * 30856776 * (inputValue);
		if (selectedUnit.equals(getString(R.string.Lichtjahr))) 
			meters = Math.pow(1000, 3) * 9460528 * (inputValue);
		// The d suffix is required because 149597870691 exceeds the int range and would not
		// compile as a plain integer literal.
		if (selectedUnit.equals(getString(R.string.AstronomischeEinheit)))
			meters = (inputValue) * 149597870691d;
		if (selectedUnit.equals(getString(R.string.Seemeile))) 
			meters = (inputValue) * 1852; 
		if (selectedUnit.equals(getString(R.string.TerrestrischeMeile))) 
			meters = (inputValue) * 1609.344;
		if (selectedUnit.equals(getString(R.string.Meile) + " (mille passus)")) 
			meters = (inputValue) * 1482; 
		if (selectedUnit.equals(getString(R.string.Werst))) 
			meters = (inputValue) * 1066.8;
		if (selectedUnit.equals(getString(R.string.Kilometer))) 
			meters = (inputValue) * 1000;
		if (selectedUnit.equals(getString(R.string.Hektometer))) 
			meters = (inputValue) * 100;
		// Sun is the one unit smaller than a meter where meters are found by dividing: 33 sun make
		// 1 m, so 66 sun give 2 m.
		if (selectedUnit.equals(getString(R.string.Sun))) 
			meters = (inputValue) / 33;
		if (selectedUnit.equals(getString(R.string.Dekameter)))
			meters = (inputValue) * 10;
		if (selectedUnit.equals(getString(R.string.Yard))) 
			meters = (inputValue) * 0.9144;
		if (selectedUnit.equals(getString(R.string.Fuss))) 
			meters = (inputValue) * 0.3048;
		if (selectedUnit.equals(getString(R.string.Dezimeter))) 
			meters = (inputValue) * 0.1;
		if (selectedUnit.equals(getString(R.string.Zoll)))
			meters = (inputValue) * 0.0254;
		if (selectedUnit.equals(getString(R.string.Zentimeter))) 
			meters = (inputValue) * 0.01;
		// For example, 150 Stich gives 150 * 2 / 300 = 1 m.
		if (selectedUnit.equals(getString(R.string.Stich))) 
			meters = (inputValue) * 2 / 300; // 2 / 300 m = 6.67 mm
		if (selectedUnit.equals(getString(R.string.PariserLinie))) 
			meters = (inputValue) * 0.0022558; // 0.2256 cm
		if (selectedUnit.equals(getString(R.string.Millimeter)))
			meters = (inputValue) * 0.001;
		if (selectedUnit.equals(getString(R.string.Punkt))) 
			meters = (inputValue) * 0.0254 / 72; // 0.0254 / 72 m = 0.353 mm
		if (selectedUnit.equals(getString(R.string.Charriere))) 
			meters = (inputValue) / 3000; // 1/3 mm
		if (selectedUnit.equals(getString(R.string.milliinch))) 
			meters = (inputValue) * 0.0000254; // 1/1000 inch, US: mil
		if (selectedUnit.equals(getString(R.string.Mikrometer))) 
			meters = (inputValue) * Math.pow(1000, -2);
		if (selectedUnit.equals(getString(R.string.Nanometer))) 
			meters = (inputValue) * Math.pow(1000, -3);
		if (selectedUnit.equals(getString(R.string.Angstroem))) 
			meters = (inputValue) * Math.pow(10, -10);
		if (selectedUnit.equals(getString(R.string.XEinheit))) 
			meters = (inputValue) * Math.pow(10, -13);
		if (selectedUnit.equals(getString(R.string.PlanckLaenge))) 
			meters = Math.pow(10, -35) * 1.616199 * (inputValue); 
		
		// The parentheses keep the whole 3.0856776E16 as the divisor; without them, meters would
		// be divided by 30856776 and then multiplied by 10^9.
		parsecs = meters / (30856776 * Math.pow(1000, 3));
		lightYears = meters / (9460528 * Math.pow(1000, 3));
		astronomicalUnits = meters / 149597870691d;
		nauticalMiles = meters / 1852; 
		terrestrialMiles = meters / 1609.344;
		romanMiles = meters / 1482;
		werst = meters / 1066.8;
		kilometers = meters / 1000;
		hectometers = meters / 100;
		// This is the inverse of the sun branch above, so 1 m gives 33.
		suns = meters * 33;
		dekameters = meters / 10;
		yards = meters / 0.9144;
		feet = meters / 0.3048;
		decimeters = meters * 10;
		inches = meters / 0.0254;
		centimeters = meters * 100;
		// This is the inverse of the Stich branch: 1 m gives 1 * 300 / 2 = 150.
		stich = meters * 300 / 2;
		parisianLines = meters / 0.0022558;
		millimeters = meters * 1000; 
		// For example, 1 m gives 72 / 0.0254 ≈ 2834.65 points.
		points = meters * 72 / 0.0254;
		charriere = meters * 3000; // 1/3 mm
		milliinches = meters / 0.0000254; // 1/1000 inch, US: mil
		micrometers = meters * Math.pow(1000, 2); 
		nanometers = meters * Math.pow(1000, 3);
		angstroms = meters * Math.pow(10, 10);
		xUnits = meters * Math.pow(10, 13);
		planckLengths = meters /  (1.616199 * Math.pow(10, -35));
        
    	// Adds rows built from the fresh values; without this call the list would keep only the
    	// rows from before this calculation.
    	addResultRows();
	}
}
