/*
 * Computes circular-motion values from a radius, a path speed and a mass taken from the first,
 * fourth and seventh inputs. It shows angular velocity, centripetal acceleration and force after
 * the three inputs as rows a to f. onViewCreated appends an initial set of rows and sets hints
 * carrying SI units. onCalculated derives the acceleration before the force, which multiplies it
 * by the mass, and then appends the rows.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class CentripetalForceCalculator extends CalculationFragment {

	private double radius;
	private double speed;
	private double mass;
	private double angularVelocity;
	private double centripetalAcceleration;
	private double centripetalForce;
	
	private void addResultRows() 
    {
        items.add(new ResultRow("a", getString(R.string.Radius), "m", Double.toString(radius),"a"));
        items.add(new ResultRow("b", getString(R.string.BahnV), "m/s", Double.toString(speed),"b"));
        items.add(new ResultRow("c", getString(R.string.Masse), "kg", Double.toString(mass),"c"));
        // The derived values are rounded to three decimals by scaling by 1000, rounding and
        // scaling back.
        items.add(new ResultRow("d", getString(R.string.WinkelV), "1/s", Double.toString((double)Math.round(angularVelocity*1000)/1000),"b/(2*Pi*a)"));
        items.add(new ResultRow("e", getString(R.string.ZentripetalA) + " / " + getString(R.string.ZentrifugalA), "m/s\u00B2", Double.toString((double)Math.round(centripetalAcceleration*1000)/1000),"b\u00B2/a"));
        items.add(new ResultRow("f", getString(R.string.ZentripetalK) + " / " + getString(R.string.ZentrifugalK), "N", Double.toString((double)Math.round(centripetalForce*1000)/1000),"e*c"));
    }
	
	@Override
    public void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = getString(R.string.Radius) + " [m]";
        hint4 = getString(R.string.BahnV) + " [m/s]";
        hint7 = getString(R.string.Masse) + " [kg]";

        setupUnitSpinner();
    }
	
	@Override
	public void onCalculated()
	{
		readInputs();
		radius = Double.parseDouble(value1);
		speed = Double.parseDouble(value4);
		mass = Double.parseDouble(value7);
		// Radius 2 m and speed 4 m/s give 16/2 = 8 m/s²; a radius of 0 yields Infinity or NaN.
		centripetalAcceleration = speed*speed/radius;
		// With the same inputs, 4/(2*Pi*2) is about 0.3183, shown as 0.318.
		angularVelocity = speed/(2*Math.PI*radius);
		// Acceleration 8 m/s² times a mass of 3 kg gives 24 N.
		centripetalForce = centripetalAcceleration*mass;
		addResultRows();
	}
}
