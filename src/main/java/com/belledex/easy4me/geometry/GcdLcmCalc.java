/*
 * Takes two nonzero whole numbers and shows their lcm and gcd. It also shows how often each number
 * goes into the lcm and how often the gcd goes into each number. The check in onCalculated
 * tokenizes each text with a Scanner before the same texts are parsed as longs. Results are stored
 * in long fields that addResultRows formats as doubles, so 12 appears as "12.0".
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.easy4me.Main.util.MathUtils;
import com.belledex.one.R;

import java.util.Scanner;

public class GcdLcmCalc extends CalculationFragment
{
    private long valueA;
    private long valueB;
    private long lcm;
    private long multiplierA;
    private long multiplierB;
    private long gcd;
    private long divisorA;
    private long divisorB;
    private Scanner scannerA;
    private Scanner scannerB;

    private void addResultRows()
    {
        items.add(new ResultRow("a", getString(R.string.Wert) + " a", "", Double.toString(valueA), "a"));
        items.add(new ResultRow("b", getString(R.string.Wert) + " b", "", Double.toString(valueB), "b"));
        items.add(new ResultRow("c", getString(R.string.kgV), "", Double.toString(lcm), ""));
        items.add(new ResultRow("d", getString(R.string.Multiplikator) + " (a)", "", Double.toString(multiplierA), ""));
        items.add(new ResultRow("e", getString(R.string.Multiplikator) + " (b)", "", Double.toString(multiplierB), ""));
        items.add(new ResultRow("f", getString(R.string.ggT), "", Double.toString(gcd), ""));
        items.add(new ResultRow("g", getString(R.string.Divisor) + " (a)", "", Double.toString(divisorA), ""));
        items.add(new ResultRow("h", getString(R.string.Divisor) + " (b)", "", Double.toString(divisorB), ""));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Wert) + " a";
        // Number-class input type on both slots asks for a numeric keyboard.
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = getString(R.string.Wert) + " b";
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated()
    {
        readInputs();
        scannerA = new Scanner(value1);
        scannerB = new Scanner(value4);

        // both inputs must be whole numbers other than 0, which has no multiplier to the lcm
        if (!scannerA.hasNextInt() || !scannerB.hasNextInt() || scannerA.nextInt() == 0 || scannerB.nextInt() == 0)
            return;

        // Reached only when each text began with an int-range integer token; the || chain
        // short-circuits, so nextInt runs only after both hasNextInt checks succeed.
        valueA = Long.parseLong(value1);
        valueB = Long.parseLong(value4);
        gcd = MathUtils.gcd(valueA, valueB);
        lcm = MathUtils.lcm(valueA, valueB);
        // Multipliers are the lcm divided by each value, and divisors are each value divided by
        // the gcd; for 4 and 6, a gcd of 2 and an lcm of 12 give multipliers 3 and 2 and divisors
        // 2 and 3.
        multiplierA = lcm / valueA;
        multiplierB = lcm / valueB;
        divisorA = valueA / gcd;
        divisorB = valueB / gcd;

        addResultRows();
    }
}
