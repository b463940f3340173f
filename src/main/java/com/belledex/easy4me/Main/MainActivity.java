/*
 * Builds the app's main screen. It has seven tabs kept in step with a ViewPager of MenuFragment
 * pages, a navigation drawer of sections and link entries, and a floating action menu of four app
 * shortcuts. Header toggles rewrite preferences and relaunch the screen, and an optional snowfall
 * particle effect runs in cycles. Selecting a tab makes onTabChanged move the pager, and swiping a
 * page makes onPageSelected move the tab. onTabChanged also recolours toolbar, tabs and status
 * strip from currentTheme. actionMenu and packageManager are static, so onCreate and setupFab must
 * run before the static helpers openMenu, closeMenu and isPackageInstalled.
 */
package com.belledex.easy4me.Main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.belledex.easy4me.Main.Activities.AppsActivity;
import com.belledex.easy4me.Main.Menu.ScrimInsetsFrameLayout;
import com.belledex.easy4me.Main.navigation.LinkDrawable;
import com.belledex.easy4me.Main.navigation.NavigationAdapter;
import com.belledex.easy4me.Main.navigation.NavigationEntry;
import com.belledex.easy4me.Main.navigation.NavigationItem;
import com.belledex.easy4me.Main.navigation.NavigationSection;
import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.one.R;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnTabChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Holds seven tabs tagged "Tab1" to "Tab7", each with an empty placeholder view; the visible
     * page content lives in viewPager.
     */
    public TabHost tabHost;
    /**
     * Start index from the "StartFragment" preference (default 0); both tabHost and viewPager open
     * on it.
     */
    public int startTab;
    /**
     * The four shortcut buttons are static and are reassigned from the layout each time setupFab
     * runs.
     */
    public static FloatingActionButton fabAction1;
    public static FloatingActionButton fabAction2;
    public static FloatingActionButton fabAction3;
    public static FloatingActionButton fabAction4;
    /**
     * Static so isPackageInstalled can use it without an instance; onCreate sets it before
     * setupFab reads it through setupFabButton.
     */
    public static PackageManager packageManager;

    /**
     * Static so openMenu and closeMenu can reach it; it stays null until setupFab has run, so
     * those helpers must not be called earlier.
     */
    public static FloatingActionMenu actionMenu;

    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Backing list for drawerAdapter; the click listener indexes it with the ListView position, so
     * its order must match the rows shown.
     */
    public List<NavigationEntry> drawerItems = new ArrayList<>();
    public NavigationAdapter drawerAdapter;
    /**
     * Holds the About dialog opened from drawer item 0; showShortcutDialog uses its own local
     * variable of the same name instead.
     */
    public DialogFragment shortcutDialog;
    public ListView drawerList;
    public ImageView drawerIndicatorView;
    public DrawerLayout drawerLayout;
    /**
     * Latest slide fraction of the drawer, from 0 (closed) to 1 (open).
     */
    public float drawerOffset;
    /**
     * Changes only near the ends of a slide (at least 0.995 or at most 0.005), so in-between
     * offsets keep the last state.
     */
    public boolean drawerOpen;
    public LinkDrawable drawerIndicator;
    public RelativeLayout toolbarFrame;
    /**
     * Coloured strip behind the status bar, used on Lollipop and later when fullscreen is off;
     * onCreate hides it in every other case.
     */
    public TextView statusBarBackground;
    public android.content.res.Resources resources;
    // runs the particle starts; cleared when the screen is destroyed
    private final Handler particleHandler = new Handler();

    /**
     * Posts one more delayed particle start; startParticles stops the earlier emitters before
     * creating new ones.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        scheduleParticles();
    }

    /**
     * Call order matters here. The drawer list must exist before its click listener is attached,
     * and packageManager must be set before setupFab reads the shortcut packages. setupTabs
     * selects startTab before registering its listener, so onTabChanged cannot fire while
     * viewPager is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resources = getResources();
        startTab = optionsPrefs.getInt("StartFragment", 0);
        this.setContentView(R.layout.mainmenu);

        int title400res = ColorUtils.getSavedRes400(MainActivity.this, optionsPrefs, 0);
        setupDrawer(title400res);

        setupDrawerItemClicks();
        scheduleParticles();
        packageManager = getPackageManager();
        setupTabs();
        initialize();
        setupToggles();
        setupFab();

        statusBarBackground = (TextView) this.findViewById(R.id.statusbar_background);
        // The content is laid out under the status bar only in this case, and statusBarBackground
        // then fills that area with the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !defaultPrefs.getBoolean("fullscreen", false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            statusBarBackground.setVisibility(View.GONE);
        }

        ScrimInsetsFrameLayout scrimLayout = (ScrimInsetsFrameLayout) findViewById(R.id.scrimLayout);
        // For the transparent theme, the scrim foreground is set to transparent.
        if (currentTheme == R.style.MaterialTransparent) {
            scrimLayout.setForeground(resources.getColor(R.color.transparent));
        }
        // Restored last: the tab change reaches viewPager, actionMenu and statusBarBackground.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("Tab"));
        }
    }

    /**
     * Called from onCreate and again from every onResume. Each call builds a new NavigationAdapter
     * over the same drawerItems list and calls clear on it before populateDrawerItems appends
     * entries. title400res is passed to the adapter as the accent resource.
     */
    public void setupDrawer(int title400res) {
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setFadingEdgeLength(0);
        drawerAdapter = new NavigationAdapter(this, (ArrayList<NavigationEntry>) drawerItems, title400res);
        drawerAdapter.clear();
        populateDrawerItems();
        drawerList.setAdapter(drawerAdapter);
        drawerList.setVerticalScrollBarEnabled(false);

        drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // Black at a low alpha (0x1f out of 0xff) dims the content behind the open drawer.
        drawerLayout.setScrimColor(0x1f000000);

        drawerIndicatorView = (ImageView) findViewById(R.id.drawer_indicator);
        toolbarFrame = (RelativeLayout) findViewById(R.id.toolbar_frame);

        // Only the themes tested here change drawer or toolbar colours; any other theme keeps the
        // layout's defaults.
        if (currentTheme == R.style.HoloLight || currentTheme == R.style.MaterialLight) {
            drawerList.setBackgroundColor(0xdfffffff);
        }
        if (currentTheme == R.style.AppTheme || currentTheme == R.style.MaterialDark) {
            drawerList.setBackgroundResource(R.color.bluegrey900);
        }
        if (currentTheme == R.style.HoloTransparent || currentTheme == R.style.MaterialTransparent) {
            drawerList.setBackgroundResource(R.color.textprimarylight);
        }
        if (currentTheme == R.style.HoloLight) {
            toolbarFrame.setBackgroundResource(R.color.bluegrey900);
        }
        if (currentTheme == R.style.MaterialGrey) {
            drawerList.setBackgroundResource(R.color.grey900);
            toolbarFrame.setBackgroundResource(R.color.grey900);
        }

        drawerIndicator = new LinkDrawable(resources);
        drawerIndicator.setColor(resources.getColor(R.color.textprimarydark));
        drawerIndicatorView.setImageDrawable(drawerIndicator);

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            // Example: at offset 0.5 the indicator's progress becomes 0.5 while its mirrored state
            // stays as it was; at 0.996 drawerOpen becomes true and the indicator mirrors.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                drawerOffset = slideOffset;
                if (drawerOffset >= 0.995) {
                    drawerOpen = true;
                    drawerIndicator.setMirrored(drawerOpen);
                } else if (drawerOffset <= 0.005) {
                    drawerOpen = false;
                    drawerIndicator.setMirrored(drawerOpen);
                }
                drawerIndicator.setProgress(drawerOffset);
            }
        });

        // Tapping the indicator toggles the drawer on the start side.
        drawerIndicatorView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * Returning true consumes the key. Menu toggles the drawer. Back first closes the drawer, then
     * the open action menu, and reaches default handling only when neither is open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (drawerLayout.isDrawerOpen(drawerList)) {
                drawerLayout.closeDrawer(drawerList);
            } else {
                drawerLayout.openDrawer(drawerList);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(drawerList)) {
                drawerLayout.closeDrawer(drawerList);
                return true;
            }
            if (actionMenu.isOpened()) {
                actionMenu.close(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * startParticles re-posts itself every 60 s, so all pending callbacks are removed here to stop
     * that chain once the activity is gone.
     */
    @Override
    public void onDestroy() {
        particleHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Closes an expanded action menu so the screen does not return with it open.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (actionMenu.isOpened()) {
            actionMenu.close(true);
        }
    }

    /**
     * Runs once the view hierarchy is complete, so the tab children exist to recolour. The
     * class-name check skips theming for subclasses. Only the Material themes listed are
     * recoloured here; Holo and AppTheme keep the colours set in setupDrawer.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (this.getClass().getSimpleName().equals("MainActivity")) {
            if (currentTheme == R.style.MaterialLight) {
                applyLightTheme();
            } else if (currentTheme == R.style.MaterialDark) {
                applyDarkTheme();
            } else if (currentTheme == R.style.MaterialBlack) {
                applyBlackTheme();
            } else if (currentTheme == R.style.MaterialTransparent) {
                applyTransparentTheme();
            } else if (currentTheme == R.style.MaterialGrey) {
                applyGreyTheme();
            }
        }
    }

    /**
     * Rebuilds the drawer and the shortcut buttons so preference changes made while the activity
     * was paused appear. On first launch this runs right after onCreate, so both setups run twice.
     * Subclasses skip it through the name check.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (this.getClass().getSimpleName().equals("MainActivity")) {
            setupDrawer(ColorUtils.getSavedRes400(this, optionsPrefs, 0));
            setupFab();
        }
    }

    /**
     * Saves the tag ("Tab1" to "Tab7"), which onCreate passes back to setCurrentTabByTag.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("Tab", tabHost.getCurrentTabTag());
        super.onSaveInstanceState(outState);
    }

    /**
     * Moves the pager to the selected index and scrolls the tab strip to centre that tab. The
     * theme is reapplied because the selected-tab highlight, and in the light theme the colour
     * itself, depend on the current index. Finally it shows the action menu button again.
     */
    @Override
    public void onTabChanged(String tabId) {
        int idx = tabHost.getCurrentTab();
        viewPager.setCurrentItem(idx);

        HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.TabWidgetScrollView);
        TabWidget innerTab = tabHost.getTabWidget();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int indicatorWidth = size.x;
        // centre the selected tab in the scroll view
        int scrollPos = innerTab.getChildAt(idx).getLeft() + (innerTab.getChildAt(idx).getWidth() / 2)
                - (indicatorWidth / 2);
        if (scrollPos < 0) {
            scrollPos = 0;
        }
        hScrollView.smoothScrollTo(scrollPos, 0);

        if (currentTheme == R.style.MaterialLight) {
            applyLightTheme();
        } else if (currentTheme == R.style.MaterialDark) {
            applyDarkTheme();
        } else if (currentTheme == R.style.MaterialBlack) {
            applyBlackTheme();
        } else if (currentTheme == R.style.MaterialTransparent) {
            applyTransparentTheme();
        } else if (currentTheme == R.style.MaterialGrey) {
            applyGreyTheme();
        }
        actionMenu.setVisibility(View.VISIBLE);
        openMenu();
    }

    /**
     * Section rows are ignored and leave the drawer open. Items are matched by the id given in
     * populateDrawerItems rather than by position, because an extra leading section shifts
     * positions on some devices. An id with no case only closes the drawer.
     */
    public void setupDrawerItemClicks() {
        AdapterView.OnItemClickListener drawerClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!drawerItems.get(position).isSection()) {
                    Bundle b = new Bundle();
                    switch (((NavigationItem) drawerItems.get(position)).id) {
                        case 0:
                            // Opens the About dialog with argument "id" 0.
                            shortcutDialog = new AboutDialogFragment();
                            b.putInt("id", 0);
                            shortcutDialog.setArguments(b);
                            shortcutDialog.show(getFragmentManager(), "");
                            break;
                        case 1:
                            openProDialog();
                            break;
                        case 2:
                            openPlayStore();
                            break;
                        case 3:
                            shareApp();
                            break;
                        case 4:
                            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                            break;
                        case 5:
                            // The app-specific address is tried first; if no activity can handle
                            // it, startActivity throws and the web address is opened instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub%3AJane%20Doe")));
                            } catch (Exception e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub%3AJane%20Doe")));
                            }
                            break;
                        case 6:
                            openForumThread();
                            break;
                        case 7:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));
                            } catch (Exception e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/100000000000000")));
                            }
                            break;
                        case 8:
                            // setPackage limits the intent to that one app; if it is not installed
                            // the launch throws and the same address is opened without the
                            // restriction.
                            try {
                                Intent intent;
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://plus.google.com/100000000000000000000/"));
                                intent.setPackage("com.google.android.apps.plus");
                                startActivity(intent);
                            } catch (Exception e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/100000000000000000000/")));
                            }
                            break;
                        case 9:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=JaneDoeApps")));
                            } catch (Exception e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/JaneDoeApps")));
                            }
                            break;
                        case 10:
                            // No fallback here; the address is handed to whatever handles a web
                            // view intent.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/user/JaneDoeApps")));
                            break;
                        case 11:
                            // As in case 8, the intent is restricted to the app's package first,
                            // then retried without the restriction when that launch throws.
                            try {
                                Intent intent;
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://instagram.com/_u/janedoeapps/"));
                                intent.setPackage("com.instagram.android");
                                startActivity(intent);
                            } catch (Exception e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/janedoeapps/")));
                            }
                            break;
                    }
                    drawerLayout.closeDrawer(drawerList);
                }
            }
        };
        drawerList.setOnItemClickListener(drawerClickListener);
    }

    /**
     * Each tab gets a zero-size placeholder view because the visible content comes from viewPager.
     */
    private static void addTab(MainActivity activity, TabHost tabHost, TabSpec tabSpec) {
        tabSpec.setContent(activity.new EmptyTabContentFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * Hides the menu button with animation; it relies on actionMenu having been set by setupFab.
     */
    public static void closeMenu() {
        actionMenu.hideMenuButton(true);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    public static boolean isPackageInstalled(final String packageName) {
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the menu button with animation; like closeMenu it needs setupFab to have run.
     */
    public static void openMenu() {
        actionMenu.showMenuButton(true);
    }

    /**
     * Required by ViewPager.OnPageChangeListener; nothing happens during scrolling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // keeps the tab selection in sync with the swiped page
    @Override
    public void onPageSelected(int position) {
        // If this changes the tab, onTabChanged runs and calls setCurrentItem with the same index.
        tabHost.setCurrentTab(position);
    }

    /**
     * Required by the listener interface; scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Like every theme method here, it sets all tab titles to the light text colour and gives
     * unselected tabs one colour and the current tab another. Because it reads getCurrentTab, it
     * must run again after each tab change, which onTabChanged does.
     */
    public void applyBlackTheme() {
        toolbarFrame.setBackgroundColor(0xFF000000);
        for (int n = 0; n < tabHost.getTabWidget().getChildCount(); n++) {
            TextView title = (TextView) tabHost.getTabWidget().getChildAt(n).findViewById(android.R.id.title);
            title.setTextColor(resources.getColor(R.color.textprimarydark));
            if (n != tabHost.getCurrentTab()) {
                tabHost.getTabWidget().getChildAt(n).setBackgroundColor(0xFF000000);
            } else {
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(resources.getColor(R.color.bluegrey1000));
            }

        }
    }

    /**
     * Also colours the status strip, under the same condition onCreate uses to show it.
     */
    public void applyDarkTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !defaultPrefs.getBoolean("fullscreen", false)) {
            statusBarBackground.setBackgroundResource(R.color.bluegrey900);
        }
        toolbarFrame.setBackgroundResource(R.color.bluegrey900);
        for (int n = 0; n < tabHost.getTabWidget().getChildCount(); n++) {
            TextView title = (TextView) tabHost.getTabWidget().getChildAt(n).findViewById(android.R.id.title);
            title.setTextColor(resources.getColor(R.color.textprimarydark));
            if (n != tabHost.getCurrentTab()) {
                tabHost.getTabWidget().getChildAt(n).setBackgroundResource(R.color.bluegrey800);
            } else {
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(resources.getColor(R.color.bluegrey700));
            }

        }
    }

    public void applyGreyTheme() {
        toolbarFrame.setBackgroundColor(resources.getColor(R.color.grey900));
        for (int n = 0; n < tabHost.getTabWidget().getChildCount(); n++) {
            TextView title = (TextView) tabHost.getTabWidget().getChildAt(n).findViewById(android.R.id.title);
            title.setTextColor(resources.getColor(R.color.textprimarydark));
            if (n != tabHost.getCurrentTab()) {
                tabHost.getTabWidget().getChildAt(n).setBackgroundColor(resources.getColor(R.color.grey900));
            } else {
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(resources.getColor(R.color.grey800));
            }

        }
    }

    /**
     * Takes the saved 500 colour for the current tab index and applies it to the toolbar,
     * unselected tabs and status strip. The current tab gets that index's saved 400 colour, so the
     * whole header changes colour from tab to tab.
     */
    public void applyLightTheme() {
        int color = ColorUtils.getSavedColor500(this, optionsPrefs, tabHost.getCurrentTab());

        toolbarFrame.setBackgroundColor(color);
        for (int n = 0; n < tabHost.getTabWidget().getChildCount(); n++) {
            TextView title = (TextView) tabHost.getTabWidget().getChildAt(n).findViewById(android.R.id.title);
            title.setTextColor(resources.getColor(R.color.textprimarydark));
            if (n != tabHost.getCurrentTab()) {
                tabHost.getTabWidget().getChildAt(n).setBackgroundColor(color);
            } else {
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(
                        ColorUtils.getSavedColor400(this, optionsPrefs, tabHost.getCurrentTab()));
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !defaultPrefs.getBoolean("fullscreen", false)) {
            statusBarBackground.setBackgroundColor(color);
        }
    }

    /**
     * Colour 0x00000000 has zero alpha, so the toolbar shows what lies beneath it.
     */
    private void applyTransparentTheme() {
        toolbarFrame.setBackgroundColor(0x00000000);
        for (int n = 0; n < tabHost.getTabWidget().getChildCount(); n++) {
            TextView title = (TextView) tabHost.getTabWidget().getChildAt(n).findViewById(android.R.id.title);
            title.setTextColor(resources.getColor(R.color.textprimarydark));
            if (n != tabHost.getCurrentTab()) {
                tabHost.getTabWidget().getChildAt(n).setBackgroundColor(resources.getColor(R.color.transparent));
            } else {
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
                        .setBackgroundColor(resources.getColor(R.color.halbtransparentdark));
            }

        }
    }

    public void openProDialog() {
        billing.a(this, "pro");
    }

    private void hideTabDividers() {
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
    }

    /**
     * The start item is set before the listener is added, so it does not call onPageSelected.
     * Seven pages with an offscreen limit of 7 keep every page alive: from page 0, pages 1 to 6
     * all fall within the limit.
     */
    private void initialize() {
        this.pagerAdapter = new TabPagerAdapter(getFragmentManager());
        this.viewPager = (ViewPager) super.findViewById(R.id.viewpager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(startTab);
        this.viewPager.addOnPageChangeListener(this);
        this.viewPager.setOffscreenPageLimit(7);
    }

    /**
     * Example: id 2 reads the preference key "Action2" and labels the button "ActionButton 2"
     * unless a stored, installed package supplies its app label. A tap launches that package; if
     * that launch fails for any reason, including an unset or uninstalled package, the catch opens
     * the shortcut dialog. A long press always opens the dialog for the key.
     */
    public void setupFabButton(FloatingActionButton customFab, int id) {
        final String actionKey = "Action" + Integer.toString(id);
        String buttonName = "ActionButton " + Integer.toString(id);
        final String packageName = shortcutPrefs.getString(actionKey, "");
        if (!packageName.equals("") && isPackageInstalled(packageName)) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

                buttonName = packageManager.getApplicationLabel(info).toString();
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        customFab.setLabelText(buttonName);
        customFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent snippetIntent = packageManager.getLaunchIntentForPackage(packageName);
                    startActivity(snippetIntent);
                } catch (Exception e) {
                    showShortcutDialog(actionKey);
                }
            }
        });
        customFab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showShortcutDialog(actionKey);
                return true;
            }
        });
    }

    /**
     * The tags "Tab1" to "Tab7" are what onSaveInstanceState stores. Tab indices 0 to 6 match
     * pager positions 0 to 6. The start tab is selected before the listener is registered.
     */
    private void setupTabs() {
        tabHost = (TabHost) super.findViewById(android.R.id.tabhost);
        tabHost.setup();
        TabSpec tabSpec1 = tabHost.newTabSpec("Tab1").setIndicator(getString(R.string.Alle));
        addTab(this, tabHost, tabSpec1);
        TabSpec tabSpec2 = tabHost.newTabSpec("Tab2").setIndicator(getString(R.string.Favoriten));
        addTab(this, tabHost, tabSpec2);
        TabSpec tabSpec3 = tabHost.newTabSpec("Tab3").setIndicator(getString(R.string.Alltag));
        addTab(this, tabHost, tabSpec3);
        TabSpec tabSpec4 = tabHost.newTabSpec("Tab4").setIndicator(getString(R.string.Mathe));
        addTab(this, tabHost, tabSpec4);
        TabSpec tabSpec5 = tabHost.newTabSpec("Tab5").setIndicator(getString(R.string.Konverter));
        addTab(this, tabHost, tabSpec5);
        TabSpec tabSpec6 = tabHost.newTabSpec("Tab6").setIndicator(getString(R.string.Physik));
        addTab(this, tabHost, tabSpec6);
        TabSpec tabSpec7 = tabHost.newTabSpec("Tab7").setIndicator(getString(R.string.Wirtschaft));
        addTab(this, tabHost, tabSpec7);
        tabHost.setCurrentTab(startTab);
        tabHost.setOnTabChangedListener(this);
        hideTabDividers();
    }

    /**
     * Takes the menu and buttons from the current layout and reassigns the static fields. After
     * 300 ms it shows the menu button, then sets the show and hide animations, which therefore
     * apply to later openMenu and closeMenu calls only.
     */
    public void setupFab() {
        actionMenu = (FloatingActionMenu) findViewById(R.id.menu);
        actionMenu.setVisibility(View.VISIBLE);

        fabAction1 = (FloatingActionButton) findViewById(R.id.fab1);
        fabAction2 = (FloatingActionButton) findViewById(R.id.fab2);
        fabAction3 = (FloatingActionButton) findViewById(R.id.fab3);
        fabAction4 = (FloatingActionButton) findViewById(R.id.fab4);

        setupFabButton(fabAction1, 1);
        setupFabButton(fabAction2, 2);
        setupFabButton(fabAction3, 3);
        setupFabButton(fabAction4, 4);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openMenu();
                actionMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.show_from_bottom));
                actionMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.hide_to_bottom));
            }
        }, 300);

        actionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionMenu.isOpened();
                // Tapping the menu button expands or collapses the menu with animation.
                actionMenu.toggle(true);
            }
        });
    }

    /**
     * Only runs when "partikelDown" is non-zero; the first emission starts 3 s later. onCreate and
     * onConfigurationChanged both call it.
     */
    public void scheduleParticles() {
        if (optionsPrefs.getInt("partikelDown", 0) != 0) {

            particleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startParticles();
                }
            }, 3000);
        }
    }

    /**
     * The theme and display toggles appear only while the "toggles" preference is true, its
     * default. The style toggle and search toggle are always shown. Each toggle writes its
     * preference and then restarts the activity.
     */
    public void setupToggles() {
        if (defaultPrefs.getBoolean("toggles", true)) {

            final ImageView themeToggle = (ImageView) findViewById(R.id.themeToggle);
            themeToggle.setVisibility(View.VISIBLE);
            themeToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Theme cycle: values 0 to 3 jump to 4, then 4→5→6→7→8→4, and any other value
                // resets to 0. Example: an unset preference reads as 4, so the first tap stores 5.
                int themeNr = optionsPrefs.getInt("theme", 4);
                int nextTheme;
                    switch (themeNr) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            nextTheme = 4;
                            break;
                        case 4:
                            nextTheme = 5;
                            break;
                        case 5:
                            nextTheme = 6;
                            break;
                        case 6:
                            nextTheme = 7;
                            break;
                        case 7:
                            nextTheme = 8;
                            break;
                        case 8:
                            nextTheme = 4;
                            break;
                        default:
                            nextTheme = 0;
                            break;
                    }
                // commit writes synchronously, so the value is stored before restartActivity
                // builds the new screen.
                optionsPrefs.edit().putInt("theme", nextTheme).commit();
                restartActivity();
                }
            });

            final ImageView darstellungToggle = (ImageView) findViewById(R.id.darstellungToggle);
            darstellungToggle.setVisibility(View.VISIBLE);
            darstellungToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Display cycle: values below 6 increase by one, and 6 or more wraps to 0.
                    // Example: 6 becomes 0.
                    int themeNr = optionsPrefs.getInt("Darstellung", 0);
                    int nextTheme = 0;
                    if (themeNr < 6) {
                        nextTheme = (themeNr + 1);
                    }
                    optionsPrefs.edit().putInt("Darstellung", nextTheme).commit();
                    restartActivity();
                }
            });
        }

        final TextView indicatorStyle = (TextView) findViewById(R.id.indicator_style);
        indicatorStyle.setVisibility(View.VISIBLE);
        indicatorStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the "toggles" preference, which decides whether setupToggles shows the
                // theme and display toggles after the restart.
                Boolean toggles = defaultPrefs.getBoolean("toggles", true);
                Boolean nextStyle;
                if (toggles){
                    nextStyle = false;
                } else {
                    nextStyle = true;
                }
                defaultPrefs.edit().putBoolean("toggles", nextStyle).commit();
                restartActivity();
            }
        });

        final ImageView searchToggle = (ImageView) findViewById(R.id.searchToggle);
        searchToggle.setVisibility(View.VISIBLE);
        searchToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap shows the search field, swaps in the close icon, hides the style
                // toggle, focuses the field and forces the keyboard up. A second tap, or Back
                // inside the field, undoes all of this and clears any entered text. The key
                // listener is replaced on each opening. Enter only toggles the keyboard.
                final EditText searchText = (EditText) findViewById(R.id.searchEditText);
                final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (searchText.getVisibility() == View.GONE) {
                    searchText.setVisibility(View.VISIBLE);
                    searchToggle.setBackgroundResource(R.drawable.ic_close_48dp);
                    indicatorStyle.setVisibility(View.GONE);
                    searchText.requestFocus();
                    searchText.requestFocusFromTouch();
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    searchText.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if(keyCode == KeyEvent.KEYCODE_ENTER){
                                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                return true;
                            }
                            if(keyCode == KeyEvent.KEYCODE_BACK){
                                searchText.setVisibility(View.GONE);
                                searchToggle.setBackgroundResource(R.drawable.ic_search_48dp);
                                indicatorStyle.setVisibility(View.VISIBLE);
                                inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                                if(searchText.getText().length() != 0){
                                    searchText.setText(null);
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                } else {
                    searchText.setVisibility(View.GONE);
                    searchToggle.setBackgroundResource(R.drawable.ic_search_48dp);
                    indicatorStyle.setVisibility(View.VISIBLE);
                    inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    if(searchText.getText().length() != 0){
                        searchText.setText(null);
                    }
                }
            }
        });
    }

    /**
     * Kept between runs so the next startParticles can stop the earlier emitters.
     */
    public ParticleSystem snowTopLeft;
    public ParticleSystem snowTopRight;

    /**
     * The rate is "partikelAnzahl" + 1; the default 3 gives 4 particles per second from each
     * emitter for 60 s. Each system holds up to 240 particles that live 12 s at scales 0.15 to
     * 0.45. The left emitter aims at 0° and the right one at 180°, and both accelerate at 90°,
     * downward in screen coordinates.
     */
    public void startParticles() {
        int particleAnzahl = optionsPrefs.getInt("partikelAnzahl", 3) + 1;

        if (null != snowTopLeft) {
            snowTopLeft.stopEmitting();
        }
        if (null != snowTopRight) {
            snowTopRight.stopEmitting();
        }
        snowTopLeft = new ParticleSystem(this, 240, R.drawable.snow, 12000L).setScaleRange(0.15f, 0.45f);
        snowTopRight = new ParticleSystem(this, 240, R.drawable.snow, 12000L).setScaleRange(0.15f, 0.45f);

        snowTopLeft.setSpeedModuleAndAngleRange(0.0f, 0.1f, 0, 0).setRotationSpeed(120.0f).setAcceleration(0.00002f, 90).setFadeOut(300L, new AccelerateInterpolator()).emit(
                findViewById(R.id.emiter_top_left), particleAnzahl, 60000);
        snowTopRight.setSpeedModuleAndAngleRange(0.0f, 0.1f, 180, 180).setRotationSpeed(120.0f).setAcceleration(0.00002f, 90).setFadeOut(300L, new AccelerateInterpolator()).emit(
                findViewById(R.id.emiter_top_right), particleAnzahl, 60000);

        // restart the emitters once their run has ended
        particleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startParticles();
            }
        }, 60000);
    }

    /**
     * Starts the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP, so the screen is built
     * again and reads the preferences just committed.
     */
    public void restartActivity(){
        Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launchIntent);
    }

    /**
     * Row order sets list positions, and the last NavigationItem argument is the id the click
     * switch matches on. An untitled section is added first under the same condition that shows
     * statusBarBackground, so every later position shifts by one.
     */
    public void populateDrawerItems() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !defaultPrefs.getBoolean("fullscreen", false)) {
            drawerItems.add(new NavigationSection("", 1));
        }
        drawerItems.add(new NavigationSection(getString(R.string.Allgemein), 0));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_info_48dp), getString(R.string.Ueber), 0));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_vpn_key_48dp), getString(R.string.ProFeatures), 1));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_thumb_up_48dp), getString(R.string.Bewerten), 2));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_share_48dp), getString(R.string.Share), 3));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_settings_48dp), getString(R.string.Einstellungen), 4));

        drawerItems.add(new NavigationSection(getString(R.string.AndereApps), 0));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_play_download_48dp), "PlayStore", 5));

        drawerItems.add(new NavigationSection(getString(R.string.Support), 0));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.ic_forum_48dp), "xda-developers", 6));

        drawerItems.add(new NavigationSection(getString(R.string.SozialeNetze), 0));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.facebook), "Facebook", 7));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.googleplus), "Google+", 8));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.twitter), "Twitter", 9));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.youtube), "YouTube", 10));
        drawerItems.add(new NavigationItem(getResources().getDrawable(R.drawable.instagram), "Instagram", 11));

    }

    /**
     * The argument bundle carries the "Action" key of the tapped button. The positive button
     * forwards that bundle as extras to AppsActivity.
     */
    public static class ShortcutDialogFragment extends DialogFragment {

        AlertDialog dialog;
        Bundle bundle;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            bundle = this.getArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.Shortcuts));
            builder.setMessage(getString(R.string.ShortcutsMessage));
            builder.setPositiveButton(getString(R.string.AppAuswaehlen), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(getActivity(), AppsActivity.class).putExtras(bundle));
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            // The dialog is shown here so its message view exists; the link movement method then
            // makes links in the message clickable.
            dialog = builder.show();
            ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

            return dialog;

        }

        /**
         * Applies the shared dialog styling after the dialog has started.
         */
        @Override
        public void onStart() {
            super.onStart();
            BaseActivity.applyDialogTheme(dialog);
        }
    }

    /**
     * Example: button "Action3" puts "Action" → "Action3" into the arguments the dialog forwards.
     */
    public void showShortcutDialog(String button) {
        Bundle bundle = new Bundle();
        bundle.putString("Action", button);
        DialogFragment shortcutDialog = new ShortcutDialogFragment();
        shortcutDialog.setArguments(bundle);
        shortcutDialog.show(getFragmentManager(), "");
    }

    /**
     * Tries the market scheme first; if nothing handles it, the catch opens the web store page.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://play.google.com/store/apps/details?id=com.example.one")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.one")));
        }
    }

    /**
     * Opens the forum thread with a plain view intent, with no fallback.
     */
    public void openForumThread() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://forum.xda-developers.com/showthread.php?t=3109460")));

    }

    /**
     * Inner class, created through activity.new in addTab; each tab's content is a zero-size view.
     */
    class EmptyTabContentFactory implements TabContentFactory {
        private final Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * Seven pages, one per tab; getItem returns a new MenuFragment for the position whenever the
     * adapter asks for one.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private final String[] pageTitles = new String[]{"0", "1", "2", "3", "4", "5", "6"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count is the array length, 7, matching the tabs added in setupTabs.
            return this.pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return MenuFragment.newInstance(position);
        }
    }

}
