// Stand-in for the chart library's line chart data class, written for this project: holds the
// lines.
package lecho.lib.hellocharts.f;

import java.util.List;

public class i {
    public final List<h> lines;

    public i(List<h> lines) {
        this.lines = lines;
    }
}
