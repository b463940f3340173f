// Stand-in for the chart library's point class, written for this project: holds one point of a
// line.
package lecho.lib.hellocharts.f;

public class j {
    public final float x, y;

    public j(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
