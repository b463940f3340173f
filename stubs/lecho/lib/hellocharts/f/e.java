// Stand-in for the chart library's column class, written for this project: holds the column's
// values and the two drawing options it is given.
package lecho.lib.hellocharts.f;

import java.util.List;

public class e {
    public final List<l> values;
    public boolean a, b;

    public e(List<l> values) {
        this.values = values;
    }

    public e a(boolean a) {
        this.a = a;
        return this;
    }

    public e b(boolean b) {
        this.b = b;
        return this;
    }
}
