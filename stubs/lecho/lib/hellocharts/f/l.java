// Stand-in for the chart library's column value class, written for this project: holds one value
// of a column, its colour and its label.
package lecho.lib.hellocharts.f;

public class l {
    public final float value;
    public final int color;
    public String label;

    public l(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public void a(String label) {
        this.label = label;
    }
}
