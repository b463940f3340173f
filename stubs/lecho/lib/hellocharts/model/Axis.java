// Stand-in for the chart library's axis class, written for this project: a chart is a renderer,
// so this only holds the option it is given.
package lecho.lib.hellocharts.model;

public class Axis {
    public boolean hasLines;

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }
}
