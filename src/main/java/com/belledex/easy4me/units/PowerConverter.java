/*
 * Converts a power entered in one of seven units into all seven, with watts as the common base.
 * onViewCreated shows the zero-valued rows and fills the spinner labels. onCalculated parses the
 * inherited input, converts it to watts from the selected label, derives the other fields, and
 * appends the rows again.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PowerConverter extends CalculationFragment {
	
    private double inputValue;
    /**
     * watts is the pivot, and each other field is computed only from it.
     */
    private double watts, milliwatts, kilowatts, megawatts, gigawatts, metricHorsepower, horsepower;

    /**
     * Unlike the other converters, the formula texts here use superscript characters for the
     * powers of 1000.
     */
    private void addResultRows(){
    	items.add(new ResultRow("a", getString(R.string.Watt), "W", Double.toString(watts), "a"));
    	items.add(new ResultRow("b", getString(R.string.mW), "mW", Double.toString(milliwatts), "a*1000"));
    	items.add(new ResultRow("c", getString(R.string.kW), "kW", Double.toString(kilowatts), "a/1000"));
    	items.add(new ResultRow("d", getString(R.string.MW), "MW", Double.toString(megawatts), "a/1000²"));
    	items.add(new ResultRow("e", getString(R.string.GW), "GW", Double.toString(gigawatts), "a/1000³"));
    	items.add(new ResultRow("f", getString(R.string.PS), "PS", Double.toString(metricHorsepower), "a/735.49875"));
    	items.add(new ResultRow("g", getString(R.string.HP), "HP", Double.toString(horsepower), "a/745.699872"));
    }
        
    @Override
    public void onViewCreated(View thisView, Bundle savedInstanceState) {
    	addResultRows();

    	hint1 = "E1";
    	title = "E1";

    	// unit spinner
    	units = new String[]{getString(R.string.Watt), getString(R.string.mW), getString(R.string.kW),
    			getString(R.string.MW), getString(R.string.GW), getString(R.string.PS), getString(R.string.HP)};
    	
    	setupUnitSpinner();
    }
    
	@Override
	public void onCalculated() {
    	readInputs();

    	// Text that is not a number throws NumberFormatException, and nothing in this method
    	// catches it.
    	inputValue = Double.parseDouble(value1);
    	
    	// If the label matches none of the tests, the input is taken as watts.
    	watts = inputValue;
		if (selectedUnit.equals(getString(R.string.Watt))) 
			watts = (inputValue); 
		if (selectedUnit.equals(getString(R.string.mW))) 
			watts = (inputValue) / 1000;
		if (selectedUnit.equals(getString(R.string.kW))) 
			watts = (inputValue) * 1000;
		if (selectedUnit.equals(getString(R.string.MW)))
			watts = (inputValue) * Math.pow(1000, 2);
		if (selectedUnit.equals(getString(R.string.GW))) 
			watts = (inputValue) * Math.pow(1000, 3); 
		if (selectedUnit.equals(getString(R.string.PS))) 
			watts = (inputValue) * 735.49875; 
		if (selectedUnit.equals(getString(R.string.HP))) 
			watts = (inputValue) * 745.699872;
		
		// For example, 1 PS gives watts = 735.49875, and then horsepower = 735.49875 / 745.699872
		// ≈ 0.98632.
		milliwatts = watts * 1000;
		kilowatts = watts / 1000;
		megawatts = watts / (Math.pow(1000, 2));  
		gigawatts = watts / (Math.pow(1000, 3));
		metricHorsepower = watts / 735.49875;
		horsepower = watts / 745.699872;
    	
    	addResultRows();
	}
}
