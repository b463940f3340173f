// Stand-in for the chart library's column chart data class, written for this project: holds the
// columns and the axes it is given.
package lecho.lib.hellocharts.f;

import java.util.List;

public class f {
    public final List<e> columns;
    public final b[] axes = new b[4];

    public f(List<e> columns) {
        this.columns = columns;
    }

    public void a(b axis) {
        axes[0] = axis;
    }

    public void b(b axis) {
        axes[1] = axis;
    }

    public void d(b axis) {
        axes[3] = axis;
    }
}
