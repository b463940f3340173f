// Stand-in for the chart library's combined line and column chart data class, written for this
// project: holds the column data, the line data and the axes it is given.
package lecho.lib.hellocharts.model;

public class ComboLineColumnChartData {
    public final ColumnChartData columnData;
    public final LineChartData lineData;
    public final Axis[] axes = new Axis[4];

    public ComboLineColumnChartData(ColumnChartData columnData, LineChartData lineData) {
        // Null data stays null here, while the library substitutes empty column and line data.
        this.columnData = columnData;
        this.lineData = lineData;
    }

    public void setAxisXBottom(Axis axis) {
        axes[0] = axis;
    }

    public void setAxisYLeft(Axis axis) {
        axes[1] = axis;
    }

    public void setAxisXTop(Axis axis) {
        axes[2] = axis;
    }

    public void setAxisYRight(Axis axis) {
        axes[3] = axis;
    }
}
