/*
 * Opens real calculator fragments by id through CalculatorsTest.open, enters inputs with
 * CalculatorsTest.compute and checks behaviour that every calculator shares. The tests cover the
 * screen header, a switch of unit during a calculation, background work for large inputs, the four
 * prime modes, usage counting, and the early return on rejected inputs. Results come back as the
 * fragment's ResultRow list and are compared by their value text.
 */
package com.belledex.easy4me.Main.base;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belledex.easy4me.Main.Activities.CalculatorsTest;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shared rules every calculator screen rests on. LEGACY looper: CalculatorsTest.compute flushes
 * the background scheduler, which only that mode has.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculationRulesTest {

    /**
     * Collects value texts from index from to the end, so that leading summary rows can be
     * skipped.
     */
    private static List<String> values(List<ResultRow> rows, int from) {
        List<String> values = new ArrayList<>();
        for (ResultRow row : rows.subList(from, rows.size()))
            values.add(row.getValue());
        return values;
    }

    @Test
    public void calculatorScreenShowsItsNameAndSectionColourButNoTabsOrPages() {
        CalculationFragment fragment = CalculatorsTest.open(43, false);
        Activity activity = fragment.getActivity();

        // Calculator 43's screen must show its own name and section colour, with neither the tab
        // host nor a filled view pager, which other screens use.
        assertEquals("Rechner 43", ((TextView) activity.findViewById(R.id.indicator_style)).getText().toString());
        // "farbe" 3 is section colour slot 4; "sectioncolor" is on by default.
        int c500 = ColorUtils.getSavedRes500(activity, activity.getSharedPreferences("options", 0), 4);
        assertEquals(activity.getColor(c500), ((ColorDrawable) activity.findViewById(R.id.TBackground).getBackground()).getColor());
        assertFalse(activity.findViewById(android.R.id.tabhost).isShown());
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        // Either a hidden pager or an empty one passes, so both layout choices are accepted.
        assertTrue(!pager.isShown() || pager.getChildCount() == 0);
    }

    @Test
    public void choosingAnotherUnitSwitchesTheInputs() throws Exception {
        // Number sequence: "Wertebereich" asks for two bounds, "Nummer (n)" for one number.
        CalculationFragment fragment = CalculatorsTest.open(175, false);
        assertEquals(View.VISIBLE, fragment.input4.getVisibility());

        List<ResultRow> rows = CalculatorsTest.compute(fragment, "1", "10");
        // After computing, the fragment has switched to the single-number unit: input4 is hidden
        // and input1 carries the "(n)" hint.
        assertEquals(View.GONE, fragment.input4.getVisibility());
        assertEquals(fragment.getString(R.string.Nummer) + " (n)", fragment.input1.getHint().toString());
        assertEquals("55", rows.get(rows.size() - 1).getValue());
    }

    @Test
    public void largeInputsRunInTheBackgroundBehindAProgressDialog() throws Exception {
        // Calculator 56 extends ComputeFragment, whose progressDialog field is checked below; an
        // input of 5000 takes the background path.
        ComputeFragment fragment = (ComputeFragment) CalculatorsTest.open(56, false);
        List<ResultRow> rows = CalculatorsTest.compute(fragment, "", "5000");

        // The latest dialog being a ProgressDialog proves that the background path ran; it must be
        // dismissed once the result has arrived.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(fragment.progressDialog.isShowing());
        // 5000! has 16326 digits.
        assertEquals("16326", rows.get(1).getValue());
        // Row 1 holds the digit count and row 2 the full number, whose length must match it.
        assertEquals(16326, rows.get(2).getValue().length());
    }

    @Test
    public void primeCalculatorListsPrimesTwinsQuadrupletsAndCousinsByMode() throws Exception {
        String[][] expected = {
                {"2", "3", "5", "7", "11", "13", "17", "19"},
                {"3 & 5", "5 & 7", "11 & 13", "17 & 19"},
                {"5 & 7 & 11 & 13", "11 & 13 & 17 & 19"},
                {"3 & 7", "7 & 11", "13 & 17"}};
        // Each mode is a separate calculator id, in the same order as the expected arrays.
        int[] ids = {59, 162, 170, 171};
        for (int mode = 0; mode < 4; mode++) {
            List<ResultRow> rows = CalculatorsTest.compute(CalculatorsTest.open(ids[mode], false), "", "20", "", "", "1");
            // Bounds typed high first, which the code swaps; then four summary rows: bounds, count,
            // share in per cent.
            assertEquals(Arrays.asList("1", "20", Integer.toString(expected[mode].length)), values(rows, 0).subList(0, 3));
            // Index 4 skips the summary rows; the third summary value must equal the tuple count,
            // for example 4 twin pairs between 1 and 20.
            assertEquals(Arrays.asList(expected[mode]), values(rows, 4));
        }
    }

    @Test
    public void everyCalculationAndTheTimeOnScreenAreCounted() throws Exception {
        // Taken before opening, so onScreen is an upper bound on any time the screen could record.
        long start = System.currentTimeMillis();
        CalculationFragment fragment = CalculatorsTest.open(43, false);
        CalculatorsTest.compute(fragment, "", "1");
        CalculatorsTest.compute(fragment, "", "2");
        // The sleep guarantees at least 20 ms on screen, which the lower bound checks.
        Thread.sleep(20);
        Activity activity = fragment.getActivity();
        ((Instrumentation) ReflectionHelpers.getField(activity, "mInstrumentation")).callActivityOnPause(activity);
        long onScreen = System.currentTimeMillis() - start;

        android.content.SharedPreferences stats = activity.getSharedPreferences("Stats", 0);
        // Both calculations count twice: once under calculator 43 and once in the MainActivity
        // total.
        assertEquals(2, stats.getLong("43/4", 0));
        assertEquals(2, stats.getLong("MainActivity/6", 0));
        long time = stats.getLong("43/2", 0);
        assertTrue(time + " ms", time >= 20 && time <= onScreen);
    }

    @Test
    public void checkedMistakesReturnWithoutAThrow() throws Exception {
        // An angle above 360, a height above the diameter, prefix length 0: each returns after
        // readInputs has cleared the list.
        assertEquals(0, CalculatorsTest.compute(CalculatorsTest.open(206, false), "", "1", "", "", "400").size());
        assertEquals(0, CalculatorsTest.compute(CalculatorsTest.open(204, false), "", "1", "", "", "3").size());
        // Calculator 224 takes eight inputs; the last one, a prefix length of 0, is the rejected
        // value.
        assertEquals(0, CalculatorsTest.compute(CalculatorsTest.open(224, false), "", "192", "168", "", "1", "10", "", "0").size());
    }
}
