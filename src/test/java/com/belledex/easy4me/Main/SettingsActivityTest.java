/*
 * Drives the settings screen under Robolectric the way a user would: each test taps a preference
 * row through the fragment's list, acts on the newest dialog, and reads back what reached the
 * "options" file or the default preferences. Every tap and button click is followed by draining
 * the main looper, because dialogs and stored values appear only after posted work runs. Without
 * that, an assertion would still see the previous dialog. setUp starts a fresh activity for each
 * test and keeps a handle on the "options" file that the choice dialogs write to.
 */
package com.belledex.easy4me.Main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.one.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;
    /**
     * Opened in private mode (0); the checkbox test reads the default preferences instead, because
     * that preference is stored there.
     */
    private SharedPreferences options;

    @Before
    public void setUp() {
        activity = start();
        options = activity.getSharedPreferences("options", 0);
    }

    /**
     * Runs the full create-start-resume chain, then drains the looper so the preference fragment
     * and its list are attached before open() looks them up; also used to start a second activity
     * that reads stored values during creation.
     */
    private static SettingsActivity start() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Runs every main-looper task that is due, so dialog shows, dismissals and preference writes
     * have all happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records each dialog shown; the cast throws if a settings dialog is not an
     * AlertDialog, which the tests rely on.
     */
    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks the preference's row in the settings list, as a tap does, and returns the newest dialog. */
    private AlertDialog open(String key) {
        // The fragment must sit in content_frame with its view already built, which start()
        // ensures by idling.
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        Preference preference = fragment.findPreference(key);
        // If the key is not in the adapter, no click happens and the previous dialog is returned,
        // so a wrong key surfaces as an assertion on the wrong dialog rather than as an error.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) == preference)
                list.performItemClick(null, i, i);
        idle();
        return latest();
    }

    private static GridView swatches(AlertDialog dialog) {
        // The colour dialogs hold a custom view whose first child is the swatch grid; this depends
        // on that layout order.
        return (GridView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    private String restartMessage() {
        return activity.getString(R.string.ThemeWirklichAnwenden);
    }

    @Test
    public void choiceDialogPreselectsStoresAndCancelStoresNothing() {
        AlertDialog theme = open("theme");
        // Position 4 is checked while nothing is stored yet, so 4 is the default; cancelling must
        // leave the key absent rather than writing that default.
        assertEquals(4, theme.getListView().getCheckedItemPosition());
        theme.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(options.contains("theme"));

        // The start tab needs no restart, even after a cancelled theme dialog
        AlertDialog startTab = open("startkategorie");
        // Picking row 3 stores the position itself as StartFragment; no restart question follows,
        // so the newest dialog is still startTab.
        startTab.getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals(3, options.getInt("StartFragment", -1));
        assertSame(startTab, latest());
        assertEquals(3, open("startkategorie").getListView().getCheckedItemPosition());
    }

    @Test
    public void restartNeedingChoiceOffersRestartWhoseOkRelaunchesTheApp() {
        // Row 2 of the language dialog writes 2 to "Sprache" and, unlike the start tab, shows the
        // restart question at once.
        open("sprache").getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals(2, options.getInt("Sprache", -1));
        AlertDialog restart = latest();
        assertEquals(restartMessage(), shadowOf(restart).getMessage());

        // OK must start MainActivity with FLAG_ACTIVITY_CLEAR_TASK, which drops the settings
        // screen and the rest of the old task.
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void colourChainStoresEachSlotAndCancelAfterAPickOffersRestart() {
        // The first dialog of a chain, one per colour slot, each offering 16 swatches.
        GridView all = swatches(open("colors"));
        assertEquals(16, all.getAdapter().getCount());
        // Slot 0 defaults to blue (5): its swatch carries the check
        assertEquals(View.VISIBLE, all.getAdapter().getView(5, null, all).findViewById(R.id.colorTV2).getVisibility());
        assertEquals(View.GONE, all.getAdapter().getView(9, null, all).findViewById(R.id.colorTV2).getVisibility());
        // each swatch keeps its own colour once the next one is drawn
        View first = all.getAdapter().getView(0, null, all);
        // Drawing position 1 after position 0 would change the first view's colour if both
        // swatches shared one GradientDrawable.
        all.getAdapter().getView(1, null, all);
        assertEquals(ColorUtils.getColor400(activity, 0),
                ((GradientDrawable) first.findViewById(R.id.colorTV1).getBackground()).getColor().getDefaultColor());
        // Swatch 9 is kept for slot 0, and the dialog for the next slot opens, titled with its
        // category.
        all.performItemClick(null, 9, 9);
        idle();

        AlertDialog favourites = latest();
        assertEquals(activity.getString(R.string.Kategorie) + ": " + activity.getString(R.string.Favoriten),
                shadowOf(favourites).getTitle());
        swatches(favourites).performItemClick(null, 3, 3);
        idle();
        assertEquals(9, options.getInt("color0", -1));
        assertEquals(3, options.getInt("color1", -1));

        // Cancelling the second slot's dialog still ends in the restart question, because slot 0
        // was already changed.
        latest().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(restartMessage(), shadowOf(latest()).getMessage());
    }

    @Test
    public void checkBoxStoresInDefaultPreferencesAndBackArrowCloses() {
        // A checkbox toggles on the tap itself, with no choice dialog; the newest dialog is
        // therefore the restart question.
        AlertDialog restart = open("fullscreen");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("fullscreen", false));
        assertTrue(restart.isShowing());
        assertEquals(restartMessage(), shadowOf(restart).getMessage());

        // The drawer indicator acts as a back arrow on this screen and finishes the activity.
        activity.findViewById(R.id.drawer_indicator).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedThemeAndLanguageTakeEffectOnTheNextActivity() {
        // commit writes synchronously, so both values are stored before the next activity reads
        // them during creation.
        options.edit().putInt("theme", 5).putInt("Sprache", 5).commit();

        SettingsActivity next = start();
        // Index 5 selects MaterialLight as the shared current theme, while the activity's own
        // theme resource is the MaterialLightTrue variant; language 5 yields the "pl" locale.
        assertEquals(R.style.MaterialLight, BaseActivity.currentTheme);
        assertEquals(R.style.MaterialLightTrue, (int) shadowOf(next).callGetThemeResId());
        assertEquals("pl", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
