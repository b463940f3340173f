// Stand-in for the chart library's line class, written for this project: holds the line's points,
// its colour and the drawing options it is given.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Line {
    public final List<PointValue> points;
    /**
     * These start at 0 and false, while the library defaults to stroke width 3 with points shown.
     */
    public int color, strokeWidth;
    public boolean hasPoints, hasLabels, isCubic;

    public Line(List<PointValue> points) {
        this.points = points;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public Line setCubic(boolean isCubic) {
        this.isCubic = isCubic;
        return this;
    }
}
