// Stand-in for the chart library's zoom type, written for this project.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    /**
     * The library also has VERTICAL and HORIZONTAL_AND_VERTICAL.
     */
    HORIZONTAL
}
