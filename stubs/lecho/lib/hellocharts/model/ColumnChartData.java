// Stand-in for the chart library's column chart data class, written for this project: holds the
// columns and the axes it is given.
package lecho.lib.hellocharts.model;

import java.util.List;

public class ColumnChartData {
    public final List<Column> columns;
    public final Axis[] axes = new Axis[4];

    public ColumnChartData(List<Column> columns) {
        // A null list stays null here, while the library stores an empty list instead.
        this.columns = columns;
    }

    public void setAxisXBottom(Axis axis) {
        axes[0] = axis;
    }

    public void setAxisYLeft(Axis axis) {
        axes[1] = axis;
    }

    public void setAxisYRight(Axis axis) {
        axes[3] = axis;
    }
}
