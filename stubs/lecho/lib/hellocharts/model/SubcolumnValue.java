// Stand-in for the chart library's column value class, written for this project: holds one value
// of a column, its colour and its label.
package lecho.lib.hellocharts.model;

public class SubcolumnValue {
    public final float value;
    public final int color;
    public String label;

    public SubcolumnValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
