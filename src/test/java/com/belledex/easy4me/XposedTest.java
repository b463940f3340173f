/*
 * Checks the DPI module through XposedHost.run: index 5 sets the target app's density, index 0
 * installs nothing, and another app's density is left alone.
 */
package com.belledex.easy4me;

import android.util.DisplayMetrics;

import de.robv.android.xposed.XposedHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class XposedTest {
    @Test
    public void dpiIndexSetsTheAppsDensity() throws Throwable {
        DisplayMetrics dm = XposedHost.run(5, "com.example.one");
        // 320 dpi divided by the 160 dpi baseline gives the density of 2.0.
        assertEquals(320, dm.densityDpi);
        assertEquals(2.0f, dm.density, 0f);
    }

    @Test
    public void indexZeroInstallsNoHook() throws Throwable {
        DisplayMetrics before = new DisplayMetrics();
        // Copied before the run, because run updates these same application resources.
        before.setTo(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        DisplayMetrics dm = XposedHost.run(0, "com.example.one");
        // No hook is installed at all, which is more than leaving the metrics unchanged.
        assertTrue(XposedHelpers.hooks.isEmpty());
        assertEquals(before.densityDpi, dm.densityDpi);
        assertEquals(before.density, dm.density, 0f);
    }

    @Test
    public void otherAppKeepsItsDensity() throws Throwable {
        DisplayMetrics before = new DisplayMetrics();
        before.setTo(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        DisplayMetrics dm = XposedHost.run(5, "com.example.two");
        // Hooks are installed, yet the metrics for com.example.two still match the snapshot.
        assertFalse(XposedHelpers.hooks.isEmpty());
        assertEquals(before.densityDpi, dm.densityDpi);
        assertEquals(before.density, dm.density, 0f);
    }
}
