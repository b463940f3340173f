// Stand-in for the chart library's combined line and column chart view, written for this
// project: a chart is a renderer, so this plain view only holds the data, viewport and setting it
// is given.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.f.e;
import lecho.lib.hellocharts.f.g;
import lecho.lib.hellocharts.f.l;
import lecho.lib.hellocharts.f.n;

public class ComboLineColumnChartView extends View {
    g data;
    n currentViewport = new n();
    boolean zoomEnabled = true;

    public ComboLineColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComboLineColumnChartData(g data) {
        this.data = data;
    }

    public g getComboLineColumnChartData() {
        return data;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setCurrentViewport(n viewport) {
        currentViewport = new n(viewport);
    }

    // spans the columns: x from 0 to their count, y from 0 to the highest value
    public n getMaximumViewport() {
        n viewport = new n();
        viewport.right = data.columnData.columns.size();
        for (e column : data.columnData.columns)
            for (l value : column.values)
                viewport.bottom = Math.max(viewport.bottom, value.value);
        return viewport;
    }
}
