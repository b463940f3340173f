// Stand-in for the obfuscated library class androidx.d.a.h (a fragment manager), written for this
// project from its callers. It hands on to the platform's android.app.FragmentManager.
package androidx.d.a;

import android.app.FragmentManager;

public class h {
    private final FragmentManager manager;

    public h(FragmentManager manager) {
        this.manager = manager;
    }

    // begins a transaction
    public m a() {
        return new m(manager);
    }

    // finds a fragment by its tag
    public c a(String tag) {
        return (c) manager.findFragmentByTag(tag);
    }
}
