/*
 * Maps a palette index from 0 to 15 to a color resource or color value in one of four shades, and
 * reads which index is saved for a numbered color slot. Each saved lookup builds the key "color"
 * plus the slot number in the given preferences and falls back to getDefaultIndex, so every
 * getSaved method agrees for the same slot and preferences. All four getRes tables list the same
 * sixteen hues in the same order, so one index picks the same hue at every shade.
 */
package com.belledex.easy4me.Main.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belledex.one.R;

public class ColorUtils {

    /**
     * Indices 0 to 15 run from red through pink, purple, the blues, the greens and the yellows to
     * deep orange. Any other index returns 0, which is no resource id.
     */
    public static int getRes500(int i) {
        // Starting at 0 provides the result for unknown indices.
        int res = 0;
        switch (i) {
            case 0:
                res = R.color.red500;
                break;
            case 1:
                res = R.color.pink500;
                break;
            case 2:
                res = R.color.purple500;
                break;
            case 3:
                res = R.color.deeppurple500;
                break;
            case 4:
                res = R.color.indigo500;
                break;
            case 5:
                res = R.color.blue500;
                break;
            case 6:
                res = R.color.lightblue500;
                break;
            case 7:
                res = R.color.cyan500;
                break;
            case 8:
                res = R.color.teal500;
                break;
            case 9:
                res = R.color.green500;
                break;
            case 10:
                res = R.color.lightgreen500;
                break;
            case 11:
                res = R.color.lime500;
                break;
            case 12:
                res = R.color.yellow500;
                break;
            case 13:
                res = R.color.amber500;
                break;
            case 14:
                res = R.color.orange500;
                break;
            case 15:
                res = R.color.deeporange500;
                break;
        }
        return res;
    }

    /**
     * Resources.getColor resolves the id to a color value, so the index must be within 0 to 15.
     */
    public static int getColor500(Context context, int i) {
        return (context.getResources().getColor(getRes500(i)));
    }

    /**
     * Example: slot 3 with nothing stored reads the key "color3", falls back to index 6 and
     * returns the light blue 500 color.
     */
    public static int getSavedColor500(Context context, SharedPreferences prefs, int nr) {
        int index = prefs.getInt("color" + Integer.toString(nr), getDefaultIndex(nr));
        return getColor500(context, index);
    }

    /**
     * Returns the raw index rather than a color. ColorAdapter compares this index with row
     * positions to place its check mark.
     */
    public static int getSavedIndex(SharedPreferences prefs, int nr) {
        return prefs.getInt("color" + Integer.toString(nr), getDefaultIndex(nr));
    }

    /**
     * Uses the same hue order as getRes500 at the 400 shade; out-of-range indices also give 0.
     */
    public static int getRes400(int i) {
        int res = 0;
        switch (i) {
            case 0:
                res = R.color.red400;
                break;
            case 1:
                res = R.color.pink400;
                break;
            case 2:
                res = R.color.purple400;
                break;
            case 3:
                res = R.color.deeppurple400;
                break;
            case 4:
                res = R.color.indigo400;
                break;
            case 5:
                res = R.color.blue400;
                break;
            case 6:
                res = R.color.lightblue400;
                break;
            case 7:
                res = R.color.cyan400;
                break;
            case 8:
                res = R.color.teal400;
                break;
            case 9:
                res = R.color.green400;
                break;
            case 10:
                res = R.color.lightgreen400;
                break;
            case 11:
                res = R.color.lime400;
                break;
            case 12:
                res = R.color.yellow400;
                break;
            case 13:
                res = R.color.amber400;
                break;
            case 14:
                res = R.color.orange400;
                break;
            case 15:
                res = R.color.deeporange400;
                break;
        }
        return res;
    }

    public static int getColor400(Context context, int i) {
        return (context.getResources().getColor(getRes400(i)));
    }

    /**
     * Uses the same key and fallback as getSavedColor500, resolved at the 400 shade, so slot 4
     * with nothing stored gives orange 400.
     */
    public static int getSavedColor400(Context context, SharedPreferences prefs, int nr) {
        int index = prefs.getInt("color" + Integer.toString(nr), getDefaultIndex(nr));
        return getColor400(context, index);
    }

