// Stand-in for the chart library's combined line and column chart view, written for this
// project: a chart is a renderer, so this plain view only holds the data, viewport and setting it
// is given.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;

public class ComboLineColumnChartView extends View {
    ComboLineColumnChartData data;
    Viewport currentViewport = new Viewport();
    boolean zoomEnabled = true;

    public ComboLineColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComboLineColumnChartData(ComboLineColumnChartData data) {
        this.data = data;
    }

    public ComboLineColumnChartData getComboLineColumnChartData() {
        return data;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setCurrentViewport(Viewport viewport) {
        currentViewport = new Viewport(viewport);
    }

    // spans the columns: x from 0 to their count, y from 0 to the highest value
    public Viewport getMaximumViewport() {
        // The highest value goes in bottom and lines are ignored, while the library puts it in
        // top, counts line points and spans -0.5 to count - 0.5.
        Viewport viewport = new Viewport();
        viewport.right = data.columnData.columns.size();
        for (Column column : data.columnData.columns)
            for (SubcolumnValue value : column.values)
                viewport.bottom = Math.max(viewport.bottom, value.value);
        return viewport;
    }
}
