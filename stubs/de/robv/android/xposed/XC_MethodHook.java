// Stand-in for the Xposed framework API, written for this project: a callback run before and
// after a hooked method (see XposedHelpers.callHooked).
package de.robv.android.xposed;

public class XC_MethodHook {
    /** Runs before the method; may replace args. */
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** Runs after the method has returned. */
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** The call being hooked: the object it is made on (null if static) and its arguments. */
    public static class MethodHookParam {
        /**
         * Unlike Xposed's param, there is no result field, so hooks cannot skip the call.
         */
        public Object thisObject;
        public Object[] args;
    }
}
