/*
 * Computes an ellipse's eccentricities, area, perimeter and axis ratio from its semi-axes a and b.
 * onViewCreated lists the result rows from the still-zero fields and labels the two inputs.
 * onCalculated then parses the inputs, recomputes every field and appends the rows again.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class Ellipse extends CalculationFragment {
    private double a,b,c,d,e,f,g,angle,increment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.Halbachsea);
        hint4 = getString(R.string.Halbachseb);

        setupUnitSpinner();
    }

    private void addResultRows(){
        items.add(new ResultRow("a",getString(R.string.Halbachsea),"", Double.toString(a),"a"));
        items.add(new ResultRow("b",getString(R.string.Halbachseb),"", Double.toString(b),"b"));
        // Math.round(x * 1000.0) / 1000.0 shows three decimals: 0.83333 becomes 833, then 0.833.
        items.add(new ResultRow("c",getString(R.string.Exzentrizitaetn),"", Double.toString(Math.round(c * 1000.0) / 1000.0),"sqrt(a²-b²)/a"));
        items.add(new ResultRow("d",getString(R.string.Exzentrizitaetl),"", Double.toString(Math.round(d * 1000.0) / 1000.0),"sqrt(a²-b²)"));
        items.add(new ResultRow("e",getString(R.string.Flaeche),"", Double.toString(Math.round(e * 1000.0) / 1000.0),"PI*a²*sqrt(1-c²)"));
        items.add(new ResultRow("f",getString(R.string.Umfang),"", Double.toString(Math.round(f * 1000.0) / 1000.0),""));
        items.add(new ResultRow("g",getString(R.string.Verhaeltnis),"", Double.toString(Math.round(g * 1000.0) / 1000.0),"a/b"));
    }

    @Override
    public void onCalculated() {
        readInputs();
        a = Double.parseDouble(value1);
        b = Double.parseDouble(value4);

        // Example a=5, b=3: d=4, c=0.8, e=PI*25*0.6≈47.124, which equals PI*a*b, and g≈1.667.
        c=Math.sqrt(a*a-b*b)/a;
        d=Math.sqrt(a*a-b*b);
        e=Math.PI*a*a*Math.sqrt(1-c*c);

        f=0;
        g=a/b;

        //numeric integration of the perimeter over a quarter of the ellipse
        for (angle =0; angle <= 2*Math.PI/4;angle= angle +1e-5){
            increment=Math.sqrt(a*a * Math.pow(Math.cos(angle),2)+b*b * Math.pow(Math.sin(angle),2));
            f= f + increment;
        }
        // The loop sums the integrand at steps of 1e-5 over the quarter, so dividing by 100000
        // turns the sum into the quarter arc length and the factor 4 gives the full perimeter;
        // a=b=1 sums about 157080 ones, giving f≈6.283.
        f=f*4/100000;

        addResultRows();
    }
}
