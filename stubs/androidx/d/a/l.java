// Stand-in for the obfuscated library class androidx.d.a.l (a pager adapter of fragments), written
// for this project from its callers. ViewPager asks it for a page's fragment and shows it through
// its fragment manager.
package androidx.d.a;

public abstract class l {
    private final h fragmentManager;

    public l(h fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // the number of pages
    public abstract int b();

    // the fragment of a page
    public abstract c a(int position);

    public h getFragmentManager() {
        return fragmentManager;
    }
}
