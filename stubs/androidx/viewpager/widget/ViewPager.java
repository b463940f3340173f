// Stand-in for the library class androidx.viewpager.widget.ViewPager, written for this project
// from its callers. A FrameLayout that shows one page at a time. Once the view is attached to a
// window, every page within the offscreen page limit of the current one gets its own container
// holding the adapter's fragment for it, and those pages stay alive; only the current page is
// shown. A horizontal swipe moves to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.legacy.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /**
     * Only onPageSelected is ever called here. AndroidX also calls onPageScrolled and
     * onPageScrollStateChanged while pages move.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final SparseArray<View> pages = new SparseArray<>();
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private float downX, downY;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        showCurrentItem();
    }

    public void setCurrentItem(int item) {
        if (adapter != null) {
            item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        }
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentItem();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        showCurrentItem();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::showCurrentItem);
    }

    // a move further sideways than up or down, past the touch slop, is a swipe
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // Moves one page per swipe once the finger lifts, with no dragging or fling speed as
            // AndroidX uses.
            setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
        }
        return true;
    }

    private void showCurrentItem() {
        if (adapter == null || !isAttachedToWindow()) {
            return;
        }
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int n = Math.max(0, currentItem - offscreenPageLimit); n <= last; n++) {
            if (pages.get(n) == null) {
                FrameLayout page = new FrameLayout(getContext());
                page.setId(View.generateViewId());
                addView(page);
                // Pages here are never destroyed, only hidden, whereas AndroidX destroys items
                // beyond the offscreen limit and lays the pages side by side, scrolling between
                // them.
                pages.put(n, page);
                adapter.instantiateItem(page, n);
            }
        }
        for (int n = 0; n < pages.size(); n++) {
            pages.valueAt(n).setVisibility(pages.keyAt(n) == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