    /**
     * 300-shade table. ColorAdapter uses it with the row position to draw each swatch's outline.
     */
    public static int getRes300(int i) {
        int res = 0;
        switch (i) {
            case 0:
                res = R.color.red300;
                break;
            case 1:
                res = R.color.pink300;
                break;
            case 2:
                res = R.color.purple300;
                break;
            case 3:
                res = R.color.deeppurple300;
                break;
            case 4:
                res = R.color.indigo300;
                break;
            case 5:
                res = R.color.blue300;
                break;
            case 6:
                res = R.color.lightblue300;
                break;
            case 7:
                res = R.color.cyan300;
                break;
            case 8:
                res = R.color.teal300;
                break;
            case 9:
                res = R.color.green300;
                break;
            case 10:
                res = R.color.lightgreen300;
                break;
            case 11:
                res = R.color.lime300;
                break;
            case 12:
                res = R.color.yellow300;
                break;
            case 13:
                res = R.color.amber300;
                break;
            case 14:
                res = R.color.orange300;
                break;
            case 15:
                res = R.color.deeporange300;
                break;
        }
        return res;
    }

    /**
     * Example: getColor300(context, 8) resolves teal 300.
     */
    public static int getColor300(Context context, int i) {
        return (context.getResources().getColor(getRes300(i)));
    }

    /**
     * Returns the 500 resource id rather than a resolved color; the context argument is not read.
     */
    public static int getSavedRes500(Context context, SharedPreferences prefs, int nr) {
        int index = prefs.getInt("color" + Integer.toString(nr), getDefaultIndex(nr));
        return getRes500(index);
    }

    /**
     * 200-shade table in the same hue order, so index 12 gives yellow 200.
     */
    public static int getRes200(int i) {
        int res = 0;
        switch (i) {
            case 0:
                res = R.color.red200;
                break;
            case 1:
                res = R.color.pink200;
                break;
            case 2:
                res = R.color.purple200;
                break;
            case 3:
                res = R.color.deeppurple200;
                break;
            case 4:
                res = R.color.indigo200;
                break;
            case 5:
                res = R.color.blue200;
                break;
            case 6:
                res = R.color.lightblue200;
                break;
            case 7:
                res = R.color.cyan200;
                break;
            case 8:
                res = R.color.teal200;
                break;
            case 9:
                res = R.color.green200;
                break;
            case 10:
                res = R.color.lightgreen200;
                break;
            case 11:
                res = R.color.lime200;
                break;
            case 12:
                res = R.color.yellow200;
                break;
            case 13:
                res = R.color.amber200;
                break;
            case 14:
                res = R.color.orange200;
                break;
            case 15:
                res = R.color.deeporange200;
                break;
        }
        return res;
    }

    /**
     * Resolves the saved index to the 400 resource id; like getSavedRes200 below, it ignores the
     * context.
     */
    public static int getSavedRes400(Context context, SharedPreferences prefs, int nr) {
        int index = prefs.getInt("color" + Integer.toString(nr), getDefaultIndex(nr));
        return getRes400(index);
    }

    public static int getSavedRes200(Context context, SharedPreferences prefs, int nr) {
        int index = prefs.getInt("color" + Integer.toString(nr), getDefaultIndex(nr));
        return getRes200(index);
    }

    /**
     * Default palette index for each slot when nothing is stored: slots 0 and 1 give 5 (blue), 2
     * gives 10 (light green), 3 gives 6 (light blue), 4 gives 14 (orange), 5 gives 2 (purple), 6
     * gives 8 (teal), and any other slot gives 0 (red).
     */
    public static int getDefaultIndex(int i) {
        int res = 0;
        switch (i) {
            case 0:
                res = 5;
                break;
            case 1:
                res = 5;
                break;
            case 2:
                res = 10;
                break;
            case 3:
                res = 6;
                break;
            case 4:
                res = 14;
                break;
            case 5:
                res = 2;
                break;
            case 6:
                res = 8;
                break;
        }
        return res;
    }
}
