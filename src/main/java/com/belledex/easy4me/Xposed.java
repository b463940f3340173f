/*
 * Overrides the screen density that one app package (com.example.one) sees, using a DPI choice
 * read from the shared preferences file "Xposed". At zygote start, initZygote loads the
 * preferences and turns the stored index into a density through loadDpi. Only if that density is
 * nonzero does it hook Display and Resources.updateConfiguration. The hooks then write the density
 * into the display and configuration objects of that package. The static prefs and dpi fields are
 * shared by every hook, and each call to loadDpi rewrites dpi.
 */
package com.belledex.easy4me;

import android.app.AndroidAppHelper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XResources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

public class Xposed implements IXposedHookLoadPackage, IXposedHookZygoteInit {
    /**
     * Created by initPreferences, which must run before loadDpi or reload is called on it.
     */
    public static XSharedPreferences prefs;
    /**
     * Current density in dpi, where 0 means no override; every hook reads it and every loadDpi
     * call writes it.
     */
    public static int dpi;

    public static void initPreferences() {
        prefs = new XSharedPreferences("com.example.one", "Xposed");
        prefs.makeWorldReadable();
    }

    // Maps the stored DPI preference index to a density value; 0 means no override.
    public static int loadDpi() {
        // An index outside 0 to 10 matches no case, so dpi keeps its previous value.
        switch (prefs.getInt("DPI", 0)) {
        case 0:
            dpi = 0;
            break;
        case 1:
            dpi = 80;
            break;
        case 2:
            dpi = 120;
            break;
        case 3:
            dpi = 160;
            break;
        case 4:
            dpi = 240;
            break;
        case 5:
            dpi = 320;
            break;
        case 6:
            dpi = 480;
            break;
        case 7:
            dpi = 640;
            break;
        case 8:
            dpi = 800;
            break;
        case 9:
            dpi = 960;
            break;
        case 10:
            dpi = 1280;
            break;
        }
        return dpi;
    }

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lp) {
        try {
            // Refreshes the shared dpi each time a package loads; any exception is swallowed so
            // the package load goes on.
            prefs.reload();
            loadDpi();
        } catch (Exception e) {}
    }

    @Override
    public void initZygote(StartupParam sp) {
        initPreferences();
        loadDpi();
        // Hooks are installed only when a nonzero density is set at zygote start; if the index is
        // 0 then, nothing is hooked in this zygote.
        if (dpi > 0) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Before JELLY_BEAN_MR1 the density is read from the float mDensity, so it is
                    // overwritten after Display.init.
                    XposedHelpers.findAndHookMethod(Display.class, "init", int.class, new XC_MethodHook() {
                        @Override
                        protected void afterHookedMethod(MethodHookParam param)
                                                    {
                            // The hook runs in every process, so this package check confines the
                            // change to the target app.
                            if (AndroidAppHelper.currentPackageName().equals("com.example.one") && dpi > 0) {
                                XposedHelpers.setFloatField(param.thisObject, "mDensity", dpi / 160.0f);
                            }
                        }
                    });
                } else {
                    // From JELLY_BEAN_MR1 on, the density is the int logicalDensityDpi inside
                    // mDisplayInfo and is set after each update.
                    XposedHelpers.findAndHookMethod(Display.class, "updateDisplayInfoLocked", new XC_MethodHook() {
                        @Override
                        protected void afterHookedMethod(MethodHookParam param)
                                                    {
                            if (AndroidAppHelper.currentPackageName().equals("com.example.one") && dpi > 0) {
                                XposedHelpers.setIntField(XposedHelpers.getObjectField(param.thisObject, "mDisplayInfo"), "logicalDensityDpi", dpi);
                            }
                        }
                    });
                }
            } catch (Throwable e) {}
            // A separate try block means a failed Display hook does not stop the Resources hook
            // from being installed.
            try {
                // Runs before the original method, so the replaced arguments are the ones it
                // applies.
                XposedHelpers.findAndHookMethod(Resources.class, "updateConfiguration", Configuration.class, DisplayMetrics.class, "android.content.res.CompatibilityInfo", new XC_MethodHook() {
                    @Override
                    protected void beforeHookedMethod(MethodHookParam param) {
                        if (param.args[0] != null) {
                            // Reloads on every call, so a changed index takes effect on the next
                            // configuration update without a restart; index 0 leaves the defaults.
                            prefs.reload();
                            Xposed.loadDpi();
                            Resources res = (Resources)param.thisObject;
                            String pkgName;
                            // The package name comes from the XResources object when possible, and
                            // otherwise from the resources still under construction; if neither is
                            // available the call proceeds unchanged.
                            if (res instanceof XResources) {
                                pkgName = ((XResources)res).getPackageName();
                            } else {
                                try {
                                    pkgName = XResources.getPackageNameDuringConstruction();
                                } catch (IllegalStateException e) {
                                    return;
                                }
                            }
                            Configuration newConfig = null;
                            if (pkgName.equals("com.example.one") && dpi > 0) {
                                // Builds a copy so the caller's Configuration is left as it was;
                                // it replaces args[0] only at the end.
                                newConfig = new Configuration((Configuration)param.args[0]);
                                DisplayMetrics dm;
                                // Passed metrics are copied and substituted; without them, the
                                // metrics returned by res.getDisplayMetrics() are changed instead.
                                if (param.args[1] != null) {
                                    dm = new DisplayMetrics();
                                    dm.setTo((DisplayMetrics)param.args[1]);
                                    param.args[1] = dm;
                                } else {
                                    dm = res.getDisplayMetrics();
                                }
                                // Density is relative to the 160 dpi baseline, so with dpi 320
                                // this gives 2.0 and with 240 it gives 1.5.
                                dm.density = dpi / 160.0f;
                                dm.densityDpi = dpi;
                                // The densityDpi field of Configuration is set by reflection and
                                // only on JELLY_BEAN_MR1 or later.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    XposedHelpers.setIntField(newConfig, "densityDpi", dpi);
                                }
                            }
                            if (newConfig != null) {
                                param.args[0] = newConfig;
                            }
                        }
                    }
                });
            } catch (Throwable e) {}
        }
    }
}
