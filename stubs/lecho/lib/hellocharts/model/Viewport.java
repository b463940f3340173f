// Stand-in for the chart library's viewport class, written for this project: a rectangle of chart
// coordinates; the platform's RectF does the work, offsetTo included.
package lecho.lib.hellocharts.model;

import android.graphics.RectF;

/**
 * The library's Viewport is not a RectF, and its height is top minus bottom.
 */
public class Viewport extends RectF {
    public Viewport() {
    }

    public Viewport(Viewport viewport) {
        super(viewport);
    }
}
