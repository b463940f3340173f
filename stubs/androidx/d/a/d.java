// Stand-in for the obfuscated library class androidx.d.a.d (a FragmentActivity), written for this
// project from its callers. Its fragments live in the platform's own fragment manager.
package androidx.d.a;

import android.app.Activity;

public class d extends Activity {
    private h fragmentManager;

    public h f() {
        if (fragmentManager == null) {
            fragmentManager = new h(getFragmentManager());
        }
        return fragmentManager;
    }
}
