/*
 * Computes gcd and lcm on absolute values, so gcd(-12, 18) equals gcd(12, 18).
 */
package com.belledex.easy4me.Main.util;

public class MathUtils {

    public static long gcd(long a, long b) {
        a = Math.abs(a);
        b = Math.abs(b);
        // Euclid's steps: gcd(12, 18) goes (18,12), (12,6), (6,0), giving 6.
        while (b != 0) {
            final long previous = a;
            a = b;
            b = previous % b;
        }
        return Math.abs(a);
    }

    public static long lcm(long a, long b) {
        a = Math.abs(a);
        b = Math.abs(b);
        return Math.abs(a * b / gcd(a, b));
    }
}
