// Stand-in for the obfuscated library class androidx.d.a.l (a pager adapter of fragments), written
// for this project from its callers. ViewPager asks it for a page's fragment and shows it through
// its fragment manager.
package androidx.d.a;

import android.app.Fragment;
import android.app.FragmentManager;

public abstract class l {
    private final FragmentManager fragmentManager;

    public l(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // the number of pages
    public abstract int b();

    // the fragment of a page
    public abstract Fragment a(int position);

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
