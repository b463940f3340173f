/*
 * Runs a computed free-fall result through the actions a user can take on it. The tests cover a
 * row tap that reads aloud, searches or copies depending on the "klickVerhalten" option, a
 * long-press menu, the more menu's share and copy-all entries, and the description dialog behind
 * the title. The last test follows a pro tile from the main grid into BerechnungenActivity and
 * checks the purchase overlay both before and after the pro flag is set through c. The After
 * method clears that flag so that every test starts unpaid. Each click is followed by draining the
 * main looper.
 */
package com.belledex.easy4me.Main.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListView;

import com.b.a.a.a.c;
import com.belledex.easy4me.Main.Activities.BerechnungenActivity;
import com.belledex.easy4me.Main.Activities.CalculatorsTest;
import com.belledex.easy4me.Main.MainActivity;
import com.belledex.easy4me.Main.Menu.MenuItem;
import com.belledex.easy4me.Main.navigation.NavigationEntry;
import com.belledex.easy4me.Main.navigation.NavigationItem;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result list's actions on a real calculator screen (id 2, free fall: 20 m at 10 m/s² gives the
 * rows "Strecke" 20.0 m, "Beschleunigung" 10.0 m/s², "Zeit" 2.0 s, "Geschwindigkeit" 72.0 km/h),
 * the description dialog and the pro check.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest {

    @After
    public void unpay() {
        c.setPurchasedForTest("pro", false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the first item of the primary clip; if nothing was copied the call chain throws, which
     * fails the test.
     */
    private static String clip(Activity activity) {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Stores the click mode before the tap: 0 reads aloud, 1 searches, 2 copies. The row's view is
     * passed as a real tap would pass it, which needs child index and position to agree while the
     * list sits at its top.
     */
    private static void tapRow(CalculationFragment fragment, int klickVerhalten, int position) {
        fragment.getActivity().getSharedPreferences("options", 0).edit().putInt("klickVerhalten", klickVerhalten).commit();
        ListView list = fragment.resultList;
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /**
     * Opens the more menu and clicks item which of its list: 0 shares and 3 copies all rows, as
     * the tests use them.
     */
    private static void chooseFromMoreMenu(Activity activity, int which) {
        activity.findViewById(R.id.more).performClick();
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
        idle();
    }

    @Test
    @Config(qualifiers = "h1000dp") // every row on screen, as a tapped row is
    public void tappingARowReadsItAloudAndGoesOnRowByRow() throws Exception {
        CalculationFragment fragment = CalculatorsTest.open(2, false);
        List<ResultRow> rows = CalculatorsTest.compute(fragment, "", "20", "", "", "10");

        // speakUnit adds the unit after each spoken value; values are spoken without their ".0",
        // so 10.0 m/s² becomes "10 m/s²".
        PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean("speakUnit", true).commit();
        // Read from the tapped row on: the engine reports each row done, and the next is read.
        tapRow(fragment, 0, 1);
        // Tapping row 1 reads rows 1 to 3 and never row 0, because reading starts at the tapped
        // row.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(Arrays.asList(rows.get(1).getLabel() + "; 10 m/s\u00B2", rows.get(2).getLabel() + "; 2 s",
                rows.get(3).getLabel() + "; 72 km/h"), tts.getSpokenTextList());
    }

    @Test
    public void tappingARowSearchesOrCopiesItByKlickVerhaltenAndALongPressOffersAll() throws Exception {
        CalculationFragment fragment = CalculatorsTest.open(2, false);
        List<ResultRow> rows = CalculatorsTest.compute(fragment, "", "20", "", "", "10");
        Activity activity = fragment.getActivity();

        tapRow(fragment, 1, 0);
        // The search is an ACTION_VIEW whose q parameter is the row's label alone, without its
        // value.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(rows.get(0).getLabel(), search.getData().getQueryParameter("q"));

        tapRow(fragment, 2, 0);
        // The copied text joins label, colon, value and unit, with the value's ".0" dropped, and
        // the same text is shown as a toast.
        String expected = rows.get(0).getLabel() + ": 20 m";
        assertEquals(expected, clip(activity));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());

        // A long press offers the same three actions for any row.
        fragment.resultList.getOnItemLongClickListener().onItemLongClick(fragment.resultList, null, 3, 3);
        idle();
        // Item 1 of the long-press menu is the search, matching klickVerhalten 1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();
        assertEquals(rows.get(3).getLabel(), shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("q"));
    }

    @Test
    public void theMoreMenuSharesAndCopiesAllRows() throws Exception {
        CalculationFragment fragment = CalculatorsTest.open(2, false);
        List<ResultRow> rows = CalculatorsTest.compute(fragment, "", "20", "", "", "10");
        Activity activity = fragment.getActivity();
        StringBuilder all = new StringBuilder();
        // One line per row, each made of label, colon and value and ended by the platform line
        // separator.
        for (ResultRow row : rows)
            all.append(row.getLabel()).append(": ").append(row.getValue()).append(System.lineSeparator());

        chooseFromMoreMenu(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser; the real intent is its EXTRA_INTENT, with the
        // calculator's name as the subject and the rows at the start of the text, which may carry
        // more after them.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Rechner 2", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(all.toString()));

        chooseFromMoreMenu(activity, 3);
        // Copy all puts exactly those lines on the clipboard, with nothing added.
        assertEquals(all.toString(), clip(activity));
    }

    @Test
    public void tappingTheTitleShowsTheDescriptionWithASearch() {
        Activity activity = CalculatorsTest.open(2, false).getActivity();
        activity.findViewById(R.id.indicator_style).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the calculator's description; the negative button then starts a web
        // search for the calculator's name.
        assertEquals("Beschreibung 2", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Rechner 2", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("q"));
    }

    @Test
    public void aProTileStaysBehindTheOverlayUntilPaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        boolean offered = false;
        // The && order means the cast runs only on entries that are not sections; one of those
        // must have id 1 and the pro features label.
        for (NavigationEntry entry : main.drawerItems)
            offered |= !entry.isSection() && ((NavigationItem) entry).id == 1
                    && ((NavigationItem) entry).label.equals(main.getString(R.string.ProFeatures));
        assertTrue("the drawer offers the pro features", offered);
        GridView grid = main.findViewById(R.id.GridViewMenu);
        int position = 0;
        // Scans the grid for the tile with id 25; if that tile is missing, the scan runs past the
        // adapter's end and throws.
        while (((MenuItem) grid.getAdapter().getItem(position)).getId() != 25)
            position++;
        grid.performItemClick(null, position, position);
        idle();
        Intent tile = shadowOf(main).getNextStartedActivity();
        // The intent that starts the tile carries Pro set to true, and the same intent is reused
        // below for both activity starts.
        assertTrue(tile.getBooleanExtra("Pro", false));

        // Clears the recorded dialogs, so getLatestDialog returns only what the new activity
        // shows.
        ShadowDialog.reset();
        Activity activity = Robolectric.buildActivity(BerechnungenActivity.class, tile).setup().get();
        idle();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        overlay.findViewById(R.id.proKaufen).performClick();
        idle();
        // The stand-in store sells nothing: the overlay stays.
        assertTrue(overlay.isShowing());
        // Declining the purchase finishes the activity rather than leaving it behind the overlay.
        overlay.findViewById(R.id.nichtKaufen).performClick();
        assertTrue(activity.isFinishing());

        // Once the pro flag is set, a new activity built from the same intent shows no dialog and
        // its calculator fragment computes directly.
        c.setPurchasedForTest("pro", true);
        ShadowDialog.reset();
        activity = Robolectric.buildActivity(BerechnungenActivity.class, tile).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        CalculationFragment fragment = (CalculationFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        // gcd and lcm of 12 and 18
        assertEquals("36.0", CalculatorsTest.compute(fragment, "", "12", "", "", "18").get(2).getValue());
    }
}
