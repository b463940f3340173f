/*
 * Converts among luminous intensity, luminous flux and illuminance for a cone of light, and a
 * spinner chooses what the first input means. The spinner listener sets selectedMode and the hint
 * on input1. onCalculated branches on that mode to derive the other two quantities from the cone
 * angle and the distance. addResultRows uses the same mode to label row a as the input and rows e
 * and f as results.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class LightIlluminance extends CalculationFragment {

	private void addResultRows () {
		items.add(new ResultRow("b", text(R.string.Winkel), "\u00b0", Double.toString(angle), "b"));
		items.add(new ResultRow("c", text(R.string.Entfernung), "m", Double.toString(distance),"c"));
		items.add(new ResultRow("d", text(R.string.Steradiant), "sr", Double.toString(steradiant), "2*PI*(1-cos(b/2))"));
		// Inserting at indices 0, 4 and 5 around the three rows just appended gives the order a to
		// f when the list began empty.
		if (selectedMode == 1) {
			items.add(0, new ResultRow("a", text(R.string.Lichtstaerke)+" ("+text(R.string.Candela)+")", "cd", Double.toString(candela), "a"));
			items.add(4, new ResultRow("e", text(R.string.Lichtstrom)+" ("+text(R.string.Lumen)+")", "lm", Double.toString(luminousFlux), "d*a"));
			items.add(5, new ResultRow("f", text(R.string.Beleuchtungsstaerke)+" ("+text(R.string.Lux)+")", "lx, lm/m\u00b2", Double.toString(illuminance), "a/(c*c)"));
		} else if (selectedMode == 2) {
			items.add(0, new ResultRow("a", text(R.string.Lichtstrom)+" ("+text(R.string.Lumen)+")", "lm", Double.toString(luminousFlux), "a"));
			items.add(4, new ResultRow("e", text(R.string.Lichtstaerke)+" ("+text(R.string.Candela)+")", "cd", Double.toString(candela), "a/d"));
			items.add(5, new ResultRow("f", text(R.string.Beleuchtungsstaerke)+" ("+text(R.string.Lux)+")", "lx, lm/m\u00b2", Double.toString(illuminance), "e/(c*c)"));
		} else {
			items.add(0, new ResultRow("a", text(R.string.Beleuchtungsstaerke)+" ("+text(R.string.Lux)+")", "lx, lm/m\u00b2", Double.toString(illuminance), "a"));
			items.add(4, new ResultRow("e", text(R.string.Lichtstaerke)+" ("+text(R.string.Candela)+")", "cd", Double.toString(candela), "a*c\u00b2"));
			items.add(5, new ResultRow("f", text(R.string.Lichtstrom)+" ("+text(R.string.Lumen)+")", "lm", Double.toString(luminousFlux), "d*a"));
		}
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		subtitle = "b";
		footer = "c";
		units = new String[] {text(R.string.Lichtstaerke)+" ("+text(R.string.Candela)+")",
				text(R.string.Lichtstrom)+" ("+text(R.string.Lumen)+")",
				text(R.string.Beleuchtungsstaerke)+" ("+text(R.string.Lux)+")"};
		hint1 = text(R.string.Lichtstaerke)+" ("+text(R.string.Candela)+") [cd]";
		hint4 = text(R.string.Winkel)+" [\u00b0]";
		hint7 = text(R.string.Entfernung)+" [m]";
		setupUnitSpinner();
		unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The three tests compare against the same strings built into units, so a label
				// changed in one place must change in both. Text that matches none leaves
				// selectedMode as it was.
				selectedUnit = unitSpinner.getSelectedItem().toString();
				
				if (selectedUnit.equals(text(R.string.Lichtstaerke)+" ("+text(R.string.Candela)+")")) {
					input1.setHint(hint1);
					selectedMode = 1;
				}
				if (selectedUnit.equals(text(R.string.Lichtstrom)+" ("+text(R.string.Lumen)+")")) {
					input1.setHint(text(R.string.Lichtstrom)+" ("+text(R.string.Lumen)+") [lm]");
					selectedMode = 2;
				}
				if (selectedUnit.equals(text(R.string.Beleuchtungsstaerke)+" ("+text(R.string.Lux)+")")) {
					input1.setHint(text(R.string.Beleuchtungsstaerke)+" ("+text(R.string.Lux)+") [lx]");
					selectedMode = 3;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Do Nothing
			}
			
		});
	}

	private double solidAngle;
	private double candela;
	private double angle;
	private double distance;
	private double steradiant;
	private double luminousFlux;
	private double illuminance;

	// 1 = candela, 2 = lumen, 3 = lux is the first input
	private int selectedMode;
	
	@Override
	public void onCalculated() {
		readInputs();
		
		// With lux as the input, candela needs the distance, so an empty distance field ends here
		// without new rows. In the other modes an empty field means distance 0, which later sets
		// illuminance to 0 instead of dividing. The distance is read straight from input7.
		if (input7.getText().toString().length() == 0 && selectedMode == 3)
			return;
		else
			if (input7.getText().toString().length() == 0 && selectedMode != 3)
				distance = 0;
		else
			if (input7.getText().toString().length() != 0)
				distance = Double.parseDouble(input7.getText().toString());
		
		// solidAngle holds the first input, whatever quantity the mode makes it.
		solidAngle = Double.parseDouble(value1);
		angle = Double.parseDouble(value4);
		// A cone wider than a full turn ends here without new rows. 360° gives 2π(1-cos 180°) = 4π
		// sr, the whole sphere.
		if (angle > 360)
			return;

		steradiant = 2*Math.PI*(1-Math.cos(Math.toRadians(angle/2)));
		
		if (selectedMode == 1) {
			candela = solidAngle;
			// Example: 100 cd over 120° gives π sr and about 314.16 lm. At 2 m that is 25 lx.
			luminousFlux = steradiant*candela;
		}
		if (selectedMode == 2) {
			luminousFlux = solidAngle;
			// Recomputes the steradiant expression, so 314.16 lm over 120° returns 100 cd. An
			// angle of 0 gives 0 sr and an infinite candela.
			candela = luminousFlux/(2*Math.PI*(1-Math.cos(Math.toRadians(angle/2))));
		}
		if (selectedMode != 3)
			illuminance = distance != 0 ? candela/(distance*distance) : 0;
		if (selectedMode == 3) {
			illuminance = solidAngle;
			candela = illuminance*distance*distance;
			luminousFlux = steradiant*candela;
		}
		
		addResultRows();
	}

}
