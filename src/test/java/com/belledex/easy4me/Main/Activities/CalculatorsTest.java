/*
 * Drives each calculator through its real screen under Robolectric. open builds the launching
 * intent and returns the hosted fragment, and compute fills in and runs that fragment and returns
 * its result list. The single test walks the case table and gathers every mismatch, exception and
 * missing id into one failure message, so one broken calculator does not hide the others. The
 * results come back through the fragment's items field, read only after the main looper has been
 * idled.
 */
package com.belledex.easy4me.Main.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every calculator, as a user reaches it from its tile: BerechnungenActivity started with the
 * extras MenuFragment puts, good inputs typed, B1 clicked, and one result row checked against a
 * value worked out by hand. The cases are in calculators.tsv: id, inputs (E1, E1b, E1c, E2, … in
 * that order, separated by |), spinner choices (S1 index, then optionally ,S2 index; empty for
 * none), the row's letter (or #index), the expected value (a number is compared within a relative
 * 1e-6, or the tolerance in the sixth column; anything else exactly).
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Position i of a case's inputs goes to INPUTS[i], so the column order in the table must
     * follow this array; a case with more than nine inputs fails with an index error.
     */
    static final int[] INPUTS = {R.id.E1, R.id.E1b, R.id.E1c, R.id.E2, R.id.E2b, R.id.E2c, R.id.E3, R.id.E3b, R.id.E3c};

    /** Starts calculator id as its tile does and returns its fragment. */
    public static CalculationFragment open(int id, boolean pro) {
        // The extras carry the keys the screen reads. Name and description are built from the id,
        // and the colour is id modulo 5, so id 7 gets 2.
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putString("name", "Rechner " + id);
        b.putString("beschreibung", "Beschreibung " + id);
        b.putInt("farbe", id % 5);
        b.putBoolean("Pro", pro);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.belledex.one", BerechnungenActivity.class.getName()).putExtras(b);
        ActivityController<BerechnungenActivity> controller = Robolectric.buildActivity(BerechnungenActivity.class, intent).setup();
        // Runs the queued main-thread work so the fragment is attached before it is looked up in
        // content_frame.
        shadowOf(Looper.getMainLooper()).idle();
        return (CalculationFragment) controller.get().getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Chooses the spinners, types the inputs, clicks B1 and waits for a background run to end. */
    public static List<ResultRow> compute(CalculationFragment fragment, String spinners, String... inputs) throws InterruptedException {
        Activity activity = fragment.getActivity();
        if (!spinners.isEmpty()) {
            String[] s = spinners.split(",");
            int[] ids = {R.id.S1, R.id.S2};
            for (int i = 0; i < s.length; i++) {
                ((Spinner) activity.findViewById(ids[i])).setSelection(Integer.parseInt(s[i].trim()));
                // Idling after each choice lets the selection's callbacks run before the next
                // spinner or the inputs are set.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (int i = 0; i < inputs.length; i++)
            ((EditText) activity.findViewById(INPUTS[i])).setText(inputs[i]);
        activity.findViewById(R.id.B1).performClick();
        // Polls at most 500 times with 20 ms sleeps, about ten seconds in all, while a
        // ComputeFragment still shows its progress dialog; other fragments leave after the first
        // pass.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = fragment instanceof ComputeFragment compute
                    && compute.progressDialog != null && compute.progressDialog.isShowing();
            if (!busy)
                break;
            Thread.sleep(20);
        }
        // A final idle delivers anything the finished run posted, so items holds the new rows.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.items;
    }

    @Test
    public void everyCalculatorComputesOnItsScreen() throws Exception {
        List<String> failures = new ArrayList<>();
        // Ids 0 to 243 must each have a case. An id outside that range throws here, before the
        // per-case try, and stops the whole test.
        boolean[] seen = new boolean[244];
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/calculators.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                // The limit -1 keeps trailing empty columns, so c[2] exists even when no spinner
                // is chosen, and a row without a sixth column has length 5.
                String[] c = line.split("\t", -1);
                int id = Integer.parseInt(c[0]);
                seen[id] = true;
                try {
                    // An empty input column types nothing. Otherwise "|5" types an empty E1 and 5
                    // into E1b, since the -1 limit keeps empty fields.
                    List<ResultRow> rows = compute(open(id, false), c[2], c[1].isEmpty() ? new String[0] : c[1].split("\\|", -1));
                    ResultRow row = null;
                    for (int i = 0; i < rows.size() && row == null; i++)
                        if (c[3].startsWith("#") ? i == Integer.parseInt(c[3].substring(1)) : rows.get(i).getLetter().equals(c[3]))
                            row = rows.get(i);
                    if (row == null) {
                        failures.add(id + ": no row " + c[3] + " in " + rows.size() + " rows");
                    } else if (!matches(row.getValue(), c[4], c.length > 5 && !c[5].isEmpty() ? Double.parseDouble(c[5]) : 1e-6)) {
                        failures.add(id + ": row " + c[3] + " is " + row.getValue() + ", expected " + c[4]);
                    }
                } catch (Throwable t) {
                    // Any error, even an assertion or a cast failure, is recorded, and the loop
                    // goes on with the next case.
                    failures.add(id + ": " + t);
                }
            }
        }
        for (int id = 0; id < seen.length; id++)
            if (!seen[id])
                failures.add(id + ": no case");
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    static boolean matches(String actual, String expected, double tolerance) {
        if (actual.equals(expected))
            return true;
        try {
            double a = Double.parseDouble(actual), e = Double.parseDouble(expected);
            // The tolerance is relative but never tighter than absolute. With 1e-6, an expected 0
            // allows 0.000001 either way and an expected 2000 allows 0.002.
            return Math.abs(a - e) <= tolerance * Math.max(1, Math.abs(e));
        } catch (NumberFormatException ex) {
            // Reached when either side is not a number; since the exact comparison already failed,
            // this returns false.
            return actual.equals(expected);
        }
    }
}
