/*
 * Reads two numbers a and b and lists six results as result rows: their sum, difference, product,
 * quotient, power and b-th root. onViewCreated adds the rows with default zeros and sets the input
 * hints. onCalculated parses the inputs, recomputes every result and adds the rows again.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ArithmeticCalculator extends CalculationFragment {

    /**
     * The operands and the six results are fields because addResultRows reads them; before any
     * calculation they are 0.0.
     */
    private double operandA;
    private double operandB;      
    private double sum;   
    private double difference;
    private double product;        
    private double quotient;
    private double power;
    private double root;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        addResultRows();

        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.Wert) + " a";
        hint4 = getString(R.string.Wert) + " b";

        setupUnitSpinner();
    }


    private void addResultRows() {

        items.add(new ResultRow("a", getString(R.string.Wert) + " a", "", Double.toString(operandA), "a"));        
        items.add(new ResultRow("b", getString(R.string.Wert) + " b", "", Double.toString(operandB), "b"));        
        items.add(new ResultRow("c", getString(R.string.Addition), "", Double.toString(sum), "a+b"));        
        items.add(new ResultRow("d", getString(R.string.Subtraktion), "", Double.toString(difference), "a-b"));        
        items.add(new ResultRow("e", getString(R.string.Multiplikation), "", Double.toString(product), "a*b"));        
        items.add(new ResultRow("f", getString(R.string.Division), "", Double.toString(quotient), "a/b"));        
        items.add(new ResultRow("g", getString(R.string.Potenzierung), "", Double.toString(power), "a^b"));        
        items.add(new ResultRow("h", getString(R.string.Wurzel), "", Double.toString(root), "a^(1/b)"));        

    }


    @Override
    public void onCalculated() {

        readInputs();

        // value1 and value4 are filled by readInputs for the inputs hinted by hint1 and hint4;
        // parseDouble throws NumberFormatException on non-numeric text before any result changes.
        operandA = Double.parseDouble(value1);
        operandB = Double.parseDouble(value4);
        
        sum = operandA + operandB;

        difference = operandA - operandB;

        product = operandA * operandB;

        // Double division never throws: b = 0 gives Infinity, or NaN when a is also 0.
        quotient = operandA / operandB;

        power = Math.pow(operandA, operandB);

        // The root is a raised to 1/b, so a = 27 and b = 3 give about 3, and b = 2 gives the
        // square root; a negative a with a non-integer exponent gives NaN.
        root = Math.pow(operandA, 1/operandB);
        
        addResultRows();
    }


}
