/*
 * Checks how the screen's ResultAdapter formats stored row values, by asking it for a fresh row
 * view and reading that view's value text. Because shown builds a new view on every call, a
 * changed option takes effect on the next call without recomputing. The tests change "komma",
 * "Nachkommastellen" and "toInt" one after another, so each assertion depends on the settings made
 * before it.
 */
package com.belledex.easy4me.Main.result;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.belledex.easy4me.Main.Activities.CalculatorsTest;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The result rows as a calculator screen's own ResultAdapter shows them under the options
 * "Nachkommastellen" (0 = no rounding), "toInt" and "komma". LEGACY looper for CalculatorsTest.compute.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultAdapterTest {

    /** The value text the screen's adapter shows for the row with this letter. */
    private static String shown(CalculationFragment fragment, String letter) {
        // Rows are found by letter; a row's index in items is also its adapter position.
        for (int i = 0; i < fragment.items.size(); i++)
            if (fragment.items.get(i).getLetter().equals(letter))
                return ((TextView) fragment.resultList.getAdapter().getView(i, null, fragment.resultList)
                        .findViewById(R.id.Variabelwert)).getText().toString();
        throw new AssertionError("no row " + letter);
    }

    @Test
    public void roundsDropsAWholeFractionAndUsesTheCommaWithOrWithoutRounding() throws Exception {
        // Length converter, 1 m: row n is 1 / 0.3048 ft, row q 100.0 cm.
        CalculationFragment fragment = CalculatorsTest.open(43, false);
        CalculatorsTest.compute(fragment, "", "1");
        SharedPreferences options = fragment.getActivity().getSharedPreferences("options", 0);
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());

        // With the defaults there is no rounding, so the full double is shown, and toInt drops the
        // ".0" of 100.0.
        assertEquals("3.280839895013123", shown(fragment, "n"));
        assertEquals("100", shown(fragment, "q"));

        defaults.edit().putBoolean("komma", true).commit();
        // komma only swaps the decimal point for a comma; the digits stay the same.
        assertEquals("3,280839895013123", shown(fragment, "n"));

        options.edit().putInt("Nachkommastellen", 2).commit();
        // Two decimals round 3.2808… to 3.28, still shown with the comma.
        assertEquals("3,28", shown(fragment, "n"));

        defaults.edit().putBoolean("toInt", false).commit();
        // With toInt off, the whole number keeps a single zero decimal; rounding to two places
        // does not pad it to "100,00".
        assertEquals("100,0", shown(fragment, "q"));
    }

    @Test
    public void subnetRowsAreShownUnchanged() throws Exception {
        CalculationFragment fragment = CalculatorsTest.open(224, false);
        PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean("komma", true).commit();
        fragment.getActivity().getSharedPreferences("options", 0).edit().putInt("Nachkommastellen", 1).commit();
        // Subnet rows hold dotted addresses, so neither the comma nor rounding may alter them;
        // dotted proves that at least one row had a dot to protect.
        CalculatorsTest.compute(fragment, "", "192", "168", "", "1", "10", "", "24");

        boolean dotted = false;
        for (ResultRow row : fragment.items) {
            assertEquals(row.getValue(), shown(fragment, row.getLetter()));
            dotted |= row.getValue().contains(".");
        }
        assertTrue(dotted);
    }
}
