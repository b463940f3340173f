/*
 * Lists primes, or groups of primes, between two bounds and reports how many results there are and
 * what share of the range they cover. onCalculated checks and orders the bounds, then starts a
 * ComputeTask. Its computeResults appends the listing rows for the mode taken from the fragment
 * arguments, then inserts four summary rows at the top. Mode 0 lists every prime using a sieve
 * over odd numbers; modes 1, 2 and 3 use a full sieve to list the groups p, p+2; p, p+2, p+6, p+8;
 * and p, p+4.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.ComputeFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.util.ArrayList;

public class PrimeCalculator extends ComputeFragment {
    private int lowerBound;
    private int upperBound;
    private int mode;

    /**
     * Inserts at positions 0 to 3 so the summary sits above the rows already in items. Taking
     * items.size() - 2 after two insertions, and - 3 after three, counts those earlier rows. The
     * share is count / (b - a + 1) * 100, rounded to three decimals: mode 0 over 1 to 10 gives 4
     * rows and 40.0.
     */
    private void addResultRows() {
        items.add(0, new ResultRow("a", getString(R.string.GrenzeU), "", Integer.toString(lowerBound), ""));
        items.add(1, new ResultRow("b", getString(R.string.GrenzeO), "", Integer.toString(upperBound), ""));
        items.add(2, new ResultRow("c", getString(R.string.ImWertebereich), "", Integer.toString(items.size() - 2), ""));
        items.add(3, new ResultRow("d", getString(R.string.AnteilImWertebereich), "%",
                Double.toString(Math.round(((double) (items.size() - 3)) / (double) (Math.abs(upperBound - lowerBound) + 1) * 100.0 * 1000.0) / 1000.0), "c/((b-a)+1)*100"));
    }

    /**
     * Returns n + 1 flags indexed by the number itself; entries 0 and 1 stay true, so callers test
     * i > 1. For n = 10, 2 clears 4, 6, 8 and 10, and 3 clears 6 and 9, which leaves 2, 3, 5 and
     * 7.
     */
    public ArrayList<Boolean> sieve(long n) {
        final ArrayList<Boolean> primes = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            primes.add(i, true);
        }
        for (int i = 2; i * i <= n; i++) {
            if (primes.get(i)) {
                for (int j = i + i; j <= n; j += i) {
                    primes.set(j, false);
                }
            }
        }
        return primes;
    }

    public void addPrimeRows(int lowerBound, int upperBound, int mode) {
        int count = 0;
        if (mode == 0) {
            // This mode adds 2 and 3 by hand when they lie in the range. The loop therefore skips
            // index 1, which is the number 3, and never reads index 0, which stands for 1.
            boolean[] oddPrimes = oddSieve(upperBound);
            if (lowerBound <= 2 && upperBound >= 2) {
                count++;
                items.add(new ResultRow(Integer.toString(count), "# " + Integer.toString(count), "", Integer.toString(2), ""));
            }
            if (lowerBound <= 3 && upperBound >= 3) {
                count++;
                items.add(new ResultRow(Integer.toString(count), "# " + Integer.toString(count), "", Integer.toString(3), ""));
            }
            if (upperBound % 2 == 0) {
                upperBound--;
            }
            // With bounds 1 and 10, the bound drops to 9 and indices 2 to 4 stand for 5, 7 and 9.
            // The sieve cleared 9, so the rows are 2, 3, 5 and 7.
            for (int i = 1; i <= upperBound / 2; i++) {
                if (oddPrimes[i] && i > 1) {
                    int num = i * 2 + 1;
                    if (num >= lowerBound) {
                        count++;
                        items.add(new ResultRow(Integer.toString(count), "# " + Integer.toString(count), "", Integer.toString(num), ""));
                    }
                }
            }
        } else if (mode == 1) {
            ArrayList<Boolean> primes = sieve((long) upperBound);
            // The padding keeps primes.get(i + 2) within the list for i up to upperBound. A
            // partner above upperBound therefore reads false and is not listed.
            primes.add(false);
            primes.add(false);
            // Row numbers count only the listed pairs, positions count every prime in range
            int row = 1;
            for (int i = 0; i <= upperBound; i++) {
                if (primes.get(i) && i > 1 && i >= lowerBound) {
                    // position is the ordinal of i among the primes from the lower bound, and the
                    // partner i + 2 is the next prime. Bounds 3 to 7 give 3 & 5 as #1 & 2 and 5 &
                    // 7 as #2 & 3.
                    int position = count + 1;
                    if (primes.get(i + 2)) {
                        items.add(new ResultRow(Integer.toString(row), "# " + Integer.toString(position) + " & " + Integer.toString(position + 1), "", Integer.toString(i) + " & " + Integer.toString(i + 2), ""));
                        row++;
                        count = position;
                    } else {
                        count = position;
                    }
                }
            }
        } else if (mode == 2) {
            ArrayList<Boolean> primes = sieve((long) upperBound);
            for (int pad = 0; pad < 8; pad++) {
                primes.add(false);
            }
            int row = 1;
            for (int p = 0; p <= upperBound; p++) {
                if (primes.get(p) && p > 1 && p >= lowerBound) {
                    int position = count + 1;
                    // The positions are consecutive because p + 4, the one odd number left out, is
                    // a multiple of 3 when p > 3 and both p and p + 2 are prime. Bounds 1 to 13
                    // give 5 & 7 & 11 & 13 as #3 & 4 & 5 & 6.
                    if (primes.get(p + 2) && primes.get(p + 6) && primes.get(p + 8)) {
                        items.add(new ResultRow(Integer.toString(row), "# " + Integer.toString(position) + " & " + Integer.toString(position + 1) + " & " + Integer.toString(position + 2) + " & " + Integer.toString(position + 3), "",
                                Integer.toString(p) + " & " + Integer.toString(p + 2) + " & " + Integer.toString(p + 6) + " & " + Integer.toString(p + 8), ""));
                        row++;
                        count = position;
                    } else {
                        count = position;
                    }
                }
            }
        } else if (mode == 3) {
            ArrayList<Boolean> primes = sieve((long) upperBound);
            for (int pad = 0; pad < 8; pad++) {
                primes.add(false);
            }
            int row = 1;
            for (int p = 0; p <= upperBound; p++) {
                if (primes.get(p) && p > 1 && p >= lowerBound) {
                    count++;
                    // With bounds 1 to 11, 3 & 7 becomes #2 & 4 because 5 lies between them, and 7
                    // & 11 becomes #4 & 5.
                    if (primes.get(p + 4)) {
                        // A prime at p + 2 lies between the pair, so the partner is two positions further
                        int gap = !primes.get(p + 2) ? 1 : 2;
                        items.add(new ResultRow(Integer.toString(row), "# " + Integer.toString(count) + " & " + Integer.toString(count + gap), "",
                                Integer.toString(p) + " & " + Integer.toString(p + 4), ""));
                        row++;
                    }
                }
            }
        }
    }

    // Sieve over odd numbers only: index i stands for 2 * i + 1
    public boolean[] oddSieve(int n) {
        if (n % 2 == 0) {
            n--;
        }
        // At least one entry, so a bound of 0 (lowered to -1) still works. Only indices 0 to n / 2
        // are set and read.
        final boolean[] result = new boolean[Math.max(n, 1)];
        for (int i = 0; i <= n / 2; i++)
            result[i] = true;
        // For each odd i with i*i <= n that is still marked, k runs over 3i, 5i, 7i and so on,
        // clearing only odd multiples. For n = 15, i = 3 clears 9 and 15, which leaves 1, 3, 5, 7,
        // 11 and 13.
        for (int i = 3; i * i <= n; i += 2)
            if (result[(i - 1) / 2])
                for (int j = i + i, k = j + i; k <= n; k += j)
                    result[(k - 1) / 2] = false;
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mode = arguments.getInt("Mode");
        addResultRows();

        title = "a";
        subtitle = "b";
        hint1 = getString(R.string.GrenzeU);
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = getString(R.string.GrenzeO);
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();
        lowerBound = Integer.parseInt(value1);
        upperBound = Integer.parseInt(value4);
        // Only bounds below 2^28 that are at most 2^27 apart start a computation; any other input
        // leaves the rows unchanged. The absolute difference makes this check hold in either
        // order, before the swap.
        if (lowerBound < Math.pow(2, 28) && upperBound < Math.pow(2, 28) && !(Math.abs(upperBound-lowerBound) > Math.pow(2, 27))) {
            if (lowerBound > upperBound) {
                int lower = lowerBound;
                lowerBound = upperBound;
                upperBound = lower;
            }
            new ComputeTask().execute("");
        }
    }

    @Override
    public void computeResults() {
        // Prime rows go in first so that addResultRows can count them before inserting its summary
        // rows above them.
        addPrimeRows(lowerBound, upperBound, mode);
        addResultRows();
    }
}
