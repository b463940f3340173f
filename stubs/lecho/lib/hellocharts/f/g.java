// Stand-in for the chart library's combined line and column chart data class, written for this
// project: holds the column data, the line data and the axes it is given.
package lecho.lib.hellocharts.f;

public class g {
    public final f columnData;
    public final i lineData;
    public final b[] axes = new b[4];

    public g(f columnData, i lineData) {
        this.columnData = columnData;
        this.lineData = lineData;
    }

    public void a(b axis) {
        axes[0] = axis;
    }

    public void b(b axis) {
        axes[1] = axis;
    }

    public void c(b axis) {
        axes[2] = axis;
    }

    public void d(b axis) {
        axes[3] = axis;
    }
}
