/*
 * Computes electric charge as current times time from the first and fourth inputs, and lists
 * current, time and charge as rows a to c in A, s and C. onViewCreated appends an initial set of
 * rows and sets hints carrying the units. onCalculated parses the inputs, multiplies them and
 * appends the rows.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ElectricChargeCalculator extends CalculationFragment {

	private double charge;
	private double time;
	private double current;
	
	private void addResultRows() 
    {
        items.add(new ResultRow("a", getString(R.string.Stromstaerke), "A", Double.toString(current),"a"));
        items.add(new ResultRow("b", getString(R.string.Zeit), "s", Double.toString(time),"b"));
        items.add(new ResultRow("c", getString(R.string.Ladung), "C", Double.toString((double)Math.round(charge*1000)/1000),"a*b"));
    }
	
	@Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Stromstaerke) + " [A]";
        hint4 = getString(R.string.Zeit) + " [s]";

        setupUnitSpinner();
    }
	
	@Override
	public void onCalculated()
	{
		readInputs();
		current = Double.parseDouble(value1);
		time = Double.parseDouble(value4);
		// A current of 2 A for 5 s gives 10 C; the displayed charge is rounded to three decimals.
		charge = current * time;
		addResultRows();
	}
}
