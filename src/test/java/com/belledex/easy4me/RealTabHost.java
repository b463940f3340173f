/*
 * Both shadows are empty, so by Robolectric's default call-through every TabHost and TabSpec
 * method runs the platform's code, while view behaviour comes from ShadowViewGroup.
 */
package com.belledex.easy4me;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tab specs in a list and adds no tab views, so the main
 * screen would show no tabs. Registered in robolectric.properties, these two shadows replace it
 * and let the platform's TabHost and TabSpec run as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
