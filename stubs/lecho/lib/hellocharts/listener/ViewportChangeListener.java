// Stand-in for the chart library's viewport listener interface, written for this project: told
// the new viewport when a chart's viewport changes.
package lecho.lib.hellocharts.listener;

import lecho.lib.hellocharts.model.Viewport;

public interface ViewportChangeListener {
    void onViewportChanged(Viewport viewport);
}
