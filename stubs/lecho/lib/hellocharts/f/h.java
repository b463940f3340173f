// Stand-in for the chart library's line class, written for this project: holds the line's points,
// its colour and the drawing options it is given.
package lecho.lib.hellocharts.f;

import java.util.List;

public class h {
    public final List<j> points;
    public int color, width;
    public boolean a, b, c;

    public h(List<j> points) {
        this.points = points;
    }

    public h a(int color) {
        this.color = color;
        return this;
    }

    public h b(int width) {
        this.width = width;
        return this;
    }

    public h a(boolean a) {
        this.a = a;
        return this;
    }

    public h b(boolean b) {
        this.b = b;
        return this;
    }

    public h c(boolean c) {
        this.c = c;
        return this;
    }
}
