/*
 * Computes the measures of an equilateral triangle and of its circumscribed and inscribed circles
 * from one entered side length. onCalculated stores each measure in a field, and addResultRows
 * turns those fields into display rows.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class EquilateralTriangle extends CalculationFragment {

	private double sideLength, triangleHeight, perimeter, area;
	private double circumradius, inradius, circumcircleArea, incircleArea, incircumference, circumcircumference;

	/**
	 * Appends one ResultRow per measure from the current fields. Each row's first argument is its
	 * letter, and the formula strings use those letters, so e/2 means half the circumradius in row
	 * e.
	 */
	private void addResultRows() {
		
		items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "" , Double.toString(sideLength), "a"));
		items.add(new ResultRow("b", getString(R.string.Hoehe), "" , Double.toString(triangleHeight),"(sqrt(3)/2)*a"));
		items.add(new ResultRow("c", getString(R.string.Umfang), "" , Double.toString(perimeter),"3*a"));
		items.add(new ResultRow("d", getString(R.string.Flaeche), "" , Double.toString(area),"a²*sqrt(3)/4"));
		items.add(new ResultRow("e", getString(R.string.Radius)+" ("+getString(R.string.Umkreis)+")", "" , Double.toString(circumradius),"(sqrt(3)/3)*a"));

		items.add(new ResultRow("f", getString(R.string.Radius)+" ("+getString(R.string.Inkreis)+")", "" , Double.toString(inradius),"e/2"));

		items.add(new ResultRow("g", getString(R.string.Umfang)+" ("+getString(R.string.Umkreis)+")", "" , Double.toString(circumcircumference),"2*PI*e"));

		items.add(new ResultRow("h", getString(R.string.Umfang)+" ("+getString(R.string.Inkreis)+")", "" , Double.toString(incircumference),"2*PI*f"));

		items.add(new ResultRow("i", getString(R.string.Flaeche)+" ("+getString(R.string.Umkreis)+")", "" , Double.toString(circumcircleArea),"PI*e²"));

		items.add(new ResultRow("j", getString(R.string.Flaeche)+" ("+getString(R.string.Inkreis)+")", "" , Double.toString(incircleArea),"PI*f²"));

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)  {
		// Runs before any calculation, so these rows show the unset fields as 0.0.
		addResultRows();
		title="a"; 
		hint1=getString(R.string.Seitenlaenge);
		setupUnitSpinner();
	}

	@Override
	public void onCalculated() {
		readInputs();
		// Double.parseDouble throws NumberFormatException for text that is not a number. With a=2:
		// height 1.732, perimeter 6, area 1.732, circumradius 1.155, inradius 0.577.
		sideLength = Double.parseDouble(value1);
		triangleHeight = Math.sqrt(3)/2 * sideLength;
		perimeter = 3 * sideLength;
		area=sideLength*sideLength*Math.sqrt(3)/4;
		circumradius = Math.sqrt(3)/3 * sideLength;
		// An equilateral triangle's inradius is half its circumradius, so it is derived from
		// circumradius rather than from the side.
		inradius = circumradius/2;
		circumcircumference = circumradius*(2*Math.PI);
		incircumference = 2*Math.PI*inradius;
		circumcircleArea = circumradius*Math.PI*circumradius;
		incircleArea = inradius*Math.PI*inradius;
		addResultRows();
	}


}
