/*
 * Computes how many divisors a whole number has and their sum, without listing them. It uses the
 * same trial division up to the square root, counting two divisors per hit and one more for the
 * root of a perfect square. Then the number, count and sum rows are inserted at the top of the
 * result list.
 */
package com.belledex.easy4me.geometry;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DivisorSumFormulas extends CalculationFragment {

	private long number;
	private long divisorCount;
	private long divisorSum;
	private long candidate;

	private String note;

	private void addResultRows() {

		// even
		divisorSum = 0;
		if (number % 2 == 0) {
			// For 12, the hits 1&12, 2&6 and 3&4 leave divisorCount at 7 and divisorSum at 28,
			// shown as 6 divisors.
			divisorCount = 1;
			candidate = 1;
			while (candidate < Math.sqrt(number)) {
				if (number % candidate == 0) {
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
					divisorCount += 2;
					divisorSum += candidate + number / candidate;
				}
				candidate += 2;
			}

		}

		// If number is a square
		if ((long) Math.sqrt(number) * (long) Math.sqrt(number) == number && number != 0) {
			divisorCount++;
			divisorSum += candidate;
		}

		// Info if number is a prime number
		note = (divisorCount - 1) == 2 ? getString(R.string.DiesisteinePrimzahl) : "";

		// Only the divisors 1 and the number itself give the prime note: for 7, only candidate 1
		// divides before the root, so divisorCount ends at 3.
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
