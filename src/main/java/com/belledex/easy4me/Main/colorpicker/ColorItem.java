/*
 * Pairs a color value with the slot number that ColorAdapter looks up the saved choice under.
 */
package com.belledex.easy4me.Main.colorpicker;

public class ColorItem {

    private int color;
    private int index;

    public ColorItem(int color, int index) {
        this.color = color;
        this.index = index;
    }

    public int getColor() {
        return color;
    }

    public int getIndex() {
        return index;
    }
}
