/*
 * Sums the integers and the squares from a lower bound a to an upper bound b using closed forms.
 * onCalculated parses both inputs as doubles and computes the integer sum as b(b+1)/2 minus
 * a(a-1)/2. The square sum is S(b) minus S(a-1), with S(n) = (2n³+3n²+n)/6. The formula field
 * carries the displayed square-sum formula into addResultRows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class IntegerSumRangeFormulas extends CalculationFragment {
	String formula;
	private double lowerBound;
	private double upperBound;
	private double sumOfIntegers;
	private double sumOfSquares;

	private void addResultRows() {
		// All values are doubles, so Double.toString shows whole results such as 12.0.
		items.add(new ResultRow("a", getString(R.string.GrenzeU), "", Double.toString(lowerBound), "a"));
		items.add(new ResultRow("b", getString(R.string.GrenzeO), "", Double.toString(upperBound), "b"));
		items.add(new ResultRow("c", getString(R.string.SummeGauss), "", Double.toString(sumOfIntegers), "b*(b+1)/2-(a*(a-1)/2)"));
		items.add(new ResultRow("d", getString(R.string.SummeQuadratzahlen) + " (k\u00B2)", "", Double.toString(sumOfSquares), formula));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// This is set before the first addResultRows so that row d has formula text before any
		// calculation.
		formula = "(2b\u00B3+3b\u00B2+b)/6-((2(a-1)\u00B3+3(a-1)\u00B2+a-1)/6)) " + Character.toString('\u2200') + " a>=1";
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = getString(R.string.GrenzeU);
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		hint4 = getString(R.string.GrenzeO);
		input4.setInputType(InputType.TYPE_CLASS_NUMBER);
		setupUnitSpinner();
	}

	@Override
	public void onCalculated() {
		readInputs();

		lowerBound = Double.parseDouble(value1);
		upperBound = Double.parseDouble(value4);

		// If the difference is negative return nothing
		if (lowerBound > upperBound) {
			// Returning here skips addResultRows, so no rows are added and the fields keep the
			// previous results.
			return;
		}

		// Subtracting the sum up to a-1 keeps a itself: a=3 and b=5 give 15 - 3 = 12 = 3+4+5.
		sumOfIntegers = Math.abs((upperBound * (upperBound + 1)) / 2 - ((lowerBound * (lowerBound - 1)) / 2));

		// With a lower bound of at least 1 the squares below it are subtracted
		if (lowerBound >= 1) {
			// For a=3 and b=5, S(5)=55 minus S(2)=5 gives 50 = 9+16+25.
			sumOfSquares = Math.abs(
					(2 * upperBound * upperBound * upperBound + 3 * upperBound * upperBound + upperBound) / 6 
					- (2 * (lowerBound - 1)* (lowerBound - 1)* (lowerBound - 1) + 3 * (lowerBound - 1) * (lowerBound - 1) + (lowerBound - 1)) / 6); 
			
			// Updated before addResultRows so row d shows the branch actually used.
			formula = "(2b\u00B3+3b\u00B2+b)/6-((2(a-1)\u00B3+3(a-1)\u00B2+a-1)/6)) " + Character.toString('\u2200') + " a>=1";
		} else {
			// With a below 1, the square sum runs from 1 to b only; for a=0 this loses nothing,
			// since 0² is 0.
			sumOfSquares = Math.abs(
					(2 * upperBound * upperBound * upperBound + 3 * upperBound * upperBound + upperBound) / 6);
			formula = "(2b\u00B3+3b\u00B2+b)/6";
		}

		addResultRows();
	}
}
