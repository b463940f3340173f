// Stand-in for the Xposed framework API, written for this project: the module's hook that the
// host calls once when the zygote starts.
package de.robv.android.xposed;

public interface IXposedHookZygoteInit {
    /**
     * Empty here, unlike Xposed's StartupParam, which carries modulePath.
     */
    void initZygote(StartupParam startupParam) throws Throwable;

    /** What the host tells the module at zygote start; the module here reads none of it. */
    class StartupParam {
    }
}
