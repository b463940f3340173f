/*
 * Holds one app's label, package name, icon and highlight flag, and orders apps by label without
 * regard to case.
 */
package com.belledex.easy4me.Main.applist;

import android.graphics.drawable.Drawable;

public class AppInfo implements Comparable {
    public String label;
    public String packageName;
    public Drawable icon;
    public Boolean highlighted;

    public AppInfo(String label, String packageName, Drawable icon, Boolean highlighted) {
        super();
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.highlighted = highlighted;
    }

    public int compareLabel(AppInfo o) {
        return this.label.compareToIgnoreCase(o.label);
    }

    /**
     * The raw Comparable accepts any object, and anything other than an AppInfo fails the cast.
     */
    @Override
    public int compareTo(Object o) {
        return this.compareLabel((AppInfo) o);
    }
}
