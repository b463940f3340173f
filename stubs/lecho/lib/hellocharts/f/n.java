// Stand-in for the chart library's viewport class, written for this project: a rectangle of chart
// coordinates; the platform's RectF does the work.
package lecho.lib.hellocharts.f;

import android.graphics.RectF;

public class n extends RectF {
    public n() {
    }

    public n(n viewport) {
        super(viewport);
    }

    // moves the viewport to the given left and top edge, keeping its size
    public void a(float left, float top) {
        offsetTo(left, top);
    }
}
