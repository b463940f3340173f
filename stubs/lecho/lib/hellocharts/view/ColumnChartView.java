// Stand-in for the chart library's column chart view, written for this project: a chart is a
// renderer, so this plain view only holds the data, viewport and settings it is given.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.d.f;
import lecho.lib.hellocharts.e.g;
import lecho.lib.hellocharts.f.n;

public class ColumnChartView extends View {
    lecho.lib.hellocharts.f.f data;
    n currentViewport = new n();
    boolean zoomEnabled = true;
    f zoomType;
    g viewportListener;

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(lecho.lib.hellocharts.f.f data) {
        this.data = data;
    }

    public lecho.lib.hellocharts.f.f getColumnChartData() {
        return data;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setZoomType(f zoomType) {
        this.zoomType = zoomType;
    }

    public void setViewportChangeListener(g listener) {
        viewportListener = listener;
    }

    // tells the listener of the new viewport
    public void setCurrentViewport(n viewport) {
        currentViewport = new n(viewport);
        if (viewportListener != null) viewportListener.a(new n(viewport));
    }

    // the stand-in draws nothing, so there is no animation
    public void setCurrentViewportWithAnimation(n viewport) {
        setCurrentViewport(viewport);
    }
}
