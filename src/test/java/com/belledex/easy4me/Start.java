/*
 * Launches the activity the manifest marks as launcher, lets it settle, saves a screenshot of its
 * window as a PNG, and prints the tab titles and the number of tiles in the first tab's grid. The
 * activity gets a fixed phone-sized configuration. Native graphics mode makes drawing on the
 * Canvas produce real pixels rather than an empty image.
 */
package com.belledex.easy4me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.belledex.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the launcher activity named by the manifest's launcher intent, under
 * Robolectric (the app's host here). Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and laid out before anything is read or drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main-looper tasks posted for the next second, such as work queued when a view
        // is attached, before the window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View window = activity.getWindow().getDecorView();
        // Width and height must be positive or createBitmap throws. The qualifiers give 411x891dp
        // at xxhdpi's factor of 3, which is a 1233x2673 px screen.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.append(i == 0 ? "" : ", ").append(((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
        GridView tiles = activity.findViewById(R.id.GridViewMenu);
        System.out.println("Tabs: " + titles);
        System.out.println("Tiles in the first tab: " + tiles.getAdapter().getCount());
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
