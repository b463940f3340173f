// Stand-in for the library class androidx.viewpager.widget.ViewPager, written for this project
// from its callers. A FrameLayout that shows one page at a time: the adapter's fragment for the
// current item replaces the previous page in this view (it needs an id), once the view is
// attached to a window. There is no swiping; pages change through setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.d.a.l;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    // page listener: a scrolled, a_ selected, b scroll state changed
    public interface f {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void a_(int position);

        void b(int state);
    }

    private final List<f> listeners = new ArrayList<>();
    private l adapter;
    private int currentItem;
    private int shownItem = -1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(l adapter) {
        this.adapter = adapter;
        shownItem = -1;
        showCurrentItem();
    }

    public void setCurrentItem(int item) {
        if (adapter != null) {
            item = Math.max(0, Math.min(item, adapter.b() - 1));
        }
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentItem();
        for (f listener : new ArrayList<>(listeners)) {
            listener.a_(item);
        }
    }

    public void a(f listener) {
        listeners.add(listener);
    }

    public void setOffscreenPageLimit(int limit) {
        // Only the current page is kept, so there are no pages off screen to keep.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::showCurrentItem);
    }

    private void showCurrentItem() {
        if (adapter == null || !isAttachedToWindow() || shownItem == currentItem || adapter.b() == 0) {
            return;
        }
        shownItem = currentItem;
        adapter.getFragmentManager().a().b(getId(), adapter.a(currentItem), null).c();
    }
}
