// Stand-in for the Xposed framework API, written for this project: holds the parameters of a
// package-load callback.
package de.robv.android.xposed.callbacks;

public abstract class XC_LoadPackage {
    /** The app whose package is being loaded. */
    public static class LoadPackageParam {
        /**
         * Xposed's also has classLoader, processName and appInfo.
         */
        public String packageName;
    }
}
