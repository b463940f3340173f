/*
 * Converts an angle in decimal degrees into degrees, minutes and seconds and shows both forms as
 * result rows. onCalculated rejects values outside ±180 and truncates off the whole degrees and
 * minutes. It then rounds the seconds to six decimals and adds the rows. onViewCreated adds the
 * initial rows and limits the input to signed decimals.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DegreeMinuteSecondConverter extends CalculationFragment {

    private double decimalDegrees;
    private double degrees;
    private double minutes;
    private double seconds;
	/**
	 * Kept as text because onCalculated stores it already rounded and trimmed; it starts at "0",
	 * so the first rows show 0".
	 */
	private String secondsText = "0";
	private double fractionalMinutes;

    private void addResultRows() {

        items.add(new ResultRow("a", getString(R.string.Dezimalgrad), "", Double.toString(decimalDegrees), "a"));        
        // Degrees and minutes hold whole numbers, so Double.toString ends in ".0", which the
        // replace strips: 12.0 becomes "12" and -12.0 becomes "-12".
        items.add(new ResultRow("b", getString(R.string.GradMinSek), "", Double.toString(degrees).replace(".0", "") + "° " + Double.toString(minutes).replace(".0", "") + "' " + secondsText + "\"", ""));        

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        hint1 = getString(R.string.Dezimalgrad);
        // The listener accepts a sign and a decimal point, so negative and fractional angles can
        // be typed.
        input1.setKeyListener(new DigitsKeyListener(true, true));

        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {
        readInputs();
		
		decimalDegrees = Double.parseDouble(value1);

		// An angle out of range returns before any row is added, so the previous results stay as
		// they were.
		if (decimalDegrees > 180 || decimalDegrees < -180)
			return;

		// whole degrees and minutes are truncated toward zero
		degrees = (long) decimalDegrees;

		// 12.5125 gives 12°, then 0.5125 * 60 = 30.75 minutes, 30', and 0.75 * 60 = 45". Negative
		// input makes all three parts negative. Rounding to 1e-9 minutes drops the floating error
		// that would leave 12.1 at 5.99999… minutes, i.e. 5' 60" instead of 6' 0".
		fractionalMinutes = Math.round((decimalDegrees - degrees) * 60 * 1e9) / 1e9;

		minutes = (long) fractionalMinutes;

		seconds = (fractionalMinutes - minutes) * 60;

		// Rounds the seconds to six decimals, so 45.0 becomes "45.0" here and "45" after the check
		// below.
		secondsText = Double.toString(Math.round(seconds*1000000)/1000000d);		

		if (secondsText.endsWith(".0"))
			secondsText = secondsText.replace(".0", "");

        addResultRows();
    }


}
