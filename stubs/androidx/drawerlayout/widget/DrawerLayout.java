// Stand-in for the library class androidx.drawerlayout.widget.DrawerLayout, written for this
// project from its callers. A FrameLayout whose children with a horizontal layout_gravity
// (start/left or end/right) are drawers: gone while closed, shown over the dimmed content while
// open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    // gets the slide offset: 1 when a drawer has opened, 0 when it has closed
    public interface DrawerListener {
        /**
         * This stub has only the slide callback, and it fires once per change with 1 or 0.
         * AndroidX's listener also has opened, closed and state-change callbacks and reports
         * offsets while the drawer moves.
         */
        void onDrawerSlide(View drawerView, float slideOffset);
    }

    // a listener that overrides only the callbacks it needs
    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    private Drawable shadow;
    private int shadowGravity;
    private int scrimColor = 0x99000000;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) {
            if (horizontalGravity(getChildAt(n)) != 0) {
                // Closed drawers are GONE here and take no layout space, whereas AndroidX keeps
                // them INVISIBLE and laid out off screen.
                getChildAt(n).setVisibility(View.GONE);
            }
        }
    }

    // sets the shadow drawn beside the open drawer of that gravity
    public void setDrawerShadow(int shadowRes, int gravity) {
        shadow = getContext().getDrawable(shadowRes);
        shadowGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        invalidate();
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A gravity with no drawer does nothing here, and the same holds in closeDrawer, whereas
        // AndroidX throws IllegalArgumentException.
        if (drawer != null) {
            openDrawer(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            closeDrawer(drawer);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && isDrawerOpen(drawer);
    }

    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    public void closeDrawer(View drawer) {
        setOpen(drawer, false);
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    private void setOpen(View drawer, boolean open) {
        if (isDrawerOpen(drawer) == open) {
            return;
        }
        // The drawer opens or closes at once, without AndroidX's slide animation. No edge swipe or
        // tap on the scrim moves a drawer in this stub.
        drawer.setVisibility(open ? View.VISIBLE : View.GONE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, open ? 1.0f : 0.0f);
        }
        invalidate();
    }

    private int horizontalGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int n = 0; n < getChildCount(); n++) {
            if (horizontalGravity(getChildAt(n)) == wanted) {
                return getChildAt(n);
            }
        }
        return null;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int gravity = horizontalGravity(child);
        boolean openDrawer = gravity != 0 && isDrawerOpen(child);
        // the content drawn so far is dimmed below an open drawer
        if (openDrawer) {
            canvas.drawColor(scrimColor);
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (openDrawer && shadow != null && gravity == shadowGravity && shadow.getIntrinsicWidth() > 0) {
            int width = shadow.getIntrinsicWidth();
            if (gravity == Gravity.LEFT) {
                shadow.setBounds(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom());
            } else {
                shadow.setBounds(child.getLeft() - width, child.getTop(), child.getLeft(), child.getBottom());
            }
            shadow.draw(canvas);
        }
        return result;
    }
}
