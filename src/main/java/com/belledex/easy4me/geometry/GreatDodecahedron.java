/*
 * Computes the great dodecahedron's areas, volume, pyramid height and ridge length from the edge
 * length, plus the radius, circumference, area and volume of its circumsphere. onCalculated parses
 * the single input, assigns every field in dependency order and appends ten rows. onViewCreated
 * appends the same rows while all fields are still 0.0. Labels are built through localizedString.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Every value derives from the single edge length a. The formula texts name rows by letter, with g
 * as the circumradius.
 */
public class GreatDodecahedron extends CalculationFragment
{

	/**
	 * Each field holds one row's value, in row order a to j. A non-numeric edge length throws
	 * before any field is assigned, so the previous values stay.
	 */
	private double
		edgeLength,
		surfaceArea,
		faceArea,
		volume,
		height,
		ridgeLength,
		circumradius,
		circumference,
		area,
		volumeSolid;

	private void addResultRows()
	{
		items.add(new ResultRow("a", localizedString(R.string.Seitenlaenge), "", Double.toString(edgeLength), "a"));
		// The formula strings are display text only and the arithmetic lives in onCalculated, so a
		// change to one must be made in the other too.
		items.add(new ResultRow("b", localizedString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "15*a²*sqrt(5-2*sqrt(5))"));
		items.add(new ResultRow("c", localizedString(R.string.Seitenflaeche) + " (" + localizedString(R.string.Dreieck) + ")", "", Double.toString(faceArea), "b/60"));
		items.add(new ResultRow("d", localizedString(R.string.Volumen), "", Double.toString(volume), "5/4*a³*(sqrt(5)-1)"));
		items.add(new ResultRow("e", localizedString(R.string.Pyramidenhoehe), "", Double.toString(height), "a/6*sqrt(3)*(3-sqrt(5))"));
		items.add(new ResultRow("f", localizedString(R.string.Gratlaenge), "", Double.toString(ridgeLength), "a/2*sqrt(sqrt(5)-1)"));

		items.add(new ResultRow("g", localizedString(R.string.Radius) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/4*sqrt(10+2*sqrt(5))"));

		items.add(new ResultRow("h", localizedString(R.string.Umfang) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(circumference), "2*PI*g"));
		items.add(new ResultRow("i", localizedString(R.string.Flaeche) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(area), "4*PI*g²"));
		items.add(new ResultRow("j", localizedString(R.string.Volumen) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(volumeSolid), "4/3*PI*g³"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		addResultRows();

		title = "a";
		hint1 = localizedString(R.string.Seitenlaenge);

		setupUnitSpinner();
	}

	@Override
	public void onCalculated()
	{
		readInputs();

		edgeLength = Double.parseDouble(value1);

		// For a = 2 the total area is about 43.59, so each of the 60 faces is about 0.727, and the
		// volume is about 12.36.
		surfaceArea = 15 * edgeLength * edgeLength * Math.sqrt(5 - 2 * Math.sqrt(5));
		// Uses surfaceArea from the line above, so this order must stay.
		faceArea = surfaceArea / 60;
		// 5d / 4d keeps the division in floating point; 5 / 4 in int arithmetic would give 1.
		volume = 5d / 4d * edgeLength * edgeLength * edgeLength * (Math.sqrt(5) - 1);
		// For a = 2 the pyramid height is about 0.441 and the ridge length about 1.112.
		height = edgeLength / 6 * Math.sqrt(3) * (3 - Math.sqrt(5));
		ridgeLength = edgeLength / 2 * Math.sqrt(Math.sqrt(5) - 1);
		// This is about 0.951 * a; for a = 2 the radius is ≈ 1.902 and the circumference ≈ 11.95.
		circumradius = edgeLength / 4 * Math.sqrt(10 + 2 * Math.sqrt(5));

		// The sphere values read circumradius, so they must stay after it. For a = 2 the sphere
		// area is about 45.47 and the sphere volume about 28.83.
		circumference = 2 * Math.PI * circumradius;
		area = 4 * Math.PI * circumradius * circumradius;
		volumeSolid = 4.0 / 3.0 * Math.PI * circumradius * circumradius * circumradius;

		addResultRows();
	}
}
