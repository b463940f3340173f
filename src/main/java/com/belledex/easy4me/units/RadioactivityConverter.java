/*
 * Converts an activity value between becquerel, rutherford, curie and millicurie. onCalculated
 * reduces the input to becquerels, derives the other three units from that value and appends the
 * rows built by addResultRows.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class RadioactivityConverter extends CalculationFragment {

    private double inputValue;
    private double becquerels;
    private double rutherfords;
    private double curies;
    private double millicuries;


    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Becquerel), "Bq", Double.toString(becquerels), "a"));
        items.add(new ResultRow("b", label(R.string.Rutherford), "rd", Double.toString(rutherfords), "a/(10^6)"));
        items.add(new ResultRow("c", label(R.string.Curie), "Ci", Double.toString(curies), "a*2.7027*10^(-11)"));
        items.add(new ResultRow("d", label(R.string.Millicurie), "mCi", Double.toString(millicuries), "a*2.7027*10^(-8)"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        hint1 = "E1";
        title = "E1";

        // The order here matches the rows, and onCalculated matches selectedUnit against these
        // same labels.
        units = new String[]{
                label(R.string.Becquerel),
                label(R.string.Rutherford),
                label(R.string.Curie),
                label(R.string.Millicurie),
        };
        setupUnitSpinner();

    }


    @Override
    public void onCalculated() {
        readInputs();

        inputValue = Double.parseDouble(value1);

        // Normalize the input to becquerels; every other unit is derived from that
        becquerels = inputValue;
        // When no label matches, the input stays as becquerels.
        if (selectedUnit.equals(label(R.string.Becquerel))) {
            becquerels = inputValue;
        }
        if (selectedUnit.equals(label(R.string.Rutherford))) {
            becquerels = inputValue * Math.pow(10, 6);
        }
        if (selectedUnit.equals(label(R.string.Curie))) {
            // Dividing by 2.7027e-11 makes 1 Ci about 3.7e10 Bq. The same constant at e-8 makes 1
            // mCi about 3.7e7 Bq.
            becquerels = inputValue / (2.7027 * Math.pow(10, -11));
        }
        if (selectedUnit.equals(label(R.string.Millicurie))) {
            becquerels = inputValue / (2.7027 * Math.pow(10, -8));
        }

        // These invert the input factors, so 1 rutherford gives 1e6 Bq and comes back as 1.0 rd.
        rutherfords = becquerels / Math.pow(10, 6);
        curies = becquerels * 2.7027 * Math.pow(10, -11);
        millicuries = becquerels * 2.7027 * Math.pow(10, -8);

        addResultRows();
    }

}
