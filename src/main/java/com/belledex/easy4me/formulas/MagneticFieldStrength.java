/*
 * Divides a current by a length to give a field strength in A/m, showing the inputs and the result
 * as rows. The rows appended in onViewCreated hold the zero defaults until onCalculated recomputes
 * them and appends them again.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MagneticFieldStrength extends CalculationFragment {

	private void addResultRows () {
		items.add(new ResultRow("a", text(R.string.Stromstaerke), "A", Double.toString(current), "a"));
		items.add(new ResultRow("b", text(R.string.Strecke), "m", Double.toString(length), "b"));
		items.add(new ResultRow("c", text(R.string.mFeldstaerke), "A/m", Double.toString(fieldStrength), "a/b"));	
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = text(R.string.Stromstaerke)+" [A]";
		hint4 = text(R.string.Strecke)+" [m]";
		setupUnitSpinner();
	}

	private double current;
	private double length;
	private double fieldStrength;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		current = Double.parseDouble(value1);
		length = Double.parseDouble(value4);
		// Example: 10 A over 0.5 m gives 20 A/m. A length of 0 gives Infinity or NaN.
		fieldStrength = current/length;
	
		addResultRows();
	}

}
