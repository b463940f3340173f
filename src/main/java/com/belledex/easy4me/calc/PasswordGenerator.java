/*
 * Generates a random password of the entered length with SecureRandom, from the character set
 * chosen in the spinner. onViewCreated fills units with the three set labels before
 * setupUnitSpinner runs. onCalculated reads the length, picks one character per position according
 * to the spinner position and adds the rows.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.security.SecureRandom;

public class PasswordGenerator extends CalculationFragment {

    private int passwordLength;      
    private String password;
    private final SecureRandom random = new SecureRandom();

    private void addResultRows() {

        items.add(new ResultRow("a", getString(R.string.Laenge), "", Integer.toString(passwordLength), ""));        
        items.add(new ResultRow("b", getString(R.string.Ausgabe), "", password, ""));        
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

		password = "";

        addResultRows();

        title = "a";

        hint1 = getString(R.string.Laenge);

		input1.setInputType(InputType.TYPE_CLASS_NUMBER);

		int i = 0;
		// These labels fill the spinner; in onCalculated its position 0, 1 or 2 selects digits,
		// letters with digits, or the wide set.
		units = new String[3];
		units[i++] = "[0-9]";
		units[i++] = "[0-9|a-z|A-Z]";
		units[i++] = "[0-9|a-z|A-Z|°^!“§$%&/()=?`{[]}\\´+*~#’,;.:-_<>|]";

        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {

        readInputs();

		passwordLength = Integer.parseInt(value1);

		// Lengths above 4096 or equal to zero return without change; a negative length passes,
		// skips the loop and gives an empty password.
		if (passwordLength > 4096 || passwordLength == 0)
			return;

		password = "";

		int chr = 0;
		int zufall = 0;

		for (int i=0; i<passwordLength; i++) {

			if (unitSpinner.getSelectedItemPosition() == 0) {				//0-9
				// nextInt(10) + 48 gives the ASCII codes of the digits 0 to 9.
				chr = random.nextInt(10) + 48;
			} else if (unitSpinner.getSelectedItemPosition() == 1) {	//0-9,a-z,A-Z
				// A draw of 0–9 gives a digit, 10–35 an uppercase letter and 36–61 a lowercase
				// letter, so each group's share follows its size of 10, 26 or 26.
				zufall = random.nextInt(62);
				if (zufall >= 10)
					if (zufall >= 10 && zufall < 36)
						chr = random.nextInt(26) + 65;
					else
						chr = random.nextInt(26) + 97;
				else
					chr = random.nextInt(10) + 48;
			} else if (unitSpinner.getSelectedItemPosition() == 2) {	//alle
				// 93 of 96 draws give an ASCII character from 33 to 125; each of the other three
				// gives one fixed code.
				zufall = random.nextInt(96);
				if (zufall < 93)
					chr = random.nextInt(93) + 33;
				else if (zufall == 93)
					chr = 176;
				else if (zufall == 94)
					chr = 180;
				else
					chr = 167;	
				
			}

			password += Character.toString((char) chr);
		}

		addResultRows();

    }


}
