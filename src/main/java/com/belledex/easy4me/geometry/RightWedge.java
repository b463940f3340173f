/*
 * Reads a length, a base width and an equal side length from input slots 1, 4 and 7, and checks
 * that the sides can form a triangle. It then derives the triangle height, the three face areas,
 * the total surface and the volume. Rows are added once with zeros in onViewCreated and again
 * after each calculation that passes the check.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Computes a prism of length a whose ends are isosceles triangles with base b and equal sides c.
 */
public class RightWedge extends CalculationFragment {
	/**
	 * onCalculated writes these fields and addResultRows reads them.
	 */
	private double triangleArea,baseArea,sideArea,surfaceArea,volume,length,width,diagonal,height;

	private void addResultRows() {
		items.add(new ResultRow("a", getString(R.string.Laenge), "", Double.toString(length), "a"));
		items.add(new ResultRow("b", getString(R.string.Breite), "", Double.toString(width), "b"));
		items.add(new ResultRow("c", getString(R.string.Seitenlaenge) + " (" + getString(R.string.Diagonale) + ")", "", Double.toString(diagonal), "c"));
		items.add(new ResultRow("d", getString(R.string.Hoehe), "", Double.toString(height), "sqrt(c²-b²/4)"));
		items.add(new ResultRow("e", getString(R.string.Grundflaeche), "", Double.toString(baseArea), "a*b"));
		items.add(new ResultRow("f", getString(R.string.Seitenflaeche), "", Double.toString(sideArea), "a*c"));
		items.add(new ResultRow("g", getString(R.string.Flaeche) + " (" + getString(R.string.Dreieck) + ")", "", Double.toString(triangleArea), "b*d/2"));
		items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.gesamt) + ")", "", Double.toString(surfaceArea), "e+2*f+2*g"));
		items.add(new ResultRow("i", getString(R.string.Volumen), "", Double.toString(volume), "e*d/2"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)  {
		addResultRows();
		title="a"; subtitle="b"; footer="c";
		// Hints go to slots 1, 4 and 7, the same slots onCalculated reads as value1, value4 and
		// value7.
		hint1 = getString(R.string.Laenge);
		hint4 = getString(R.string.Breite);
		hint7 = getString(R.string.Seitenlaenge) + " (" + getString(R.string.Diagonale) + ")";
		setupUnitSpinner();
	}

	@Override
	public void onCalculated() {
		readInputs();
		// All three inputs are parsed before the triangle check, so a rejected entry still updates
		// these three fields.
		length = Double.parseDouble(value1);
		width = Double.parseDouble(value4);
		diagonal = Double.parseDouble(value7);
		// the side length must exceed half the width to form a triangle
		if(diagonal<= width / 2) {
			// Returning here skips addResultRows, so the rows keep earlier results. Equality is
			// excluded because it would give height 0.
			return;
		}

		// Triangle height by Pythagoras on half the base. Example b=6, c=5: sqrt(25-9)=4.
		height = Math.sqrt(diagonal*diagonal - width*width/4);
		// Example with a=10, b=6, c=5 and height 4: base 60, side 50, triangle 12.
		baseArea=length*width;
		sideArea=length*diagonal;
		triangleArea=width*height/2;
		// With a=10: 60+2*50+2*12=184.
		surfaceArea=baseArea+2*sideArea+2*triangleArea;
		// Triangle area times length: 60*4/2=120.
		volume=baseArea*height/2;
		// Reached only after the triangle check passes.
		addResultRows();
	}
}
