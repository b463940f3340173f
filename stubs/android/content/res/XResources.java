// Stand-in for the Xposed framework API, written for this project: resources that know the app
// they belong to, and the app whose resources are being set up on this thread (set by the host).
package android.content.res;

import android.util.DisplayMetrics;

public class XResources extends Resources {
    private static final ThreadLocal<String> packageDuringConstruction = new ThreadLocal<>();
    private final String packageName;

    public XResources(AssetManager assets, DisplayMetrics metrics, Configuration config, String packageName) {
        super(assets, metrics, config);
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    /** The app whose resources this thread is setting up; throws if it sets up none. */
    public static String getPackageNameDuringConstruction() {
        String packageName = packageDuringConstruction.get();
        if (packageName == null)
            throw new IllegalStateException("No resources are being constructed on this thread");
        return packageName;
    }

    /** Set by the host while it sets up an app's resources; null when done. */
    public static void setPackageNameDuringConstruction(String packageName) {
        if (packageName == null)
            packageDuringConstruction.remove();
        else
            packageDuringConstruction.set(packageName);
    }
}
