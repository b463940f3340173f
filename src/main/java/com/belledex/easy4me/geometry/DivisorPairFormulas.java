/*
 * Lists the divisors of a whole number as pairs and totals their count and sum. onCalculated
 * parses the number from the first input and calls addResultRows. That method trial-divides up to
 * the square root and appends one row per divisor pair c & number/c, then one row for the root of
 * a perfect square. Last, it inserts the number, divisor-count and divisor-sum rows at the top.
 * The fields number, divisorCount, divisorSum and candidate carry state between these steps, and
 * the square row reuses candidate as the loop left it.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DivisorPairFormulas extends CalculationFragment {
	private long number;
	private long divisorCount;
	private long divisorSum;
	private long candidate;
	private String note;

	private void addResultRows() {
	
		// even
		divisorSum = 0;
		// Odd numbers have only odd divisors, so the else branch steps candidate by 2 and tests
		// half as many values; even numbers must test every candidate.
		if (number % 2 == 0) {
			// divisorCount starts at 1 so it numbers the next row, and the real total is
			// divisorCount - 1. For 36, the pairs 1&36, 2&18, 3&12 and 4&9 leave it at 9 and the
			// sum at 85.
			divisorCount = 1;
			candidate = 1;
			while (candidate < Math.sqrt(number)) {
				if (number % candidate == 0) {
					items.add(new ResultRow(Long.toString(divisorCount) + "|" + Long.toString(divisorCount + 1), "# " + Long.toString(divisorCount) + " & " + Long.toString(divisorCount + 1), "",
										 	Long.toString(candidate) + " & " + Long.toString(number / candidate), Long.toString(candidate) + "*" + Long.toString(number / candidate) + "=a"));
					divisorCount += 2;
					divisorSum += candidate + number / candidate;
				}
				++candidate;
			}
		// odd
		} else {
			divisorCount = 1;
			candidate = 1;
			while (candidate < Math.sqrt(number)) {
				if (number % candidate == 0) {
					items.add(new ResultRow(Long.toString(divisorCount) + "|" + Long.toString(divisorCount + 1), "# " + Long.toString(divisorCount) + " & " + Long.toString(divisorCount + 1), "",
						 					Long.toString(candidate) + " & " + Long.toString(number / candidate), Long.toString(candidate) + "*" + Long.toString(number / candidate) + "=a"));
					divisorCount += 2;
					divisorSum += candidate + number / candidate;
				}
				candidate += 2;
			}

		}

		// If number is a square
		if ((long) Math.sqrt(number) * (long) Math.sqrt(number) == number && number != 0) {
			// After the loop, candidate is the first tested value not below the root, which for a
			// perfect square is the root itself. For 36 it stops at 6, giving row # 9, count 10
			// and sum 91.
			items.add(new ResultRow(Long.toString(divisorCount), "# " + Long.toString(divisorCount++), "", Long.toString(candidate), Long.toString(candidate) + "\u00B2=a"));
			divisorSum += candidate;
		}
		
		// Info if number is a prime number
		note = (divisorCount - 1) == 2 ? getString(R.string.DiesisteinePrimzahl) : "";

		// Inserting at indexes 0 to 2 puts the summary rows before the pair rows appended above;
		// exactly two divisors sets the prime note.
		items.add(0, new ResultRow("a", getString(R.string.Zahl), note, Long.toString(number), "a"));
		items.add(1, new ResultRow("b", getString(R.string.Teiler) + " (" + getString(R.string.gesamt) + ")", "", Long.toString(divisorCount - 1), ""));
		items.add(2, new ResultRow("c", getString(R.string.Teilersumme), "", Long.toString(divisorSum), ""));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		addResultRows();
		title = "a";
		hint1 = getString(R.string.Zahl);
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		setupUnitSpinner();
	}

	@Override
	public void onCalculated() {
		readInputs();

		number = Long.parseLong(value1);

		addResultRows();
	}
}
