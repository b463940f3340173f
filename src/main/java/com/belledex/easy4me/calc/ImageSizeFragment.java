/*
 * Computes megapixels, bits per pixel and uncompressed image size in MB and MiB from a width,
 * height and color depth. onViewCreated lays out the rows and three digit-only inputs;
 * onCalculated parses those inputs, derives the figures and appends a new set of rows through
 * buildItems.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ImageSizeFragment extends CalculationFragment {

	/**
	 * Each row pairs a letter key with its value and a formula written in those keys; derived
	 * values are rounded to three decimals.
	 */
	private void buildItems() {
		items.add(new ResultRow("a", getString(R.string.Horizontale), "px", Double.toString(width), "a"));
		items.add(new ResultRow("b", getString(R.string.Vertikale), "px", Double.toString(height), "b"));
		items.add(new ResultRow("c", getString(R.string.Farbtiefe), "bit", Double.toString(colorDepth), "c"));
		items.add(new ResultRow("d", getString(R.string.MPixel), "Mpx", Double.toString(Math.round(megapixels * (double)1000) / (double)1000), "a*b/1000000"));
		items.add(new ResultRow("e", "Bit / Pixel", "bit", Double.toString(Math.round(bitsPerPixel * (double)1000) / (double)1000), "c*3"));
		items.add(new ResultRow("f", getString(R.string.Speicherbedarf) + " (" + getString(R.string.MB) + ")", "MB", Double.toString(Math.round(sizeMB * (double)1000) / (double)1000), "a*b*e/((10^6)*8)"));
		items.add(new ResultRow("g", getString(R.string.Speicherbedarf) + " (" + getString(R.string.MiB) + ")", "MiB", Double.toString(Math.round(sizeMiB * (double)1000) / (double)1000), "a*b*e/((2^20)*8)"));

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		buildItems();

		title = "a";
		subtitle = "b";
		footer = "c";
		hint1 = getString(R.string.Horizontale) + " [px]";
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);

		hint4 = getString(R.string.Vertikale) + " [px]";
		input4.setInputType(InputType.TYPE_CLASS_NUMBER);

		hint7 = getString(R.string.Farbtiefe) + " [bit]";
		input7.setInputType(InputType.TYPE_CLASS_NUMBER);

		super.setupUnitSpinner();
	}

	private double width;
	private double height;
	private double colorDepth;
	private double megapixels;
	private double bitsPerPixel;

	private double sizeMB;
	private double sizeMiB;

	@Override
	public void onCalculated() {
		this.readInputs();

		// Slots 1, 4 and 7 are the three inputs labelled in onViewCreated; Double.parseDouble
		// throws NumberFormatException on empty text before any rows are added.
		width = Double.parseDouble(value1);
		height = Double.parseDouble(value4);
		colorDepth = Double.parseDouble(value7);

		// For 1920 x 1080 at 8 bit: 2.0736 Mpx, 24 bit per pixel, 49766400 bits / 8000000 = 6.2208
		// MB and 49766400 / 8388608 ≈ 5.933 MiB.
		megapixels = width * height / 1000000;
		// Three times the entered depth, matching the c*3 formula of row e.
		bitsPerPixel = colorDepth * 3;
		sizeMB = width * height * bitsPerPixel / (Math.pow(10, 6) * 8);
		sizeMiB = width * height * bitsPerPixel / (Math.pow(2, 20) * 8);

		this.buildItems();


		}
}
