// Stand-in for the library class androidx.core.view.ViewCompat (view helpers), written for this
// project from its callers. The platform does the work.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    // invalidates the view on the next animation frame
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
