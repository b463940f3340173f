/*
 * Checks that the gcd and lcm calculator, id 25, rejects a zero entry by returning no result rows.
 */
package com.belledex.easy4me.geometry;

import static org.junit.Assert.assertTrue;

import com.belledex.easy4me.Main.Activities.CalculatorsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GcdLcmCalcTest {

    /** A value of 0 has no multiplier to the lcm; it is turned away like any other invalid entry. */
    @Test
    public void zeroIsTurnedAwayInsteadOfDividingByIt() throws Exception {
        // The second field is 0, the last is 12 and the rest are empty.
        assertTrue(CalculatorsTest.compute(CalculatorsTest.open(25, false), "", "0", "", "", "12").isEmpty());
    }
}
