// Stand-in for the library class com.github.clans.fab.FloatingActionButton, written for this
// project from its callers. A plain button that shows its label as its text.
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String label) {
        setText(label);
    }
}
