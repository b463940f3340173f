// Stand-in for the chart library's column chart view, written for this project: a chart is a
// renderer, so this plain view only holds the data, viewport and settings it is given.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Viewport;

public class ColumnChartView extends View {
    ColumnChartData data;
    Viewport currentViewport = new Viewport();
    boolean zoomEnabled = true;
    ZoomType zoomType;
    ViewportChangeListener viewportListener;

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(ColumnChartData data) {
        this.data = data;
    }

    public ColumnChartData getColumnChartData() {
        return data;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setViewportChangeListener(ViewportChangeListener listener) {
        viewportListener = listener;
    }

    // tells the listener of the new viewport
    public void setCurrentViewport(Viewport viewport) {
        // The viewport is stored and reported as given, while the library first clamps it to the
        // maximum viewport.
        currentViewport = new Viewport(viewport);
        if (viewportListener != null) viewportListener.onViewportChanged(new Viewport(viewport));
    }

    // the stand-in draws nothing, so there is no animation
    public void setCurrentViewportWithAnimation(Viewport viewport) {
        setCurrentViewport(viewport);
    }
}
