/*
 * Computes a hemisphere from its radius. onCalculated parses input slot 1 and derives the
 * diameter, the curved surface, the base circle, the total surface and the volume, in that order,
 * then appends six rows. onViewCreated appends the same rows once while every field is still 0.0.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Takes only the radius, so the cap surface 2*PI*a² and the volume 2/3*PI*a³ are those of half a
 * sphere.
 */
public class Hemisphere extends CalculationFragment
{

	/**
	 * The fields map to rows a to f in declaration order and are written only by onCalculated.
	 */
	private double radius, diameter, capSurface, circleArea, totalSurface, volume;

	private void addResultRows()
	{
		items.add(new ResultRow("a", localizedString(R.string.Radius), "", Double.toString(radius), "a"));
		items.add(new ResultRow("b", localizedString(R.string.Durchmesser), "", Double.toString(diameter), "2*a"));
		items.add(new ResultRow("c", localizedString(R.string.Oberflaeche) + " (" + localizedString(R.string.Kalotte) + ")", "", Double.toString(capSurface), "2*PI*a²"));
		items.add(new ResultRow("d", localizedString(R.string.Oberflaeche) + " (" + localizedString(R.string.Kreis) + ")", "", Double.toString(circleArea), "PI*a²"));
		// The formula c+d names rows c and d, so reordering those rows means editing this text.
		items.add(new ResultRow("e", localizedString(R.string.Oberflaeche) + " (" + localizedString(R.string.gesamt) + ")", "", Double.toString(totalSurface), "c+d"));
		items.add(new ResultRow("f", localizedString(R.string.Volumen), "", Double.toString(volume), "2/3*PI*a³"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		addResultRows();

		title = "a";
		hint1 = localizedString(R.string.Radius);

		setupUnitSpinner();
	}

	@Override
	public void onCalculated()
	{
		readInputs();

		// A non-numeric entry throws NumberFormatException and leaves every field unchanged. A
		// negative radius is accepted and gives a negative diameter and volume but positive areas.
		radius = Double.parseDouble(value1);

		diameter = 2 * radius;
		capSurface = 2 * Math.PI * radius * radius;
		circleArea = Math.PI * radius * radius;
		// Example for a = 1: capSurface ≈ 6.283, circleArea ≈ 3.142, totalSurface ≈ 9.425 and
		// volume ≈ 2.094.
		totalSurface = capSurface + circleArea;
		// 2.0 / 3.0 keeps the division in floating point; 2 / 3 in int arithmetic would be 0.
		volume = 2.0 / 3.0 * Math.PI * radius * radius * radius;

		addResultRows();
	}
}
