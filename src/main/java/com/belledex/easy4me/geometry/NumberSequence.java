/*
 * Lists Fibonacci numbers in one of two modes chosen by the unit spinner: every term between a
 * lower and an upper bound, or the single term at a given index with its digit count. onCalculated
 * resets the shared state c0, z, m and n before either mode, and computeResults depends on that
 * reset because it starts from those values. onInputsReset rebuilds the inputs and header rows for
 * the selected mode.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.math.BigInteger;

public class NumberSequence extends ComputeFragment {
    /**
     * c0 is the current term, z the previous one, m the index of c0, n the running row number, and
     * t a swap temporary.
     */
    BigInteger x,y,c0,z,m,n,t;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x = BigInteger.ZERO;
        y = BigInteger.ZERO;

        setupRangeInput();

        addResultRows();

        units = new String[]{getString(R.string.Wertebereich), getString(R.string.Nummer) + " (n)"};
        setupUnitSpinner();
        setUnitListener();
    }

    private void addResultRows() {
        items.add(0,new ResultRow("a",getString(R.string.GrenzeU),"", (x.toString()),"a"));
        items.add(1,new ResultRow("b",getString(R.string.GrenzeO),"", y.toString(),"b"));

    }

    @Override
    public void onCalculated() {
        readInputs();
        x = new BigInteger(value1);


        c0=BigInteger.ZERO;
        m=BigInteger.ZERO;
        z=BigInteger.ONE;
        n=BigInteger.ONE;

        if (selectedUnit.equals(getString(R.string.Wertebereich))) {
            y = new BigInteger(value4);

            do {
                if (c0.compareTo(x)>=0) {
                    items.add(new ResultRow(n.toString(),"n"+m.toString(),"", (c0.toString()),""));
                    n = n.add(BigInteger.ONE);
                }
                // Each step turns (c0, z) into (c0+z, c0), so c0 runs 0, 1, 1, 2, 3, 5 as m goes
                // from 0 to 5. With x=2, y=10 the rows are 2, 3, 5, 8, labelled n3 to n6; 13
                // exceeds y and ends the loop.
                t=c0;c0=c0.add(z);z=t;
                m=m.add(BigInteger.ONE);
            } while (c0.compareTo(y)<=0);

            // The bound rows go to positions 0 and 1, above the term rows the loop added.
            addResultRows();
        } else {
            if ( x.compareTo(BigInteger.valueOf(200000)) > 0 ) {
                return;
            }

            if ( x.compareTo(BigInteger.valueOf(50000)) >= 0 ) {
                new ComputeTask().execute(new String[]{""});
            } else {
                computeResults();
            }
        }
    }

    @Override
    public void computeResults() {
        // The do-while runs at least once, so index 0 or 1 both end at m=1, c0=1; index 5 ends at
        // m=5, c0=5.
        do {
            t=c0;c0=c0.add(z);z=t;
            m=m.add(BigInteger.ONE);
        } while (m.compareTo(x)<0);
        items.add(new ResultRow("c","n"+m.toString(),"", c0.toString(),""));
        // Inserted at the top, then addIndexRow puts the number above it. The final order is number,
        // digit count, term.
        items.add(0,new ResultRow("b",getString(R.string.AnzahlStellen),"", Integer.toString(c0.toString().length()),""));

        addIndexRow();
    }

    private void addIndexRow() {
        items.add(0,new ResultRow("a",getString(R.string.Nummer) + " (n)","", (x.toString()),"a"));
    }

    @Override
    public void onInputsReset() {
        if (selectedUnit.equals(getString(R.string.Wertebereich))) {
            setupRangeInput();
            addResultRows();
        } else {
            setupSingleInput();

            addIndexRow();
        }
    }

    private void setupRangeInput() {
        title = "a";
        subtitle = "b";

        hint1 = getString(R.string.GrenzeU);
        hint4 = getString(R.string.GrenzeO);

        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);

        focusedField = input4;

        input1.setNextFocusDownId(R.id.E2);
        input4.setNextFocusDownId(R.id.B1);
    }

    private void setupSingleInput() {
        title = "a";
        hint1 = getString(R.string.Nummer) + " (n)";

        input1.setInputType(InputType.TYPE_CLASS_NUMBER);

        focusedField = input1;
        input1.setNextFocusDownId(R.id.B1);
    }
}
