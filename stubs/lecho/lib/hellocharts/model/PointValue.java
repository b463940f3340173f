// Stand-in for the chart library's point class, written for this project: holds one point of a
// line.
package lecho.lib.hellocharts.model;

public class PointValue {
    public final float x, y;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
