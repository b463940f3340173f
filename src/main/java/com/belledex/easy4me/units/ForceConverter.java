/*
 * Converts a force entered in one of nineteen units into all nineteen units at once. onViewCreated
 * shows the rows with the fields still at 0.0 and fills the units array for the spinner.
 * onCalculated reads the inherited input text and the selected unit label, reduces the value to
 * newtons, derives every other field from that newton value, and then appends the rows again. Both
 * methods share the result fields, so addResultRows always shows whatever the last calculation
 * stored.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ForceConverter extends CalculationFragment {
	
    /**
     * The last parsed input, still in the unit picked in the spinner; only the newton conversion
     * below reads it.
     */
    private double inputValue;
    /**
     * One field per result row, holding the latest values; newtons is the pivot that every other
     * field is computed from.
     */
    private double newtons, nanonewtons, micronewtons, millinewtons, kilonewtons, meganewtons, giganewtons,
    ponds, dynes, poundals, kips, kiloponds, tonneForces, poundForces, shortTonForces, longTonForces, ounceForces, gravetForces, graveForces;

    /**
     * Appends one row per unit, in the same order as the units array. The last argument is a
     * formula written as text in terms of a, the newton value, and it mirrors the factor used in
     * onCalculated; nothing evaluates it here. Double.toString switches to exponent form below
     * 10^-3 and from 10^7 upward, so an input of 1 N shows 1.0E9 nanonewtons.
     */
    private void addResultRows(){
    	items.add(new ResultRow("a", getString(R.string.Newton), "N", Double.toString(newtons), "a"));
    	items.add(new ResultRow("b", getString(R.string.Nanonewton), "nN", Double.toString(nanonewtons), "a*1000^3"));
    	items.add(new ResultRow("c", getString(R.string.Micronewton), "µN", Double.toString(micronewtons), "a*1000^2"));
    	items.add(new ResultRow("d", getString(R.string.Millinewton), "mN", Double.toString(millinewtons), "a*1000"));
    	items.add(new ResultRow("e", getString(R.string.KilonewtonSthen), "kN, sn", Double.toString(kilonewtons), "a/1000"));
    	items.add(new ResultRow("f", getString(R.string.Meganewton), "MN", Double.toString(meganewtons), "a/1000^2"));
    	items.add(new ResultRow("g", getString(R.string.Giganewton), "GN", Double.toString(giganewtons), "a/1000^3"));
    	items.add(new ResultRow("h", getString(R.string.Pond), "p", Double.toString(ponds), "a*101.96798"));
    	items.add(new ResultRow("i", getString(R.string.Dyn), "dyn", Double.toString(dynes), "a*100000"));
    	items.add(new ResultRow("j", getString(R.string.Poundal), "pdl", Double.toString(poundals), "a*7.23301385"));
    	items.add(new ResultRow("k", getString(R.string.Kip), "kip", Double.toString(kips), "a*0.00022481"));
    	items.add(new ResultRow("l", getString(R.string.KilopondKilogramforce), "kp, kgf", Double.toString(kiloponds), "a*0.101971621"));
    	items.add(new ResultRow("m", getString(R.string.Tonne), "tnf", Double.toString(tonneForces), "a*0.000101972"));
    	items.add(new ResultRow("n", getString(R.string.Poundforce), "lbf", Double.toString(poundForces), "a*0.224808943"));
    	items.add(new ResultRow("o", getString(R.string.Shorttonforce), "", Double.toString(shortTonForces), "a*0.0001124045"));
    	items.add(new ResultRow("p", getString(R.string.Longtonforce), "", Double.toString(longTonForces), "a*0.0001003611"));
    	items.add(new ResultRow("q", getString(R.string.Ounceforce), "ozf", Double.toString(ounceForces), "a*3.5969430896"));
    	items.add(new ResultRow("r", getString(R.string.GravetforceMilligraveforce), "mGf", Double.toString(gravetForces), "a*101.9716213"));
    	items.add(new ResultRow("s", getString(R.string.Graveforce), "", Double.toString(graveForces), "a*0.1019716213"));
    }
        
    @Override
    public void onViewCreated(View thisView, Bundle savedInstanceState) {
    	addResultRows();

    	hint1 = "E1";
    	title = "E1";

    	// The labels come from string resources, and onCalculated matches the selection against
    	// these same getString results.
    	units = new String[]{getString(R.string.Newton), getString(R.string.Nanonewton), getString(R.string.Micronewton),
    			getString(R.string.Millinewton), getString(R.string.KilonewtonSthen), getString(R.string.Meganewton),
    			getString(R.string.Giganewton), getString(R.string.Pond), getString(R.string.Dyn), getString(R.string.Poundal),
    			getString(R.string.Kip), getString(R.string.KilopondKilogramforce), getString(R.string.Tonne),
    			getString(R.string.Poundforce), getString(R.string.Shorttonforce), getString(R.string.Longtonforce),
    			getString(R.string.Ounceforce), getString(R.string.GravetforceMilligraveforce), getString(R.string.Graveforce)};

    	setupUnitSpinner();
    }
    
	@Override
	public void onCalculated() {
    	// This must run first, because value1 and selectedUnit are read right after it.
    	readInputs();
	
    	// Text that is not a number throws NumberFormatException, and nothing in this method
    	// catches it.
    	inputValue = Double.parseDouble(value1);
    	
    	// If the label matches none of the tests below, the input is taken as newtons.
    	newtons = inputValue;
		// The tests are separate ifs rather than else-ifs, so every label is compared and the last
		// match wins. Each branch divides by the factor that the matching output line multiplies
		// by, or the reverse for the metric multiples.
		if (selectedUnit.equals(getString(R.string.Newton))) 
			newtons = (inputValue); 
		if (selectedUnit.equals(getString(R.string.Nanonewton))) 
			newtons = (inputValue) / Math.pow(1000, 3);
		if (selectedUnit.equals(getString(R.string.Micronewton))) 
			newtons = (inputValue) / Math.pow(1000, 2);
		if (selectedUnit.equals(getString(R.string.Millinewton))) 
			newtons = (inputValue) / 1000; 
		if (selectedUnit.equals(getString(R.string.KilonewtonSthen))) 
			newtons = (inputValue) * 1000; 
		if (selectedUnit.equals(getString(R.string.Meganewton)))
			newtons = (inputValue) * Math.pow(1000, 2);
		if (selectedUnit.equals(getString(R.string.Giganewton))) 
			newtons = (inputValue) * Math.pow(1000, 3);
		// The reverse factors are written out here apart from the forward ones below, so changing
		// a unit means editing both places and the formula text.
		if (selectedUnit.equals(getString(R.string.Pond))) 
			newtons = (inputValue) / 101.96798; 
		if (selectedUnit.equals(getString(R.string.Dyn))) 
			newtons = (inputValue) / 100000;
		if (selectedUnit.equals(getString(R.string.Poundal))) 
			newtons = (inputValue) / 7.23301385;
		if (selectedUnit.equals(getString(R.string.Kip))) 
			newtons = (inputValue) / 0.0002248089;
		if (selectedUnit.equals(getString(R.string.KilopondKilogramforce)))  // kp = kgf
			newtons = (inputValue) / 0.1019716213;
		if (selectedUnit.equals(getString(R.string.Tonne))) 
			newtons = (inputValue) / 0.0001019716;
		if (selectedUnit.equals(getString(R.string.Poundforce))) 
			newtons = (inputValue) / 0.2248089431;
		if (selectedUnit.equals(getString(R.string.Shorttonforce))) 
			newtons = (inputValue) / 0.0001124045;
		if (selectedUnit.equals(getString(R.string.Longtonforce))) 
			newtons = (inputValue) / 0.0001003611;
		if (selectedUnit.equals(getString(R.string.Ounceforce))) 
			newtons = (inputValue) / 3.5969430896;
		if (selectedUnit.equals(getString(R.string.GravetforceMilligraveforce))) 
			newtons = (inputValue) / 101.9716213;
		if (selectedUnit.equals(getString(R.string.Graveforce))) 
			newtons = (inputValue) / 0.1019716213;
		
		// Every output is derived from newtons alone, including the selected unit itself. For
		// example, 1 kN gives newtons = 1000, kilonewtons = 1000 / 1000 = 1, and poundForces =
		// 1000 * 0.224808943 = 224.808943.
		nanonewtons = newtons * Math.pow(1000,3);
		micronewtons = newtons * Math.pow(1000,2);
		millinewtons = newtons * 1000;
		kilonewtons = newtons / 1000;
		meganewtons = newtons / Math.pow(1000,2);  
		giganewtons = newtons / Math.pow(1000,3);
		ponds = newtons * 101.96798;
		dynes = newtons * 100000;
		poundals = newtons * 7.23301385;
		kips = newtons * 0.00022481;
		kiloponds = newtons * 0.101971621;
		tonneForces = newtons * 0.000101972;
		poundForces = newtons * 0.224808943;
		shortTonForces = newtons * 0.0001124045;
		longTonForces = newtons * 0.0001003611;
		ounceForces = newtons * 3.5969430896;
		gravetForces = newtons * 101.9716213;
		graveForces = newtons * 0.1019716213;
    	
    	// Adds rows built from the fresh values; without this call the list would keep only the
    	// rows from before this calculation.
    	addResultRows();
	}		
}
