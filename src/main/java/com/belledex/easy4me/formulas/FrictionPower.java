/*
 * Derives circumferential speed, weight force, friction force, friction torque and friction power
 * from five inputs taken from fields 1, 2, 4, 5 and 7. onCalculated computes them in dependency
 * order: weight before friction force, and friction force before torque and power. Rows a to j are
 * appended once at view creation with 0.0 values and again after each calculation. The formula
 * text of each result row refers to earlier rows by letter.
 */
package com.belledex.easy4me.formulas;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class FrictionPower extends CalculationFragment {

    // INPUT
    private double mass; // in kg
    private double acceleration; // in m/s^2
    private double frictionCoefficient;
    private double radius; // in m
    private double rotationalSpeed; // U/min

    // RESULTS
    private double circumferentialSpeed; // in m/s
    private double weightForce; // in N
    private double frictionForce; // in N
    private double frictionTorque; // in Nm
    private double frictionPower; // in W

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        addResultRows();

        title = "a|b";
        subtitle = "c|d";
        footer = "e";

        hint1 = getString(R.string.Masse) + " [kg]";
        hint2 = getString(R.string.Beschleunigung) + " [m/s\u00B2]";
        hint4 = getString(R.string.Reibungszahl);
        hint5 = getString(R.string.Radius) + " [m]";
        hint7 = getString(R.string.Geschwindigkeit) + " [U/min]";
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        mass = Double.parseDouble(value1);
        acceleration = Double.parseDouble(value2);
        frictionCoefficient = Double.parseDouble(value4);
        radius = Double.parseDouble(value5);
        rotationalSpeed = Double.parseDouble(value7);

        // rotationalSpeed is per minute, so dividing by 60 gives per second; 2π·r is the distance
        // covered in one turn. Example: r = 0.5 m at 120 U/min gives 2π·0.5·120/60 ≈ 6.283 m/s.
        circumferentialSpeed = Math.PI * 2 * radius * rotationalSpeed / 60;
        weightForce = mass * acceleration;
        // Example: 10 kg × 9.81 m/s² = 98.1 N of weight; × 0.5 gives 49.05 N of friction; × 0.5 m
        // gives 24.525 Nm of torque.
        frictionForce = weightForce * frictionCoefficient;
        frictionTorque = frictionForce * radius;
        // Multiplies frictionForce by circumferentialSpeed, as the row text "h*f" states. Example:
        // 49.05 N × 6.283 m/s ≈ 308.2 W.
        frictionPower = frictionForce * circumferentialSpeed;

        addResultRows();
    }

    /**
     * The row letters are used inside the formula strings, such as "g*c" and "h*d", so reordering
     * or relabelling rows means those strings must be updated too.
     */
    private void addResultRows() {
        // INPUT
        items.add(new ResultRow("a", getString(R.string.Masse), "kg", Double.toString(mass), "a"));
        items.add(new ResultRow("b", getString(R.string.Beschleunigung), "m/s\u00B2",
                Double.toString(acceleration), "b"));
        items.add(new ResultRow("c", getString(R.string.Reibungszahl), "",
                Double.toString(frictionCoefficient), "c"));
        items.add(new ResultRow("d", getString(R.string.Radius), "m", Double.toString(radius), "d"));
        items.add(new ResultRow("e", getString(R.string.Geschwindigkeit), "U/min",
                Double.toString(rotationalSpeed), "e"));

        // RESULT
        items.add(new ResultRow("f", getString(R.string.Umfangsgeschwindigkeit), "m/s",
                Double.toString(circumferentialSpeed), "2*Pi*d*e/60"));
        items.add(new ResultRow("g", getString(R.string.Gewichtskraft), "N",
                Double.toString(weightForce), "a*b"));
        items.add(new ResultRow("h", getString(R.string.Reibungskraft), "N",
                Double.toString(frictionForce), "g*c"));
        items.add(new ResultRow("i", getString(R.string.Reibungsmoment), "Nm",
                Double.toString(frictionTorque), "h*d"));
        items.add(new ResultRow("j", getString(R.string.Reibungsleistung), "W",
                Double.toString(frictionPower), "h*f"));
    }
}
