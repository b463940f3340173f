/*
 * Activity with a custom toolbar. It inflates the shared layout after BaseActivity has applied the
 * theme, and setToolbarTitle fills in the title and back indicator. The back indicator closes the
 * activity.
 */
package com.belledex.easy4me.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belledex.easy4me.Main.navigation.LinkDrawable;
import com.belledex.one.R;

public class ToolbarActivity extends BaseActivity {
    static ImageView drawerIndicator;
    static TextView titleView;
    static RelativeLayout toolbarFrame;
    static LinkDrawable drawerArrowDrawable;

    /**
     * Must be called after onCreate's setContentView, since it looks up toolbar views in that
     * layout. Light themes get a bluegrey900 toolbar background so the light title text stays
     * readable.
     */
    public void setToolbarTitle(String title) {
        toolbarFrame = findViewById(R.id.toolbar_frame);
        if (currentTheme == R.style.HoloLight || currentTheme == R.style.MaterialLight)
            toolbarFrame.setBackgroundResource(R.color.bluegrey900);
        titleView = findViewById(R.id.indicator_style);
        titleView.setText(title);
        drawerIndicator = findViewById(R.id.drawer_indicator);
        drawerArrowDrawable = new LinkDrawable(appResources);
        drawerArrowDrawable.setColor(appResources.getColor(R.color.textprimarydark));
        drawerIndicator.setImageDrawable(drawerArrowDrawable);
        drawerArrowDrawable.setMirrored(true);
        // Mirrored and at progress 1.0, the drawable shows the back-arrow state instead of the
        // drawer icon.
        drawerArrowDrawable.setProgress(1.0f);
        drawerIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
    }

}
