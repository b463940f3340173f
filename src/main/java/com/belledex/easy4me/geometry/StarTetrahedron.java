/*
 * Computes a surface and a volume from one edge length, plus the radius, circumference, surface
 * and volume of the circumscribed sphere. onViewCreated shows the rows with zeros and labels the
 * one input. onCalculated parses value1, fills the fields in dependency order and adds the rows
 * again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Derives surface, volume and the circumscribed sphere's values from one edge length a.
 */
public class StarTetrahedron extends CalculationFragment {
	/**
	 * Input value, kept so that row a shows the edge that was used.
	 */
	private double edge;
	private double surfaceArea;
	private double volume;

	private double circumradius;
	private double circumference;

	private double sphereSurfaceArea;
	private double sphereVolume;

	/**
	 * Row letters are reused in the formula texts, so row e is 2*PI*d. A letter cannot change
	 * without updating those texts.
	 */
	private void addResultRows() {

		items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(edge), "a"));
		items.add(new ResultRow("b", getString(R.string.Flaeche), "", Double.toString(surfaceArea), "3/2*a\u00B2*sqrt(3)"));
		items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(volume), "a\u00B3/8*sqrt(2)"));
		items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/4*sqrt(6)"));
		items.add(new ResultRow("e", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumference), "2*PI*d"));
		items.add(new ResultRow("f", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(sphereSurfaceArea), "4*PI*d\u00B2"));
		items.add(new ResultRow("g", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(sphereVolume), "4/3*PI*d\u00B3"));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Adds the rows before any input is parsed, so they first show 0.0.
		addResultRows();
		title = "a";
		hint1 = getString(R.string.Seitenlaenge);
		setupUnitSpinner();
	}
	
	
	@Override
	public void onCalculated() {
		readInputs();

		edge = Double.parseDouble(value1);
		// 3.0 / 2.0 keeps the factor at 1.5, where integer 3 / 2 would give 1. Edge 4 gives 1.5 *
		// 16 * 1.732 = 41.57.
		surfaceArea =  (3.0 / 2.0) * edge * edge * Math.sqrt(3);
		// Edge 4 gives 64 / 8 * 1.414 ≈ 11.31.
		volume = (edge * edge * edge / 8.0) * Math.sqrt(2);
		// Every sphere value below builds on this radius, so it must be set first. Edge 4 gives
		// sqrt(6) = 2.449.
		circumradius = edge / 4.0 * Math.sqrt(6);
		// With edge 4 this is 2π * 2.449 ≈ 15.39.
		circumference = 2 * Math.PI * circumradius;
		// For edge 4 the squared radius is exactly 6, so this is 4π * 6 ≈ 75.40. The volume below
		// is then 4.189 * 14.70 ≈ 61.56.
		sphereSurfaceArea = 4 * Math.PI * circumradius * circumradius;
		// 4.0/3.0 for the same reason; 4/3 would be 1.
		sphereVolume = (4.0/3.0) * Math.PI * circumradius * circumradius * circumradius;

		addResultRows();
	}
}
