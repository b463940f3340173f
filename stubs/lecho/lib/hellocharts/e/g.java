// Stand-in for the chart library's viewport listener interface, written for this project: told
// the new viewport when a chart's viewport changes.
package lecho.lib.hellocharts.e;

import lecho.lib.hellocharts.f.n;

public interface g {
    void a(n viewport);
}
