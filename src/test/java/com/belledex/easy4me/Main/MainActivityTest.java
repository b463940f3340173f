/*
 * Exercises the main screen and the app picker under Robolectric through the inputs a user gives:
 * taps, long presses, keys, swipes and dialog buttons. Each test first writes the shared
 * preferences the activity reads at creation, then builds the screen with start or main. After
 * every action the main looper runs for half a second of virtual time, so posted and delayed work
 * settles before anything is checked. Started intents are read back from the shadow activity in
 * the order they were started, and dialogs through the latest one the shadows recorded. The grid
 * helpers always look at the pager page now shown, so they follow tab changes.
 */
package com.belledex.easy4me.Main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.belledex.easy4me.Main.Activities.AppsActivity;
import com.belledex.easy4me.Main.Activities.BerechnungenActivity;
import com.belledex.easy4me.Main.Menu.MenuAdapter;
import com.belledex.easy4me.Main.Menu.MenuItem;
import com.belledex.easy4me.Main.applist.AppAdapter;
import com.belledex.easy4me.Main.applist.AppInfo;
import com.belledex.easy4me.Main.navigation.NavigationItem;
import com.belledex.one.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The test application, whose preferences and package manager the activity under test shares.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores named as the activity uses them; values written before main() are what the new screen
     * reads.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Advances the virtual clock by 500 ms, so work posted with a delay up to that long also runs,
     * unlike a plain idle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible before the
     * looper runs.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static MainActivity main() {
        return start(MainActivity.class, null);
    }

    // the grid of the page the pager shows
    private static GridView grid(Activity activity) {
        // The pager holds more than one page at once, so the first visible child is taken. When
        // none is visible this returns null, and the caller fails on its next call.
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        for (int n = 0; n < pager.getChildCount(); n++) {
            if (pager.getChildAt(n).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(n).findViewById(R.id.GridViewMenu);
            }
        }
        return null;
    }

    private static List<MenuItem> items(GridView grid) {
        List<MenuItem> items = new ArrayList<>();
        for (int n = 0; n < grid.getAdapter().getCount(); n++) {
            items.add((MenuItem) grid.getAdapter().getItem(n));
        }
        return items;
    }

    /**
     * The position is passed as the id as well and no row view is given, so the listener must not
     * depend on the view.
     */
    private static void click(GridView grid, int position) {
        grid.performItemClick(null, position, position);
        idle();
    }

    /**
     * Calls the listener directly and returns the newest alert dialog, which is an earlier one if
     * this press showed none.
     */
    private static AlertDialog longPress(GridView grid, int position) {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Goes to onKeyDown directly, so the views' own key handling is bypassed.
     */
    private static void key(Activity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle();
    }

    /**
     * One down, four moves 10 ms apart and an up at 50 ms make a short, fast drag. From 800 to 200
     * on a 1000-pixel view, the moves are at 650, 500, 350 and 200, all at half height.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /**
     * A fresh object held only by a weak reference is cleared once a collection has run, so the
     * loop ends after at least one real garbage collection.
     */
    private static void collectGarbage() {
        WeakReference<Object> probe = new WeakReference<>(new Object());
        while (probe.get() != null) {
            System.gc();
        }
    }

    @Test
    public void launcherStartsAndFirstTabListsAllCalculators() throws Exception {
        // Resolved from the package manager, so the test follows whichever activity the manifest
        // marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class, activity.getClass());
        // Seven tabs, and 244 tiles on the first, which lists every calculator.
        assertEquals(7, ((TabWidget) activity.findViewById(android.R.id.tabs)).getTabCount());
        assertEquals(244, ((GridView) activity.findViewById(R.id.GridViewMenu)).getAdapter().getCount());
    }

    @Test
    public void tabsShowTheirGroupsStartFromThePrefAndFollowSwipes() {
        // The stored start tab decides which tab is current when the screen opens.
        prefs("options").edit().putInt("StartFragment", 3).commit();
        MainActivity activity = main();
        assertEquals(3, activity.tabHost.getCurrentTab());
        int[] titles = {R.string.Alle, R.string.Favoriten, R.string.Alltag, R.string.Mathe, R.string.Konverter,
                R.string.Physik, R.string.Wirtschaft};
        for (int tab = 0; tab < titles.length; tab++) {
            assertEquals(activity.getString(titles[tab]), ((TextView) activity.tabHost.getTabWidget()
                    .getChildTabViewAt(tab).findViewById(android.R.id.title)).getText().toString());
        }
        int total = 0;
        // pages 2 to 6 each list one group (colour index 1 to 5); together they are all 244
        for (int page = 6; page >= 2; page--) {
            // Tabbing from the highest page down ends on tab 2, where the swipes below begin.
            tap(activity.tabHost.getTabWidget().getChildTabViewAt(page));
            assertEquals(page, activity.tabHost.getCurrentTab());
            for (MenuItem item : items(grid(activity))) {
                assertEquals(page - 1, item.getColorIndex());
            }
            // Summed per group; a total of 244 means each calculator is in exactly one of the five
            // groups.
            total += grid(activity).getAdapter().getCount();
        }
        assertEquals(244, total);

        View pager = activity.findViewById(R.id.viewpager);
        // Dragging right to left moves one tab forward, from 2 to 3, whose tiles have colour index
        // 2; the reverse drag goes back to 2.
        swipe(pager, pager.getWidth() * 0.8f, pager.getWidth() * 0.2f);
        assertEquals(3, activity.tabHost.getCurrentTab());
        assertEquals(2, items(grid(activity)).get(0).getColorIndex());
        swipe(pager, pager.getWidth() * 0.2f, pager.getWidth() * 0.8f);
        assertEquals(2, activity.tabHost.getCurrentTab());
    }

    @Test
    public void recreatedScreenKeepsItsTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Chosen before the recreation so the kept tab differs from the default.
        tap(controller.get().tabHost.getTabWidget().getChildTabViewAt(4));
        controller.recreate();
        idle();
        assertEquals(4, controller.get().tabHost.getCurrentTab());
        // Tab 4's tiles have colour index 3, so the grid was rebuilt for the kept tab and not only
        // the tab header.
        assertEquals(3, items(grid(controller.get())).get(0).getColorIndex());
    }

    @Test
    public void tilesAreSortedByTitleAscendingOrDescending() {
        for (int order = 0; order <= 1; order++) {
            // 0 sorts ascending and 1 descending, both ignoring case; equal neighbours pass either
            // way.
            prefs("options").edit().putInt("Sortierung", order).commit();
            List<MenuItem> items = items(grid(main()));
            for (int n = 1; n < items.size(); n++) {
                int cmp = items.get(n - 1).getTitle().compareToIgnoreCase(items.get(n).getTitle());
                assertTrue(items.get(n - 1).getTitle() + " / " + items.get(n).getTitle(), order == 0 ? cmp <= 0 : cmp >= 0);
            }
        }
    }

    /**
     * Builds a string of each view's class and id, with children in parentheses, so two trees
     * match only when their structure matches, whatever their text.
     */
    private static String shape(View view) {
        StringBuilder s = new StringBuilder(view.getClass().getSimpleName()).append(view.getId());
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                s.append('(').append(shape(((ViewGroup) view).getChildAt(n))).append(')');
            }
        }
        return s.toString();
    }

    @Test
    public void everyDisplayStyleDrawsItsTileLayout() {
        // Indexed by display style; styles 5 and 6 use the same layouts as 0 and 2.
        int[] layouts = {R.layout.mainmenulistviewformelnicons, R.layout.mainmenulistviewformeln,
                R.layout.mainmenulistviewformelntiles, R.layout.mainmenulistviewformelnsimplistic,
                R.layout.mainmenulistviewformelnsimplisticcards, R.layout.mainmenulistviewformelnicons,
                R.layout.mainmenulistviewformelntiles};
        // random icon and tile styles, the separate row animation, the item's own font colour
        prefs("options").edit().putInt("Icons", 3).putInt("Tiles", 2).putInt("Animation", 13)
                .putInt("Schriftfarbe", 1).commit();
        for (int style = 0; style <= 6; style++) {
            prefs("options").edit().putInt("Darstellung", style).commit();
            MainActivity activity = main();
            GridView grid = grid(activity);
            View row = grid.getAdapter().getView(0, null, grid);
            // The adapter's row must have the same view tree as a freshly inflated layout for that
            // style.
            assertEquals("style " + style, shape(LayoutInflater.from(activity).inflate(layouts[style], null)), shape(row));
            MenuItem item = items(grid).get(0);
            assertEquals(item.getTitle(), ((TextView) row.findViewById(R.id.ListViewFormel)).getText().toString());
            assertEquals(item.getDescription(), ((TextView) row.findViewById(R.id.ListViewBeschreibung)).getText().toString());
            assertTrue(row.findViewById(R.id.ListViewBuchstabe).getBackground() instanceof GradientDrawable);
            // The row animation setting leaves an animation on the title view.
            assertNotNull(row.findViewById(R.id.ListViewFormel).getAnimation());
        }
    }

    @Test
    public void eachTileKeepsItsOwnIconColour() {
        prefs("options").edit().putInt("theme", 1).commit();
        MainActivity activity = main();
        // Two items that differ in their constructor arguments; rows made one after the other must
        // not end up sharing one colour.
        MenuAdapter adapter = new MenuAdapter(activity, 0, List.of(new MenuItem("A", "a", 1, 0, false),
                new MenuItem("B", "b", 2, 1, false)));
        View red = adapter.getView(0, null, null);
        View green = adapter.getView(1, null, null);
        // Under theme 1 the first row's icon is red and the second green.
        assertEquals(activity.getColor(R.color.icsred), iconColour(red));
        assertEquals(activity.getColor(R.color.icsgreen), iconColour(green));
    }

    private static int iconColour(View row) {
        // The icon's background is a GradientDrawable, and its fill is read as the colour list's
        // default colour.
        return ((GradientDrawable) row.findViewById(R.id.ListViewBuchstabe).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void tappingATileOpensItsCalculatorAndCountsTheOpening() {
        MainActivity activity = main();
        MenuItem item = items(grid(activity)).get(7);
        long before = System.currentTimeMillis();
        // Two taps on the same tile. The first started intent is checked, while the counters below
        // must show both taps.
        click(grid(activity), 7);
        click(grid(activity), 7);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BerechnungenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(item.getId(), opened.getIntExtra("id", -1));
        assertEquals(item.getTitle(), opened.getStringExtra("name"));
        SharedPreferences stats = prefs("Stats");
        // After two taps, the id with /3 and MainActivity/5 both hold 2, and the id with /0 holds
        // a time no earlier than before the taps.
        assertEquals(2, stats.getLong(item.getId() + "/3", 0));
        assertTrue(stats.getLong(item.getId() + "/0", 0) >= before);
        assertEquals(2, stats.getLong("MainActivity/5", 0));
    }

    @Test
    public void searchFiltersTilesByTitleOrDescriptionAndClears() {
        MainActivity activity = main();
        View toggle = activity.findViewById(R.id.searchToggle);
        EditText field = activity.findViewById(R.id.searchEditText);
        List<MenuItem> all = items(grid(activity));
        tap(toggle);
        assertEquals(View.VISIBLE, field.getVisibility());
        // Typed in capitals while the expected set is built in lower case, so matching must ignore
        // case.
        field.setText("KREIS");
        idle();
        List<MenuItem> expected = new ArrayList<>();
        for (MenuItem item : all) {
            // Title and description are joined with a newline, so a match spanning the end of one
            // and the start of the other does not count.
            if ((item.getTitle() + "\n" + item.getDescription()).toLowerCase().contains("kreis")) {
                expected.add(item);
            }
        }
        // The term must match more than one tile but not all of them, else the filter and the
        // click below would prove little.
        assertTrue(expected.size() > 1 && expected.size() < all.size());
        assertEquals(expected, items(grid(activity)));
        assertTrue(grid(activity).getChildCount() > 0);
        // Position 1 of the filtered grid must open the second filtered item, not the second item
        // of the full list.
        click(grid(activity), 1);
        assertEquals(expected.get(1).getId(), shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));

        // The back key on the field hides it, empties it and restores the full list.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, field.getVisibility());
        assertEquals("", field.getText().toString());
        assertEquals(all.size(), grid(activity).getAdapter().getCount());

        // on another tab, and hidden by the toggle
        tap(activity.tabHost.getTabWidget().getChildTabViewAt(4));
        tap(toggle);
        field.setText("meter");
        idle();
        // Filtering on tab 4 stays within that tab's group, colour index 3.
        for (MenuItem item : items(grid(activity))) {
            assertEquals(3, item.getColorIndex());
        }
        tap(toggle);
        assertEquals(View.GONE, field.getVisibility());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void favouritesTabListsStoredFavouritesAndFollowsChanges() {
        // "6" is stored as false, so only ids 5 and 136 start as favourites.
        prefs("Favoriten").edit().putBoolean("5", true).putBoolean("6", false).putBoolean("136", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // the closed screen's tabs stop following the favourites
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        List<MenuItem> all = items(grid(activity));
        MenuItem second = all.get(1);
        // The tile added below must be a third favourite, not one already stored.
        assertFalse(second.getId() == 5 || second.getId() == 136);

        AlertDialog dialog = longPress(grid(activity), 1);
        assertEquals(activity.getString(R.string.FavoritenAdd), shadowOf(dialog).getItems()[0].toString());
        // Item 1 of the long-press menu opens a web search for the tile's title; item 0 on the
        // next press adds the tile.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(Uri.parse("http://www.google.com/search?q=" + second.getTitle()),
                shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(longPress(grid(activity), 1)).clickOnItem(0);
        idle();

        tap(activity.tabHost.getTabWidget().getChildTabViewAt(1));
        // A real collection runs before the tab is read, so the list shown cannot depend on
        // objects that only weak references keep alive.
        collectGarbage();
        List<Integer> ids = new ArrayList<>();
        for (MenuItem item : items(grid(activity))) {
            ids.add(item.getId());
        }
        // Sorted because only the set of favourites is checked, not their order.
        ids.sort(null);
        List<Integer> expected = new ArrayList<>(List.of(5, 136, second.getId()));
        expected.sort(null);
        assertEquals(expected, ids);
        View hint = ((View) grid(activity).getParent()).findViewById(R.id.FavoritenText);
        assertEquals(View.GONE, hint.getVisibility());

        for (int n = 0; n < 3; n++) {
            // Always position 0, as each removal shrinks the list; three removals empty it and
            // show the hint.
            AlertDialog remove = longPress(grid(activity), 0);
            assertEquals(activity.getString(R.string.FavoritenRemove), shadowOf(remove).getItems()[0].toString());
            shadowOf(remove).clickOnItem(0);
            idle();
        }
        assertEquals(0, grid(activity).getAdapter().getCount());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void drawerOpensClosesAndRunsItsEntries() {
        MainActivity activity = main();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        View indicator = activity.findViewById(R.id.drawer_indicator);
        // The indicator toggles the drawer, and drawerOpen follows the layout's state.
        tap(indicator);
        assertTrue(activity.drawerLayout.isDrawerOpen(drawer) && activity.drawerOpen);
        tap(indicator);
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer) || activity.drawerOpen);
        // The menu key also toggles the drawer, and back closes it.
        key(activity, KeyEvent.KEYCODE_MENU);
        assertTrue(activity.drawerLayout.isDrawerOpen(drawer));
        key(activity, KeyEvent.KEYCODE_MENU);
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        key(activity, KeyEvent.KEYCODE_MENU);
        key(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));

        // The expected data URI for each drawer entry, indexed by NavigationItem id; null marks
        // entries that are checked another way.
        String[] store = {null, null, "market://play.google.com/store/apps/details?id=com.example.one", null, null,
                "market://search?q=pub%3AJane%20Doe", "http://forum.xda-developers.com/showthread.php?t=3109460",
                "fb://page/100000000000000", "https://plus.google.com/100000000000000000000/",
                "twitter://user?screen_name=JaneDoeApps", "http://www.youtube.com/user/JaneDoeApps",
                "http://instagram.com/_u/janedoeapps/"};
        String[] web = {null, null, "https://play.google.com/store/apps/details?id=com.example.one", null, null,
                "http://play.google.com/store/search?q=pub%3AJane%20Doe", store[6],
                "http://www.facebook.com/100000000000000", store[8], "https://twitter.com/#!/JaneDoeApps", store[10],
                "https://instagram.com/janedoeapps/"};
        // In the first pass every started intent is accepted. The second registers only a browser
        // for http and https and turns on activity checks, so an intent nothing resolves cannot
        // start and the entry must open the web address instead.
        for (String[] expected : new String[][]{store, web}) {
            if (expected == web) {
                // no app takes the store or social links, a browser takes the web pages
                ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
                IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                filter.addDataScheme("http");
                filter.addDataScheme("https");
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
                // With checks on, starting an intent that no activity resolves throws instead of
                // being recorded.
                shadowOf(app).checkActivities(true);
            }
            for (int row = 0; row < activity.drawerItems.size(); row++) {
                boolean section = activity.drawerItems.get(row).isSection();
                int id = section ? -1 : ((NavigationItem) activity.drawerItems.get(row)).id;
                // The second pass reruns only the entries that have a web address.
                if (expected == web && (section || web[id] == null)) {
                    continue;
                }
                // The drawer is opened before each entry, so every click comes from an open
                // drawer.
                key(activity, KeyEvent.KEYCODE_MENU);
                drawer.performItemClick(null, row, row);
                idle();
                Intent started = shadowOf(activity).getNextStartedActivity();
                // A section header starts nothing and leaves the drawer open; back closes it for
                // the next row.
                if (section) {
                    assertNull(started);
                    assertTrue(activity.drawerLayout.isDrawerOpen(drawer));
                    key(activity, KeyEvent.KEYCODE_BACK);
                } else if (expected[id] != null) {
                    assertEquals(Uri.parse(expected[id]), started.getData());
                } else if (id == 3) {
                    assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                    assertEquals(Intent.ACTION_SEND, ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
                } else if (id == 4) {
                    assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
                } else if (id == 1) {
                    assertNull(started); // the billing stand-in opens no store
                } else {
                    // Id 0 shows the about dialog, whose negative button opens the credits.
                    AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
                    assertEquals(activity.getString(R.string.Ueber), shadowOf(about).getTitle().toString());
                    about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                    idle();
                    assertEquals(activity.getString(R.string.Credits),
                            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
                }
                // After every row, including sections closed by back, the drawer is shut.
                assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
            }
        }
    }

    // the theme toggle's cycle: 0-3 and unset lead to 4, then 4, 5, 6, 7, 8 and back to 4
    @Test
    public void togglesCycleThemeAndDisplayAndRelaunch() {
        MainActivity activity = main();
        SharedPreferences options = prefs("options");
        // Indexed by the current theme: next[4] is 5 and next[8] wraps to 4, while entries 0 to 3
        // hold the 4 they all go to.
        int[] next = {4, 4, 4, 4, 5, 6, 7, 8, 4};
        for (int theme = 0; theme <= 3; theme++) {
            options.edit().putInt("theme", theme).commit();
            tap(activity.findViewById(R.id.themeToggle));
            assertEquals(4, options.getInt("theme", -1));
        }
        // Theme 9 lies outside the cycle and goes to 0.
        options.edit().putInt("theme", 9).commit();
        tap(activity.findViewById(R.id.themeToggle));
        assertEquals(0, options.getInt("theme", -1));
        options.edit().remove("theme").commit();
        // each relaunch opens the main screen in the next theme
        for (int theme = 4; theme <= 8; theme++) {
            tap(activity.findViewById(R.id.themeToggle));
            assertEquals(next[theme], options.getInt("theme", -1));
            Intent relaunch = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
            assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            // The relaunch intent starts a new screen, so later taps go to the screen in the new
            // theme.
            activity = start(MainActivity.class, relaunch);
        }
        for (int style = 0; style <= 6; style++) {
            options.edit().putInt("Darstellung", style).commit();
            tap(activity.findViewById(R.id.darstellungToggle));
            // Display styles go round from 0 to 6, so 6 goes back to 0, and each change starts an
            // intent.
            assertEquals(style < 6 ? style + 1 : 0, options.getInt("Darstellung", -1));
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        }
        // The style indicator hides both toggles on the relaunched screen, and a second tap shows
        // them again.
        tap(activity.findViewById(R.id.indicator_style));
        activity = start(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.themeToggle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.darstellungToggle).getVisibility());
        tap(activity.findViewById(R.id.indicator_style));
        activity = start(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.themeToggle).getVisibility());
    }

    @Test
    public void shortcutButtonsLaunchTheirAppsOrAskForOne() {
        String own = app.getPackageName();
        // Action1 is this app, Action2 a package that is not installed, and Action3 is not set.
        prefs("Shortcuts").edit().putString("Action1", own).putString("Action2", "com.example.gone").commit();
        MainActivity activity = main();
        FloatingActionButton[] fabs = {activity.findViewById(R.id.fab1), activity.findViewById(R.id.fab2),
                activity.findViewById(R.id.fab3)};
        String name = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
        assertEquals(name, fabs[0].getLabelText());
        // the label view that the menu made beside the button at inflation shows the app's name
        assertEquals(name, ((TextView) fabs[0].getTag(R.id.fab_label)).getText().toString());
        // A missing package and an unset slot both show the default label.
        assertEquals("ActionButton 2", fabs[1].getLabelText());
        assertEquals("ActionButton 3", fabs[2].getLabelText());

        tap(fabs[0]);
        Intent launched = shadowOf(activity).getNextStartedActivity();
        // Tapping a slot with an installed app starts that app's launch intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(own).getComponent(), launched.getComponent());
        for (int n = 0; n < 3; n++) {
            // Cleared so the dialog checked is the one this round opens.
            ShadowDialog.reset();
            if (n == 0) {
                // pressed and held, then let go: the dialog opens and the app is not started
                long t = SystemClock.uptimeMillis();
                fabs[0].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
                // One second of virtual time passes while the button is held, long enough to count
                // as a long press.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                fabs[0].dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
                idle();
                assertNull(shadowOf(activity).getNextStartedActivity());
            } else {
                // Slots 2 and 3 have no usable app, so a tap asks for one.
                tap(fabs[n]);
            }
            idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.Shortcuts), shadowOf(dialog).getTitle().toString());
            // The positive button opens the picker with the slot's key, Action1 to Action3, as an
            // extra.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            assertEquals(AppsActivity.class.getName(), pick.getComponent().getClassName());
            assertEquals("Action" + (n + 1), pick.getStringExtra("Action"));
        }
    }

    @Test
    public void appsActivityListsLaunchableAppsAndStoresThePick() {
        // the task's background work runs at once, before the picker's view is attached
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // an app whose label is styled text
        ResolveInfo styled = new ResolveInfo();
        styled.nonLocalizedLabel = new SpannableString("Styled");
        styled.activityInfo = new ActivityInfo();
        styled.activityInfo.packageName = styled.activityInfo.name = "com.example.styled";
        styled.activityInfo.applicationInfo = new ApplicationInfo();
        styled.activityInfo.applicationInfo.packageName = "com.example.styled";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), styled);
        // The slot key tells the picker where to store the choice.
        AppsActivity activity = start(AppsActivity.class,
                new Intent(app, AppsActivity.class).putExtra("Action", "Action3"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The progress dialog exists but is closed, since the work ended before the screen was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        GridView grid = activity.findViewById(R.id.GridViewMenu);
        int own = -1;
        for (int n = 0; n < grid.getAdapter().getCount(); n++) {
            if (((AppInfo) grid.getAdapter().getItem(n)).packageName.equals(app.getPackageName())) {
                own = n;
            }
        }
        assertTrue(own >= 0);
        boolean listed = false;
        for (int n = 0; n < grid.getAdapter().getCount(); n++) {
            // The styled label must be listed as plain text equal to "Styled".
            listed |= ((AppInfo) grid.getAdapter().getItem(n)).label.equals("Styled");
        }
        assertTrue(listed);
        // Picking this app stores its package under Action3 and closes the picker.
        click(grid, own);
        assertEquals(app.getPackageName(), prefs("Shortcuts").getString("Action3", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recycledAppRowDropsTheHighlight() {
        MainActivity activity = main();
        // A is highlighted and B is not.
        AppAdapter adapter = new AppAdapter(activity, 0, List.of(new AppInfo("A", "com.example.a", null, true),
                new AppInfo("B", "com.example.b", null, false)));
        // B's colour from a fresh row is the plain colour.
        int plain = ((TextView) adapter.getView(1, null, null).findViewById(R.id.AppLabel)).getCurrentTextColor();
        View row = adapter.getView(0, null, null);
        assertEquals(activity.getColor(R.color.teal500), ((TextView) row.findViewById(R.id.AppLabel)).getCurrentTextColor());
        // Reusing A's highlighted row for B must reset the colour rather than keep teal.
        assertEquals(plain, ((TextView) adapter.getView(1, row, null).findViewById(R.id.AppLabel)).getCurrentTextColor());
    }

    @Test
    public void menuButtonHidesWhileScrollingDownAndShowsScrollingUp() {
        MainActivity activity = main();
        FloatingActionMenu menu = activity.findViewById(R.id.menu);
        View menuIcon = menu.getMenuIconView();
        assertEquals(View.VISIBLE, menuIcon.getVisibility());
        GridView grid = grid(activity);
        // Jumping to position 60 scrolls the grid down, which hides the menu icon; going back to 0
        // counts as scrolling up and shows it.
        grid.setSelection(60);
        idle();
        assertTrue(grid.getFirstVisiblePosition() > 0);
        assertEquals(View.INVISIBLE, menuIcon.getVisibility());
        grid.setSelection(0);
        idle();
        assertEquals(View.VISIBLE, menuIcon.getVisibility());
    }

    @Test
    public void snowStartsAfterThreeSecondsWhenSwitchedOn() {
        MainActivity off = main();
        // With the setting off, nothing is started even after four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(off.snowTopLeft);
        prefs("options").edit().putInt("partikelDown", 1).commit();
        // Taken before setup so the times below count from the screen's creation.
        long created = SystemClock.uptimeMillis();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity on = controller.get();
        // Runs up to 2.9 s after creation, where nothing has started, then 200 ms more, past 3 s,
        // where both emitters exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertNull(on.snowTopLeft);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(on.snowTopLeft);
        assertNotNull(on.snowTopRight);
        // a closed screen starts no more emitters
        Object emitter = on.snowTopLeft;
        // After destroy, 61 seconds of virtual time pass and the field must still hold the same
        // emitter, so no new one replaced it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertSame(emitter, on.snowTopLeft);
    }
}
