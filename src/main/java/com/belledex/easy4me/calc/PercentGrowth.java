package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PercentGrowth extends CalculationFragment {

	// G ... base value, Z ... percentage gain, P ... interest rate, K ... gain, nW ... end value, T ... duration
	private double G, Z, P, K, nW;
	private double T;

	// bind the current results
	private void addResultRows() {
		items.add(new ResultRow("a", getString(R.string.Grundwert), "", Double.toString(G), "a"));
		items.add(new ResultRow("b", getString(R.string.Prozentsatz), "", Double.toString(P), "b"));
		items.add(new ResultRow("c", getString(R.string.Dauer), "", Double.toString(T), "c"));
		items.add(new ResultRow("d", getString(R.string.Gewinn), "", Double.toString(K), "a*(1+b/100)^c-a"));
		items.add(new ResultRow("e", getString(R.string.Prozentgewinn), "", Double.toString(Z), "d/a*100"));
		items.add(new ResultRow("f", getString(R.string.Endwert), "", Double.toString(nW), "a+d"));
	}

	// initialize the view
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		footer = "c";
		hint1 = getString(R.string.Grundwert);
		hint4 = getString(R.string.Prozentsatz);
		// Allows a sign and a decimal point, so negative and fractional rates can be entered.
		input4.setKeyListener(new DigitsKeyListener(true, true));
		hint7 = getString(R.string.Dauer);

		setupUnitSpinner();
	}

	// calculate percent growth
	@Override
	public void onCalculated() {
		// get input values
		readInputs();
		G = Double.parseDouble(value1);
		P = Double.parseDouble(value4);
		// Duration is read as a double, so fractional periods are compounded too.
		T = Double.parseDouble(value7);

		// run calculation
		nW = G * Math.pow((1 + P / 100), T);
		// For example, 100 at 5% for 2 periods ends at 110.25, giving K = 10.25 and Z = 10.25.
		K = nW - G;
		// A zero base value gives NaN here.
		Z = K / G * 100;
		// This equals the compound result from above, up to rounding.
		nW = G + K;

		// bind result values
		addResultRows();
	}

}
