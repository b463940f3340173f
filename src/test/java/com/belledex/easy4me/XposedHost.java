/*
 * Plays the Xposed framework's role for one run. It stores a DPI index where the module's
 * preferences live, creates the module named in the app's assets, and runs its zygote and
 * package-load callbacks. It then sends a resource configuration update through
 * XposedHelpers.callHooked and returns the resources' metrics. The tests share run(), so each call
 * starts by clearing XposedHelpers.hooks. The current package and the package under construction
 * are both set before the update.
 */
package com.belledex.easy4me;

import android.app.AndroidAppHelper;
import android.app.Application;
import android.content.res.CompatibilityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XResources;
import android.util.DisplayMetrics;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;

/**
 * Does the Xposed framework's part for the DPI module, under Robolectric (the host here): writes
 * the module's preferences with the DPI index of the system property xposed.dpi (default 5), loads
 * the module named in assets/xposed_init, and prints the metrics com.example.one's resources report
 * once they update. Run by the README's command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class XposedHost {
    @Test
    public void host() throws Throwable {
        // Integer.getInteger gives 5 when the property is unset or is not a decimal number.
        int index = Integer.getInteger("xposed.dpi", 5);
        DisplayMetrics dm = run(index, "com.example.one");
        System.out.println("DPI index " + index + ", com.example.one: density " + dm.density + ", densityDpi " + dm.densityDpi);
    }

    /** Runs the module with this DPI index for the app packageName; returns the metrics its resources then report. */
    static DisplayMetrics run(int index, String packageName) throws Throwable {
        // The preferences file the module reads, as SharedPreferences stores it.
        File dataDir = Files.createTempDirectory("xposed").toFile();
        // The directory is always com.example.one, whatever packageName is passed.
        File prefs = new File(dataDir, "com.example.one/shared_prefs/Xposed.xml");
        prefs.getParentFile().mkdirs();
        // For index 5 the map holds one entry, <int name="DPI" value="5" />, the form
        // SharedPreferences writes for an int.
        Files.writeString(prefs.toPath(), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map>\n    <int name=\"DPI\" value=\"" + index + "\" />\n</map>\n");
        System.setProperty("xposed.dataDir", dataDir.getPath());

        // Zygote start: no hooks yet; the module named in the APK's assets/xposed_init is loaded.
        XposedHelpers.hooks.clear();
        Application app = RuntimeEnvironment.getApplication();
        String className;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app.getAssets().open("xposed_init")))) {
            // Only the first line is read. A file with no lines gives null and fails here.
            className = in.readLine().trim();
        }
        Object module = Class.forName(className).getDeclaredConstructor().newInstance();
        ((IXposedHookZygoteInit) module).initZygote(new IXposedHookZygoteInit.StartupParam());

        // The app's package is loaded, then its resources are set up with the current configuration.
        XC_LoadPackage.LoadPackageParam lp = new XC_LoadPackage.LoadPackageParam();
        lp.packageName = packageName;
        ((IXposedHookLoadPackage) module).handleLoadPackage(lp);
        AndroidAppHelper.setCurrentPackageName(packageName);
        Resources res = app.getResources();
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(res.getDisplayMetrics());
        Method update = Resources.class.getMethod("updateConfiguration", Configuration.class, DisplayMetrics.class, CompatibilityInfo.class);
        // Set only around the one hooked call and removed in finally, so a failure leaves no
        // package on this thread for later runs.
        XResources.setPackageNameDuringConstruction(packageName);
        try {
            XposedHelpers.callHooked(update, res, new Configuration(res.getConfiguration()), metrics, null);
        } finally {
            XResources.setPackageNameDuringConstruction(null);
        }
        return res.getDisplayMetrics();
    }
}
