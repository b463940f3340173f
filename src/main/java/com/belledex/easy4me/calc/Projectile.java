/*
 * Computes a throw from a starting height, speed, acceleration and angle, then searches for the
 * angle that gives the greatest range from that height. onCalculated parses the four inputs into
 * fields and derives the heights, times, range and mean horizontal speed for the given angle. It
 * then runs the angle search, repeats the height and time steps for the found angle, and finally
 * calls addResultRows, which formats the fields. All shared state lives in these fields, so
 * onViewCreated's early call shows zeros.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Projectile extends CalculationFragment {

	// v0  ... initial speed
	// h0, g, angle  ... initial height, acceleration, angle
	// h, ht, lt, ft  ... rise height, total height, rise time, fall time
	// he, hte, lte  ... rise height & total height & rise time (at the optimal angle)
	// t, x, vx  ... total time, range, horizontal speed
	private double h0, v0, g, angle;
	private double h, ht, lt, ft, t, x;
	private double he, hte, lte, te;

	// maxRange ... range at the optimal angle
	// te, fte ... flight time and fall time at the optimal angle
	// testAngle ... optimal angle
	// vxe ... horizontal speed at the optimal angle
	private double bestRange, maxRange, testAngle, fte, vx, vxe;

	// bind the current results
	private void addResultRows() {
		// Each value is rounded to three decimals by Math.round(v*1000)/1000D, so 8.66025 becomes
		// 8.66. The last argument is a formula whose letters refer to the keys of the other rows.
		items.add(new ResultRow("a", getString(R.string.Hoehe) + " (t0)", "m", Double.toString(h0), "a"));
		items.add(new ResultRow("b", getString(R.string.Geschwindigkeit) + " (t0)", "m/s", Double.toString(v0), "b"));
		items.add(new ResultRow("c", getString(R.string.Beschleunigung), "m/s\u00B2", Double.toString(g), "c"));
		items.add(new ResultRow("d", getString(R.string.Winkel) + " " + Character.toString((char) 945), "\u00B0", Double.toString(angle), "d"));
		items.add(new ResultRow("e", getString(R.string.Wurfhoehe), "m", Double.toString(Math.round(h * 1000) / 1000D), "(b\u00B2*sin\u00B2(d))/(2*c)"));
		items.add(new ResultRow("f", getString(R.string.Gesamthoehe), "m", Double.toString(Math.round(ht * 1000) / 1000D), "a+e"));
		items.add(new ResultRow("g", getString(R.string.Wurfweite), "m", Double.toString(Math.round(x * 1000) / 1000D), "(b*cos(d)*(b*sin(d)+sqrt(b\u00B2*sin\u00B2(d)+2*c*a)))/c"));
		items.add(new ResultRow("h", getString(R.string.Steigzeit), "s", Double.toString(Math.round(lt * 1000) / 1000D), "sqrt(2*e/c)"));
		items.add(new ResultRow("i", getString(R.string.Fallzeit), "s", Double.toString(Math.round(ft * 1000) / 1000D), "sqrt(2*f/c)"));
		items.add(new ResultRow("j", getString(R.string.Flugzeit), "s", Double.toString(Math.round(t * 1000) / 1000D), "h+i"));
		items.add(new ResultRow("k", getString(R.string.Geschwindigkeit) + " (x)", "m/s", Double.toString(Math.round(vx * 1000) / 1000D), "g/j"));
		// Rows l to s repeat the results for the angle found by the search, and each of their
		// labels shows that angle rounded the same way.
		items.add(new ResultRow("l", getString(R.string.OWinkel) + " " + Character.toString((char) 945), "\u00B0", Double.toString(Math.round(testAngle * 1000) / 1000D), "l"));
		items.add(new ResultRow("m", getString(R.string.Wurfhoehe) + " (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "m", Double.toString(Math.round(he * 1000) / 1000D), "(b\u00B2*sin\u00B2(l))/(2*c)"));
		items.add(new ResultRow("n", getString(R.string.Gesamthoehe) + " (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "m", Double.toString(Math.round(hte * 1000) / 1000D), "a+m"));
		items.add(new ResultRow("o", getString(R.string.Wurfweite) + " (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "m", Double.toString(Math.round(maxRange * 1000) / 1000D), "(b*cos(l)*(b*sin(l)+sqrt(b\u00B2*sin\u00B2(l)+2*c*a)))/c"));
		items.add(new ResultRow("p", getString(R.string.Steigzeit) + " (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "s", Double.toString(Math.round(lte * 1000) / 1000D), "sqrt(2*m/c)"));
		items.add(new ResultRow("q", getString(R.string.Fallzeit) + " (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "s", Double.toString(Math.round(fte * 1000) / 1000D), "sqrt(2*n/c)"));
		items.add(new ResultRow("r", getString(R.string.Flugzeit) + " (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "s", Double.toString(Math.round(te * 1000) / 1000D), "p+q"));
		items.add(new ResultRow("s", getString(R.string.Geschwindigkeit) + " (x) (@ " + Character.toString((char) 945) + " = " + Math.round(testAngle * 1000) / 1000D + "\u00B0)", "m/s", Double.toString(Math.round(vxe * 1000) / 1000D), "o/r"));
	}

	// initialize the view
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		addResultRows();
		title = "a|b";
		subtitle = "c|d";
		hint1 = getString(R.string.Hoehe) + " (t0) [m]";
		hint2 = getString(R.string.Geschwindigkeit) + " (t0) [m/s]";
		hint4 = getString(R.string.Beschleunigung) + " [m/s\u00B2]";
		hint5 = getString(R.string.Winkel) + " " + Character.toString((char) 945) + " [\u00B0]";

		setupUnitSpinner();
	}

	// calculate projectile
	@Override
	public void onCalculated() {
		// get input values
		readInputs();
		h0 = Double.parseDouble(value1);
		v0 = Double.parseDouble(value2);
		g = Double.parseDouble(value4);
		angle = Double.parseDouble(value5);

		// run calculation
		h = (v0 * v0 * Math.pow(Math.sin(Math.toRadians(angle)),2)) / (2*g);
		// Worked example: h0 = 0, v0 = 10, g = 10 and angle 30 give h = 100*0.25/20 = 1.25, ht =
		// 1.25, vx about 8.66 and vy = 5.
		ht = h0 + h;
		vx = v0 * Math.cos(Math.toRadians(angle));
		double vy = v0 * Math.sin(Math.toRadians(angle));

		// The flight time solves vy*t - g*t²/2 = -h0, giving (vy + sqrt(vy² + 2*g*h0))/g.
		// Multiplied by vx this is the range, 8.66*(5+5)/10 = 8.66 in the example.
		x = vx * (vy + Math.sqrt(v0*v0 * Math.pow(Math.sin(Math.toRadians(angle)),2) + 2*g*h0)) / g;

		// Rise and fall are each treated as a fall from rest over h and ht. In the example that is
		// sqrt(2.5/10) = 0.5 s each, so t = 1.
		lt = Math.sqrt(h * 2 / g);
		ft = Math.sqrt(ht * 2 / g);
		t = lt + ft;
		// vx is overwritten with the range divided by the total time, 8.66/1 = 8.66 here.
		vx = x / t;

		// find the angle with the largest range for the given initial speed
		maxRange = 0;
		bestRange = -1;
		testAngle = 0.0;

		// Heights of 0.05 m or less take 45 degrees directly, although the range formula there
		// still includes h0.
		if(h0 <= 0.05) {
			testAngle = 45.0;
			maxRange = v0 * Math.cos(Math.toRadians(testAngle)) * (v0 * Math.sin(Math.toRadians(testAngle)) + Math.sqrt(v0*v0 * Math.pow(Math.sin(Math.toRadians(testAngle)),2) + 2*g*h0)) / g;
		} else {
			// The search starts at 0 degrees and steps by 0.01 degrees. Each pass keeps the
			// previous range in bestRange and computes a new one, so the loop ends at the first
			// step whose range does not exceed the one before. bestRange starts at -1, so the
			// first pass always runs.
			while (bestRange < maxRange) {
				if (bestRange < maxRange) bestRange = maxRange;

				double vxTest = Math.cos(Math.toRadians(testAngle)) * v0;
				vy = Math.sin(Math.toRadians(testAngle)) * v0;

				maxRange = vxTest * (vy + Math.sqrt(v0*v0 * Math.pow(Math.sin(Math.toRadians(testAngle)),2) + 2*g*h0)) / g;
				testAngle += 0.01;
			}
		}

		// last calc steps
		he = (v0 * v0 * Math.pow(Math.sin(Math.toRadians(testAngle)),2)) / (2*g);
		// These steps mirror the ones above, but they use testAngle and maxRange from the search.
		hte = h0 + he;
		lte = Math.sqrt(he * 2 / g);
		fte = Math.sqrt(hte * 2 / g);
		te = lte + fte;
		vxe = maxRange / te;

		// bind result values
		addResultRows();
	}

}
