// Stand-in for the chart library's line chart data class, written for this project: holds the
// lines.
package lecho.lib.hellocharts.model;

import java.util.List;

public class LineChartData {
    public final List<Line> lines;

    public LineChartData(List<Line> lines) {
        // The library replaces a null list with an empty one.
        this.lines = lines;
    }
}
