/*
 * Computes the surface, the volume and two sphere radii from one edge length, along with each
 * radius's circumference, area and volume. It also shows the golden ratio and cosZeta as rows s
 * and t. The two constants are computed in onViewCreated and the edge-dependent values in
 * onCalculated, so onCalculated depends on onViewCreated having run first. If cosZeta were still
 * at its default 0, the formulas would run but give other values. Every other value is a multiple
 * of the edge, its square or its cube.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

/**
 * Derives the surface, the volume and two enclosing spheres from a single edge length, with
 * goldenRatio and cosZeta as fixed constants.
 */
public class SnubDodecahedron extends CalculationFragment
{

	/**
	 * goldenRatio and cosZeta do not depend on the input and are written only in onViewCreated.
	 * The other fields are rewritten on each calculation.
	 */
	private double
		edgeLength,
		surfaceArea,
		volume,
		circumradius,
		midradius,
		circumCircumference,
		midCircumference,
		circumArea,
		midArea,
		circumVolume,
		midVolume,
		goldenRatio,
		cosZeta;


	private void addResultRows()
	{

		// In the formula texts, letters name other rows: s and t are the constants, and d and e
		// are the two radii. Keep each text in step with its line in onCalculated.
		items.add(new ResultRow("a", localizedString(R.string.Seitenlaenge), "", Double.toString(edgeLength), "a"));
		// Row b is the only derived value that uses neither s nor t.
		items.add(new ResultRow("b", localizedString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "a²*(20*sqrt(3)+3*sqrt(25+10*sqrt(5)))"));
		items.add(new ResultRow("c", localizedString(R.string.Volumen), "", Double.toString(volume), "a³/(6*sqrt(1-2*t))*(3*sqrt(10*(9*t-2+(4*t-1)*sqrt(5)))+20*sqrt(2+2*t))"));
		items.add(new ResultRow("d", localizedString(R.string.Radius) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/2*sqrt((2-2*t)/(1-2*t))"));
		items.add(new ResultRow("e", localizedString(R.string.Radius) + " (" + localizedString(R.string.Kantenkugel) + ")", "", Double.toString(midradius), "a/(2*sqrt(1-2*t))"));
		items.add(new ResultRow("f", localizedString(R.string.Umfang) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(circumCircumference), "2*PI*d"));
		items.add(new ResultRow("g", localizedString(R.string.Umfang) + " (" + localizedString(R.string.Kantenkugel) + ")", "", Double.toString(midCircumference), "2*PI*e"));
		items.add(new ResultRow("h", localizedString(R.string.Flaeche) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(circumArea), "4*PI*d²"));
		items.add(new ResultRow("i", localizedString(R.string.Flaeche) + " (" + localizedString(R.string.Kantenkugel) + ")", "", Double.toString(midArea), "4*PI*e²"));
		items.add(new ResultRow("j", localizedString(R.string.Volumen) + " (" + localizedString(R.string.Umkugel) + ")", "", Double.toString(circumVolume), "4/3*PI*d³"));
		items.add(new ResultRow("k", localizedString(R.string.Volumen) + " (" + localizedString(R.string.Kantenkugel) + ")", "", Double.toString(midVolume), "4/3*PI*e³"));

		items.add(new ResultRow("s", localizedString(R.string.GoldenerSchnitt), "", Double.toString(goldenRatio), "(1+sqrt(5))/2"));
		items.add(new ResultRow("t", "cos(\u03B6)", "", Double.toString(cosZeta), "1/12.0*((44+12*s*(9+sqrt(81*s-15)))^(1/3)+(44+12*s*(9-sqrt(81*s-15)))^(1/3)-4)"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Both constants are independent of the input, so they are set once, before addResultRows,
		// so that rows s and t show them straight away. goldenRatio ≈ 1.618 and must be set before
		// cosZeta.
		goldenRatio = (Math.sqrt(5) + 1) / 2;

		// Math.pow returns NaN for a negative base with a fractional exponent. With the golden
		// ratio, both cube-root bases are positive, at roughly 428 and 9.6.
		cosZeta = 1 / 12.0 * (Math.pow((44 + 12 * goldenRatio * (9 + Math.sqrt(81 * goldenRatio - 15))), (1.0 / 3.0)) + Math.pow((44 + 12 * goldenRatio * (9 - Math.sqrt(81 * goldenRatio - 15))), (1.0 / 3.0)) - 4);

		addResultRows();

		title = "a";
		hint1 = localizedString(R.string.Seitenlaenge);

		setupUnitSpinner();
	}

	@Override
	public void onCalculated()
	{
		readInputs();

		// Non-numeric text makes parseDouble throw before any field changes.
		edgeLength = Double.parseDouble(value1);

		// For a = 1 this is 20*1.732 + 3*6.882 ≈ 55.29.
		surfaceArea = edgeLength * edgeLength * (20 * Math.sqrt(3) + 3 * Math.sqrt(25 + 10 * Math.sqrt(5)));
		// These formulas need 1 - 2*cosZeta to be above zero; otherwise Math.sqrt yields NaN or
		// the division yields infinity.
		volume = edgeLength * edgeLength * edgeLength / (6 * Math.sqrt(1 - 2 * cosZeta)) * (3 * Math.sqrt(10 * (9 * cosZeta - 2 + (4 * cosZeta - 1) * Math.sqrt(5))) + 20 * Math.sqrt(2 + 2 * cosZeta));
		// With cosZeta ≈ 0.4716, 1 - 2*cosZeta is only about 0.057. For a = 1 this line gives
		// sqrt(1.057 / 0.057) / 2 ≈ 2.156, and the midradius below gives 1 / (2 * 0.238) ≈ 2.097.
		// Such a small denominator magnifies any error in cosZeta.
		circumradius = edgeLength / 2 * Math.sqrt((2 - 2 * cosZeta) / (1 - 2 * cosZeta));
		midradius = edgeLength / (2 * Math.sqrt(1 - 2 * cosZeta));

		// The sphere values use the radii computed just above, so they must stay after them.
		circumCircumference = 2 * Math.PI * circumradius;
		// For a = 1 the radii give circumferences of about 13.55 and 13.18.
		midCircumference = 2 * Math.PI * midradius;
		circumArea = 4 * Math.PI * circumradius * circumradius;
		midArea = 4 * Math.PI * midradius * midradius;
		// 4.0 / 3.0 keeps the factor at 1.333. For a = 1 this is about 4.189 * 10.02 ≈ 41.97.
		circumVolume = 4.0 / 3.0 * Math.PI * circumradius * circumradius * circumradius;
		midVolume = 4.0 / 3.0 * Math.PI * midradius * midradius * midradius;

		// Called only after every field holds this run's value.
		addResultRows();
	}
}
