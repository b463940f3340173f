/*
 * A frame layout that paints a scrim drawable over the edge strips covered by system window
 * insets. fitSystemWindows stores a copy of the insets, turns drawing on when a scrim exists,
 * schedules a redraw and passes the insets to an optional listener. draw then paints the children
 * first and the four strips on top. The scrim comes from the scrimDrawable styled attribute or
 * from setForeground. The drawable's callback is set on attach and cleared on detach, so it can
 * ask for redraws only while the view is in a window.
 */
package com.belledex.easy4me.Main.Menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.belledex.one.R;

public class ScrimInsetsFrameLayout extends FrameLayout {

    /**
     * Null when no scrim was set, in which case nothing extra is drawn.
     */
    private Drawable scrimDrawable;
    /**
     * Stays null until the first fitSystemWindows call, so no strips are drawn before then.
     */
    private Rect insets;
    /**
     * Reused for every strip so draw allocates nothing.
     */
    private Rect bounds = new Rect();
    private OnInsetsListener insetsCallback;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The scrimDrawable attribute of ScrimInsetsView is read as the scrim drawable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsView, defStyleAttr, 0);

        ////
        //Nur versuchen, Style zu laden, wenn es nicht null ist
        ////
        if (a != null) {
            //Hintergrund erstellen
            scrimDrawable = a.getDrawable(R.styleable.ScrimInsetsView_scrimDrawable);

            a.recycle();
            // Marks the layout as not drawing itself until fitSystemWindows has insets and sees a
            // scrim.
            setWillNotDraw(true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first so the scrim lies on top of them.
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();

        ////
        //Nur zeichnen, wenn scrimDrawable und insets != null sind
        ////
        if (insets != null && scrimDrawable != null) {
            int sc = canvas.save();
            // Shifting by the scroll offset keeps the strips on the visible edges of a scrolled
            // layout.
            canvas.translate(getScrollX(), getScrollY());

            //Oben
            bounds.set(0, 0, width, insets.top);
            // Top and bottom strips span the full width; the side strips only fill the height
            // between them, so corners are not painted twice. E.g. at 1080x1920 with top 63 and
            // bottom 126, the left strip covers y 63 to 1794.
            scrimDrawable.setBounds(bounds);
            scrimDrawable.draw(canvas);

            //Unten
            bounds.set(0, height - insets.bottom, width, height);
            scrimDrawable.setBounds(bounds);
            scrimDrawable.draw(canvas);

            //Links
            bounds.set(0, insets.top, insets.left, height - insets.bottom);
            scrimDrawable.setBounds(bounds);
            scrimDrawable.draw(canvas);

            //Rechts
            bounds.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrimDrawable.setBounds(bounds);
            scrimDrawable.draw(canvas);

            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // A private copy, so later changes to the passed Rect do not affect drawing.
        this.insets = new Rect(insets);
        ////
        //setwillNotDraw() setzen, falls der scrimdrawable == null ist
        ////
        setWillNotDraw(scrimDrawable == null);
        // Redraws on the next animation frame with the new strips.
        ViewCompat.postInvalidateOnAnimation(this);

        ////
        //Nur OnInsetsListener anwenden, wenn es gesetzt ist
        ////
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }

        // super is not called, so the insets never become padding; returning true marks them
        // consumed.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrimDrawable != null) {
            // Lets the drawable ask this view to redraw, e.g. when it changes state.
            scrimDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrimDrawable != null) {
            // Stops a detached view from being invalidated by the drawable.
            scrimDrawable.setCallback(null);
        }
    }

    public void setForeground(int color) {
        // Swaps the scrim for a solid color, shown from the next redraw on.
        this.scrimDrawable = new ColorDrawable(color);
    }

    public void setOnInsetsCallback(OnInsetsListener callback) {
        // Passing null removes the listener.
        this.insetsCallback = callback;
    }

    //OnInsetsListener
    public interface OnInsetsListener {
        /**
         * Receives the Rect given to fitSystemWindows, not the stored copy.
         */
        void onInsetsChanged(Rect insets);
    }
}
