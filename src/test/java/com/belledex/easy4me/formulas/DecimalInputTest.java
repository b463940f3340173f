/*
 * Opens three calculators, types 0.5 into each one's first field as key presses, presses the
 * compute button and checks that the first item kept the decimal.
 */
package com.belledex.easy4me.formulas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;

import com.belledex.easy4me.Main.Activities.CalculatorsTest;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.one.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalInputTest {

    /** Density's mass (73), hydrostatic pressure's height (98) and buoyancy's volume (99), typed as 0.5 on the keyboard. */
    @Test
    public void firstFieldTakesADecimalPoint() throws Exception {
        for (int id : new int[] {73, 98, 99}) {
            CalculationFragment fragment = CalculatorsTest.open(id, false);
            Activity activity = fragment.getActivity();
            EditText field = activity.findViewById(R.id.E1);
            // getEvents turns each character into virtual-keyboard down and up events, so the dot
            // goes through the field's key listener as it would when typed.
            for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("0.5".toCharArray()))
                field.dispatchKeyEvent(key);
            activity.findViewById(R.id.B1).performClick();
            // Lets work posted by the click finish before the item is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("id " + id, "0.5", fragment.items.get(0).getValue());
        }
    }
}
