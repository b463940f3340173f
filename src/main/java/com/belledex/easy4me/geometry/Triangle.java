package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Triangle extends CalculationFragment
{

	private double sideA, sideB, sideC, perimeter, halfPerimeter, area;

	private void addResultRows()
	{
		items.add(new ResultRow("a", localizedString(R.string.Seite) + " a", "", Double.toString(sideA), "a"));
		items.add(new ResultRow("b", localizedString(R.string.Seite) + " b", "", Double.toString(sideB), "b"));
		items.add(new ResultRow("c", localizedString(R.string.Seite) + " c", "", Double.toString(sideC), "c"));

		items.add(new ResultRow("d", localizedString(R.string.Umfang), "", Double.toString(perimeter), "a+b+c"));
		items.add(new ResultRow("e", localizedString(R.string.Umfang) + " / 2", "", Double.toString(halfPerimeter), "d/2"));

		items.add(new ResultRow("f", localizedString(R.string.Flaeche) + " (" + localizedString(R.string.SatzdesHeron) + ")", "", Double.toString(area), "sqrt(e*(e-a)*(e-b)*(e-c))"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		addResultRows();

		title = "a";
		subtitle = "b";
		footer = "c";
		hint1 = localizedString(R.string.Seite) + " a";
		hint4 = localizedString(R.string.Seite) + " b";
		hint7 = localizedString(R.string.Seite) + " c";

		setupUnitSpinner();
	}

	@Override
	public void onCalculated()
	{
		readInputs();

		// The sides come from input fields 1, 4 and 7, matching hint1, hint4 and hint7.
		sideA = Double.parseDouble(value1);
		sideB = Double.parseDouble(value4);
		sideC = Double.parseDouble(value7);

		// sides that violate the triangle inequality produce no result
		if (sideA >= sideB + sideC || sideB >= sideA + sideC || sideC >= sideA + sideB)
			return;

		// Past the check, every side is positive and smaller than the half perimeter, so each
		// Heron factor is positive. Equal sums such as 1, 2, 3 are rejected too, and the early
		// return skips addResultRows.
		perimeter = sideA + sideB + sideC;
		halfPerimeter = perimeter / 2;

		// Example for sides 3, 4, 5: halfPerimeter = 6, and area = sqrt(6*3*2*1) = 6.
		area = Math.sqrt(halfPerimeter * (halfPerimeter - sideA) * (halfPerimeter - sideB) * (halfPerimeter - sideC));

		addResultRows();
	}
}
