// Stand-in for the Xposed framework API, written for this project: tells a hook which app it
// runs in. The host decides which app is current and sets it.
package android.app;

public final class AndroidAppHelper {
    private static volatile String currentPackageName;

    private AndroidAppHelper() {
    }

    public static String currentPackageName() {
        // Null until the host sets it, whereas Xposed reads the running app's process.
        return currentPackageName;
    }

    /** Set by the host when it runs hooks in an app's process. */
    public static void setCurrentPackageName(String packageName) {
        currentPackageName = packageName;
    }
}
