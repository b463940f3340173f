/*
 * Takes one edge length a and derives a surface area, a volume and two sphere radii, plus the
 * circumference, surface area and volume of each sphere. onCalculated parses the edge from the
 * first input and computes the circumsphere radius a·√22/4 and the mid-edge sphere radius 3a·√2/4.
 * These come first because every sphere value builds on them. addResultRows then appends one row
 * per field, and its formula text names rows d and e by letter.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class PolyhedronFormulas extends CalculationFragment {
    private double edge;
    private double surfaceArea;
    private double volume;
    
    private double circumradius;
    private double midEdgeRadius;
    private double circumference;
    private double midEdgeCircumference;
        
    private double circumsphereSurfaceArea;
    private double midEdgeSphereSurfaceArea;
    private double circumsphereVolume;
    private double midEdgeSphereVolume;
    
    private void addResultRows() {
                
        // The row letters a to k are what the formula strings refer to, so the row order must stay
        // in step with those references.
        items.add(new ResultRow("a", getString(R.string.Seitenlaenge), "", Double.toString(edge), "a"));
        items.add(new ResultRow("b", getString(R.string.Gesamtflaeche), "", Double.toString(surfaceArea), "7*a\u00B2*sqrt(3)"));
        items.add(new ResultRow("c", getString(R.string.Volumen), "", Double.toString(volume), "23/12*a\u00B3*sqrt(2)"));
        items.add(new ResultRow("d", getString(R.string.Radius) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumradius), "a/4*sqrt(22)"));
        items.add(new ResultRow("e", getString(R.string.Radius) + " (" + getString(R.string.Kantenkugel) + ")", "" , Double.toString(midEdgeRadius), "3/4*a*sqrt(2)"));
        items.add(new ResultRow("f", getString(R.string.Umfang) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumference), "2*PI*d"));
        items.add(new ResultRow("g", getString(R.string.Umfang) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midEdgeCircumference), "2*PI*e"));
        items.add(new ResultRow("h", getString(R.string.Flaeche) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereSurfaceArea), "4*PI*d\u00B2"));
        items.add(new ResultRow("i", getString(R.string.Flaeche) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midEdgeSphereSurfaceArea), "4*PI*e\u00B2"));
        items.add(new ResultRow("j", getString(R.string.Volumen) + " (" + getString(R.string.Umkugel) + ")", "", Double.toString(circumsphereVolume), "4/3*PI*d\u00B3"));
        items.add(new ResultRow("k", getString(R.string.Volumen) + " (" + getString(R.string.Kantenkugel) + ")", "", Double.toString(midEdgeSphereVolume), "4/3*PI*e\u00B3"));                                
    }

	@Override 
	public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();
        title = "a";
        hint1 = getString(R.string.Seitenlaenge);        
        setupUnitSpinner();
	}	

	@Override
	public void onCalculated() {
		readInputs();

		edge = Double.parseDouble(value1);
		// For a=2, the surface is 7·4·√3 ≈ 48.50 and the volume is 23/12·8·√2 ≈ 21.68.
		surfaceArea = 7.0d * edge * edge * Math.sqrt(3.0);
		volume = (23.0 / 12.0) * edge * edge * edge * Math.sqrt(2.0); 
		// circumradius and midEdgeRadius must be set before the lines below, which read them; for
		// a=2 they are about 2.345 and 2.121.
		circumradius = edge / 4 * Math.sqrt(22);
		midEdgeRadius = (edge * 0.75) * Math.sqrt(2);
		circumference = circumradius * (2 * Math.PI);
		midEdgeCircumference = 2 * Math.PI * midEdgeRadius;
		// For a=2, d² is 22·4/16 = 5.5, so this area is 4π·5.5 ≈ 69.12 and the volume computed
		// below is about 54.03.
		circumsphereSurfaceArea = circumradius * (4 * Math.PI) * circumradius;
		// For a=2, e² is 9·2·4/16 = 4.5, which gives about 56.55 here and about 39.99 for the
		// volume.
		midEdgeSphereSurfaceArea = 4 * Math.PI * midEdgeRadius * midEdgeRadius;
		circumsphereVolume = circumradius * ((4.0/3.0) * Math.PI) * circumradius * circumradius;
		midEdgeSphereVolume = (4.0/3.0) * Math.PI * midEdgeRadius * midEdgeRadius * midEdgeRadius;		
		
		addResultRows();
	}
}
