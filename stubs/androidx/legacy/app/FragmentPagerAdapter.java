// Stand-in for the library class androidx.legacy.app.FragmentPagerAdapter (a pager adapter of the
// platform's fragments), written for this project from its callers. ViewPager asks it for a page's
// fragment, which it shows in the page's container through the fragment manager.
package androidx.legacy.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // the number of pages
    public abstract int getCount();

    // the fragment of a page
    public abstract Fragment getItem(int position);

    // replaces whatever the container shows with the page's fragment, at once
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = getItem(position);
        // Replaces the container's fragment with no tag and runs the change at once, whereas the
        // library adds or reattaches a tagged fragment and commits in finishUpdate.
        transaction.replace(container.getId(), fragment, null);
        transaction.commit();
        fragmentManager.executePendingTransactions();
        return fragment;
    }
}
