/*
 * Computes a stadium shape: a rectangle of width 2a and length b capped by two half circles of
 * radius a. onCalculated parses a and b from the first and fourth inputs, computes the perimeter
 * and areas, and then three ratios built from those areas. addResultRows appends one row per
 * field, and each row's formula text refers to earlier rows by letter.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class StadiumFormulas extends CalculationFragment {

	private double radius;
	private double side;
	private double perimeter;
	private double halfCircleArea;
	private double rectangleArea;
	private double totalArea;
	private double rectangleToCircleRatio;
	private double totalToRectangleRatio;
	private double totalToCircleRatio;

	private void addResultRows() {

		// Rows d and e are the bases of the formula text in rows f to i, so the letters must keep
		// this order.
		items.add(new ResultRow("a", getString(R.string.Radius), "", Double.toString(radius), "a"));
		items.add(new ResultRow("b", getString(R.string.Seitenlaenge) + " (" + getString(R.string.Rechteck) + ")", "", Double.toString(side), "b"));
		items.add(new ResultRow("c", getString(R.string.Umfang), "", Double.toString(perimeter), "2*PI*a+2*b"));
		items.add(new ResultRow("d", getString(R.string.Flaeche) + " (" + getString(R.string.Halbkreise) + ")", "", Double.toString(halfCircleArea), "PI*a\u00B2/2"));
		items.add(new ResultRow("e", getString(R.string.Flaeche) + " (" + getString(R.string.Rechteck) + ")", "", Double.toString(rectangleArea), "2*a*b"));
		items.add(new ResultRow("f", getString(R.string.Flaeche) + " (" + getString(R.string.gesamt) + ")", "", Double.toString(totalArea), "2*d+e"));
		items.add(new ResultRow("g", getString(R.string.Verhaeltnis) + " (" + getString(R.string.Flaeche) + ": " + getString(R.string.Rechteck) + " / " + getString(R.string.Kreis) + ")", "", Double.toString(rectangleToCircleRatio), "e/(2*d)"));
		items.add(new ResultRow("h",getString(R.string.Verhaeltnis) + " (" + getString(R.string.Flaeche) + ": " + getString(R.string.gesamt) + " / " + getString(R.string.Rechteck) + ")", "", Double.toString(totalToRectangleRatio), "f/e"));
		items.add(new ResultRow("i",getString(R.string.Verhaeltnis) + " (" + getString(R.string.Flaeche) + ": " + getString(R.string.gesamt) + " / " + getString(R.string.Kreis) + ")", "", Double.toString(totalToCircleRatio), "f/(2*d)"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		hint1 = getString(R.string.Radius);
		hint4 = getString(R.string.Seitenlaenge);
		setupUnitSpinner();
	}
	
	@Override
	public void onCalculated() {
		readInputs();

		radius = Double.parseDouble(value1);
		side = Double.parseDouble(value4);
		// For a=1 and b=2, the perimeter is 2π+4 ≈ 10.28, each half circle is ≈ 1.571, the
		// rectangle is 4 and the total is ≈ 7.142.
		perimeter = 2 * Math.PI * radius + 2 * side;
		halfCircleArea = Math.PI * radius * radius / 2;
		rectangleArea = 2 * radius * side;
		// The two half circles together form a full circle, which is why 2·halfCircleArea serves
		// as the circle area in the ratios below.
		totalArea = 2 * halfCircleArea + rectangleArea;
		// For a=1 and b=2, the three ratios are about 1.273, 1.785 and 2.273. A radius of 0 makes
		// the denominators 0, and double division then gives NaN or Infinity instead of throwing.
		rectangleToCircleRatio = rectangleArea / (2 * halfCircleArea);
		totalToRectangleRatio = totalArea / rectangleArea;
		totalToCircleRatio = totalArea / (2 * halfCircleArea);

		addResultRows();
	}
}
