// Stand-in for the library class com.github.clans.fab.FloatingActionMenu, written for this project
// from its callers. A vertical LinearLayout that adds its own menu button ("+") below its
// FloatingActionButton children; the children are gone while the menu is closed and shown while
// it is open. The menu button itself can be hidden and shown again.
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    private Button menuButton;
    private boolean open;
    private Animation showAnimation;
    private Animation hideAnimation;

    public FloatingActionMenu(Context context) {
        super(context);
        init();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new Button(getContext());
        menuButton.setText("+");
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setButtonsShown(false);
    }

    // toggles the menu
    public void a(boolean animate) {
        if (open) {
            c(animate);
        } else {
            open = true;
            setButtonsShown(true);
        }
    }

    // is the menu open
    public boolean b() {
        return open;
    }

    // closes the menu
    public void c(boolean animate) {
        open = false;
        setButtonsShown(false);
    }

    // shows the menu button
    public void d(boolean animate) {
        if (menuButton.getVisibility() == View.VISIBLE) {
            return;
        }
        menuButton.setVisibility(View.VISIBLE);
        if (animate && showAnimation != null) {
            menuButton.startAnimation(showAnimation);
        }
    }

    // hides the menu button, closing the menu first
    public void e(boolean animate) {
        if (menuButton.getVisibility() != View.VISIBLE) {
            return;
        }
        c(animate);
        if (animate && hideAnimation != null) {
            menuButton.startAnimation(hideAnimation);
        }
        menuButton.setVisibility(View.INVISIBLE);
    }

    public void setMenuButtonShowAnimation(Animation animation) {
        showAnimation = animation;
    }

    public void setMenuButtonHideAnimation(Animation animation) {
        hideAnimation = animation;
    }

    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        menuButton.setOnClickListener(listener);
    }

    private void setButtonsShown(boolean shown) {
        for (int n = 0; n < getChildCount(); n++) {
            if (getChildAt(n) instanceof FloatingActionButton) {
                getChildAt(n).setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
        menuButton.setText(shown ? "\u00d7" : "+");
    }
}
