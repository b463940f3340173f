// Stand-in for the obfuscated library class androidx.core.c.f (view helpers), written for this
// project from its callers. The platform does the work.
package androidx.core.c;

import android.view.View;

public final class f {
    private f() {
    }

    // invalidates the view on the next animation frame
    public static void a(View view) {
        view.postInvalidateOnAnimation();
    }
}
