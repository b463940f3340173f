/*
 * Computes the hyperfocal distance and near point from focal length, aperture and
 * circle-of-confusion diameter. onViewCreated appends zero-valued rows, restricts the first input
 * to numbers and sets the hints. onCalculated parses the three inputs, converts the diameter from
 * µm to mm and appends the result rows.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DepthOfFieldFragment extends CalculationFragment {

    private double focalLength, aperture, circleOfConfusion;
    private double hyperfocalDistance, nearPoint;

    private void addResultRows() {
        // Alive variables
        items.add(new ResultRow("a", getString(R.string.Brennweite), "mm", Double.toString(focalLength), "a"));
        items.add(new ResultRow("b", getString(R.string.Blende), "", Double.toString(aperture), "b"));
        // The unit is "mm" because the value shown has already been divided by 1000 in
        // onCalculated, even though the hint asks for µm.
        items.add(new ResultRow("c", getString(R.string.Zerstreuungskreisdurchmesser), "mm", Double.toString(circleOfConfusion), "c"));
        // Results
        items.add(new ResultRow("d", getString(R.string.Hyperfokaldistanz), "m", Double.toString(hyperfocalDistance), "(a\u00B2/(b*c)+a)/1000"));
        items.add(new ResultRow("e", getString(R.string.Nahpunkt), "m", Double.toString(nearPoint), "d/2"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Start others
        addResultRows();
        // Titles
        title = "a";
        subtitle = "b";
        footer = "c";
        // Hints for inputs
        hint1 = getString(R.string.Brennweite) + " [mm]";
        // TYPE_CLASS_NUMBER without the decimal flag limits the focal length keyboard to whole
        // digits. Unlike the hints, it is set directly on the input view.
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = getString(R.string.Blende);
        hint7 = getString(R.string.Zerstreuungskreisdurchmesser) + " [\u00B5m]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        // Get the input values
        readInputs();
        // Transfer values to our variables
        focalLength = Double.parseDouble(value1);
        aperture = Double.parseDouble(value4);
        circleOfConfusion = Double.parseDouble(value7);
        // MICROmeter
        circleOfConfusion = circleOfConfusion / 1000;
        // Compute results
        hyperfocalDistance = ((focalLength*focalLength)/(aperture*circleOfConfusion)+focalLength)/1000;
        // Depends on hyperfocalDistance, so it must come after it. In the example it is about 5.23
        // m.
        nearPoint = hyperfocalDistance / 2;
        // Show results
        addResultRows();
    }
}
