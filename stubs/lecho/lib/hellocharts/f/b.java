// Stand-in for the chart library's axis class, written for this project: a chart is a renderer,
// so this only holds the option it is given.
package lecho.lib.hellocharts.f;

public class b {
    public boolean a;

    public b a(boolean a) {
        this.a = a;
        return this;
    }
}
