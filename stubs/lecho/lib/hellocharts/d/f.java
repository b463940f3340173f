// Stand-in for the chart library's zoom type, written for this project.
package lecho.lib.hellocharts.d;

public enum f {
    HORIZONTAL
}
