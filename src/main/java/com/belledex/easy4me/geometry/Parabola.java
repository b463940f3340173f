/*
 * Analyses the quadratic f(x)=ax²+bx+c from the entered coefficients a, b and c and an x value for
 * a point P1. onCalculated parses the four inputs and computes the point, the slope, the roots and
 * the vertex into fields. It also builds the label and text strings for the roots and extremum
 * rows, then calls addResultRows to turn all of these fields into display rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Parabola extends CalculationFragment {
	private double coefficientA, coefficientB, coefficientC, pointX, pointY, slopeAtPoint;
	private double vertexX, vertexY, root1, root2; 
	private double bOverA, cOverA;
	/**
	 * Label and text pairs that onCalculated fills for the roots row and the extremum row. They
	 * stay empty until a calculation has run.
	 */
	private String rootsLabel="", rootsText="";
	private String extremumLabel="", extremumText="";
		
	/**
	 * The formula column refers to inputs and rows by letter, so d is P1's x value and k is the
	 * vertex x.
	 */
	private void addResultRows() {
		items.add(new ResultRow("a", getString(R.string.Koeffizient) + " (a)", "", Double.toString(coefficientA), "a"));
		items.add(new ResultRow("b", getString(R.string.Koeffizient) + " (b)", "", Double.toString(coefficientB), "b"));
		items.add(new ResultRow("c", getString(R.string.VerschiebungY), "", Double.toString(coefficientC), "c"));
		items.add(new ResultRow("d", "P1 (x=d|y)", "", "(" + Double.toString(pointX) + "|" + Double.toString(pointY) + ")", "f(d)=ad²+bd+c"));
		items.add(new ResultRow("e", getString(R.string.Funktion), "", "f(x)=" + Double.toString(coefficientA) + "x²+" + Double.toString(coefficientB) + "x+" + Double.toString(coefficientC), "f(x)=ax²+bx+c"));
		items.add(new ResultRow("f", "1. "+getString(R.string.Ableitung), "", "f'(x)=" + Double.toString(2*coefficientA) + "x+" + Double.toString(coefficientB), "f'(x)=2ax+b"));
		items.add(new ResultRow("g", "2. "+getString(R.string.Ableitung), "", "f''(x)=" + Double.toString(2*coefficientA), "f''(x)=2a"));
		items.add(new ResultRow("h", getString(R.string.Nullstellen) + " (x|0)", rootsLabel, rootsText, "f(x)=0 => -(b/a)/2+-sqrt(((b/a)/2)²-c/a)"));
		items.add(new ResultRow("i", getString(R.string.SchnittpunktY) + " (0|y)","", Double.toString(coefficientC), "f(0)=c"));
		items.add(new ResultRow("j", getString(R.string.Steigung) + " (@P1)", "", Double.toString(slopeAtPoint), "f'(d)=2ad+b"));
		items.add(new ResultRow("k", getString(R.string.Extrempunkt), extremumLabel, extremumText, "f'(x)=0 => k=-b/(2a), y=f(k)"));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)  {
		addResultRows();
		title="a|b";
		subtitle="c|d";

		hint1=getString(R.string.Koeffizient)+" (a)";
		// DigitsKeyListener(true, true) accepts a sign and a decimal point, so negative and
		// fractional coefficients can be typed.
		input1.setKeyListener(new DigitsKeyListener(true, true));

		hint2=getString(R.string.Koeffizient)+" (b)";
		input2.setKeyListener(new DigitsKeyListener(true, true));
		
		hint4=getString(R.string.VerschiebungY)+" (c)";
		input4.setKeyListener(new DigitsKeyListener(true, true));

		hint5="x (P1)";
		input5.setKeyListener(new DigitsKeyListener(true, true));
		
		setupUnitSpinner();
	}

	@Override
	public void onCalculated() {
		
		readInputs();
		coefficientA = Double.parseDouble(value1);
		coefficientB = Double.parseDouble(value2);
		coefficientC = Double.parseDouble(value4);
		pointX = Double.parseDouble(value5);
		pointY = coefficientA * pointX * pointX + coefficientB * pointX + coefficientC;
		slopeAtPoint = 2 * coefficientA * pointX + coefficientB;
		
		// Dividing by a gives the normalized form x²+(b/a)x+c/a that the root formula below uses.
		// When a is 0 these quotients are infinite or NaN, so the roots are either overwritten by
		// the linear case or end up NaN.
		bOverA = coefficientB/coefficientA;
		cOverA = coefficientC/coefficientA;
		
		// Example with a=1, b=-3, c=2: b/a=-3 and c/a=2, so -(-3)/2=1.5 and sqrt(2.25-2)=0.5,
		// giving roots 1.0 and 2.0. A negative value under the root makes both roots NaN.
		root1 = -bOverA/2-Math.sqrt(bOverA/2*(bOverA/2) - cOverA);
		root2 = -bOverA/2+Math.sqrt(bOverA/2*(bOverA/2) - cOverA);
		// A linear function (a=0, b not 0) has its one root at -c/b.
		if (coefficientA == 0 && coefficientB != 0) root1 = root2 = -coefficientC/coefficientB;

		// When a and b are both 0, b/a is 0/0 (NaN), so the roots stay NaN and this branch reports
		// that there are none.
		if (Double.isNaN(root1)) {   // no real roots
			rootsLabel=getString(R.string.Funktionkeine0);
			rootsText=Character.toString('\u2205');
		}
		else {
			if (root1 == root2) { // 1 common root - propably a parabola touching the x-axis
				// The linear case also lands here, because both roots were set to -c/b. With a
				// equal to 0 neither comparison holds, so the label is empty.
				rootsLabel = (coefficientA < 0) ? getString(R.string.ParabelberuehrtX) + (" (" + getString(R.string.Hochpunkt) + ")") : (coefficientA > 0) ? getString(R.string.ParabelberuehrtX) + (" (" + getString(R.string.Tiefpunkt) + ")") : "";
				rootsText=Double.toString(root2);
			} 
			else { // 2 (different) real roots
				rootsLabel = "";
				rootsText = Double.toString(root1) +", "+ Double.toString(root2);
			}
		}
		// A vertex exists only for a nonzero a. For a=1, b=-3, c=2 the vertex is (1.5|-0.25),
		// which is a minimum because a>0.
		if(coefficientA == 0) {
			extremumLabel = ""; extremumText = "";
		} else {
			extremumLabel = (coefficientA<0) ? getString(R.string.Hochpunkt) : getString(R.string.Tiefpunkt);
			vertexX = -coefficientB/(2*coefficientA);
			vertexY = coefficientA*vertexX*vertexX+coefficientB*vertexX+coefficientC;
			extremumText = "(" + Double.toString(vertexX) + "|" + Double.toString(vertexY) + ")";
		}
		addResultRows();
	}

}
