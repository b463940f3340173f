/*
 * Hashes the entered text with MD5, SHA-1, SHA-224, SHA-256, SHA-384 and SHA-512 and lists each
 * digest as lowercase hex. onViewCreated sets every field to an empty string before the first rows
 * are built and switches the input to plain text. onCalculated takes the input, computes each
 * digest through computeDigest and adds the rows.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

import java.security.MessageDigest;

public class HashCalculator extends CalculationFragment {

	String input;
	String md5Hash;
	String sha1Hash;
	String sha224Hash;
	String sha256Hash;
	String sha384Hash;
	String sha512Hash;


    private void addResultRows() {
        items.add(new ResultRow("a", getString(R.string.Eingabe), "", input, "a"));
        items.add(new ResultRow("b", "md5", "", md5Hash, ""));        
        items.add(new ResultRow("c", "SHA-1", "", sha1Hash, ""));        
        items.add(new ResultRow("d", "SHA-224", "", sha224Hash, ""));        
        items.add(new ResultRow("e", "SHA-256", "", sha256Hash, ""));        
        items.add(new ResultRow("f", "SHA-384", "", sha384Hash, ""));        
        items.add(new ResultRow("g", "SHA-512", "", sha512Hash, ""));        
    }
    

	/**
	 * Returns the lowercase hex digest of the string under the named algorithm, or an empty string
	 * on any exception, such as getInstance not finding that algorithm.
	 */
	public String computeDigest(String string, String algorithm){

		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);		
			// getBytes without an argument uses the platform default charset, so for non-ASCII
			// text the digest depends on that encoding.
			digest.update(string.getBytes());
			byte messageDigest[] = digest.digest();		
			StringBuilder hexString = new StringBuilder();

			for (int i=0; i<messageDigest.length; i++) {
				// For a byte, %02X prints the unsigned value, so byte -1 becomes "FF"; at two
				// characters per byte, a 16-byte MD5 digest gives 32 characters.
				String byteHex = String.format("%02X", messageDigest[i]);
				hexString.append(byteHex);
		    }
			string = hexString.toString().toLowerCase();
		} catch (Exception ex) { 
			string = "";
		}

		return string;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

		// Empty strings rather than null, so the first rows built from these fields carry text.
		md5Hash = sha1Hash = sha224Hash = sha256Hash = sha384Hash = sha512Hash = input = "";				

        addResultRows();

        title = "a";
        hint1 = getString(R.string.Eingabe);
        input1.setInputType(InputType.TYPE_CLASS_TEXT);

        setupUnitSpinner();
    }


    @Override
    public void onCalculated() {

        readInputs();

		input = value1;

		md5Hash = computeDigest(input, "md5");
		sha1Hash = computeDigest(input, "SHA-1");
		sha224Hash = computeDigest(input, "SHA-224");
		sha256Hash = computeDigest(input, "SHA-256");
		sha384Hash = computeDigest(input, "SHA-384");
		sha512Hash = computeDigest(input, "SHA-512");

		addResultRows();

    }


}
