/*
 * Estimates uncompressed video size from width, height, color depth, frame rate and minutes: size
 * per frame, data rate per second, total for the duration and link bandwidth, each in decimal and
 * binary units. onViewCreated labels five input slots and builds starting rows; onCalculated
 * parses the slots, derives each figure from the one before it and appends new rows via
 * buildItems. Because each stage feeds the next, a change to frame size carries through rate,
 * total and bandwidth.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class VideoSizeFragment extends CalculationFragment {

	private double width;
	private double height;
	private double colorDepth;
	private double framesPerSecond;
	private double duration;

	private double megapixels;
	private double bitsPerPixel;

	private double frameSizeMB;
	private double frameSizeMiB;
	private double dataRateMBs;
	private double dataRateMiBs;

	private double totalMB;
	private double totalMiB;

	private double bandwidthGbit;
	private double bandwidthGibit;

	/**
	 * Rows a to e echo the inputs and f to o the results; each formula string refers to earlier
	 * row keys, and shown values are rounded to three decimals.
	 */
	private void buildItems() {

		items.add(new ResultRow("a", getString(R.string.Horizontale), "px", Double.toString(width), "a"));
		items.add(new ResultRow("b", getString(R.string.Vertikale), "px", Double.toString(height), "b"));
		items.add(new ResultRow("c", getString(R.string.Farbtiefe), "bit", Double.toString(colorDepth),"c"));
		items.add(new ResultRow("d", getString(R.string.BilderproSekunde), "fps", Double.toString(framesPerSecond), "d"));
		items.add(new ResultRow("e", getString(R.string.Dauer), "min", Double.toString(duration), "e"));

		items.add(new ResultRow("f", getString(R.string.MPixel), "Mpx", Double.toString(Math.round(megapixels * 1000) / (double)1000), "a*b/1000000"));
		items.add(new ResultRow("g", "Bit / Pixel", "bit", Double.toString(Math.round(bitsPerPixel * 1000) / (double)1000), "c*3"));

		items.add(new ResultRow("h", getString(R.string.SpeicherbedarfproBild) + " (" + getString(R.string.MB) + ")", "MB", Double.toString(Math.round(frameSizeMB * 1000) / (double)1000), "a*b*g/((10^6)*8)"));
		items.add(new ResultRow("i", getString(R.string.SpeicherbedarfproBild) + " (" + getString(R.string.MiB) + ")", "MiB", Double.toString(Math.round(frameSizeMiB * 1000) / (double)1000), "a*b*g/((2^20)*8)"));
		items.add(new ResultRow("j", getString(R.string.SpeicherbedarfproSekunde) + " (" + getString(R.string.MB) + ")", "MB", Double.toString(Math.round(dataRateMBs * 1000) / (double)1000), "h*d"));
		items.add(new ResultRow("k", getString(R.string.SpeicherbedarfproSekunde) + " (" + getString(R.string.MiB) + ")", "MiB", Double.toString(Math.round(dataRateMiBs * 1000) / (double)1000), "i*d"));
		items.add(new ResultRow("l", getString(R.string.Speicherbedarf) + " (" + getString(R.string.MB) + ")", "MB", Double.toString(Math.round(totalMB * 1000) / (double)1000), "j*e*60"));
		items.add(new ResultRow("m", getString(R.string.Speicherbedarf) + " (" + getString(R.string.MiB) + ")", "MiB", Double.toString(Math.round(totalMiB * 1000) / (double)1000), "k*e*60"));
		items.add(new ResultRow("n", getString(R.string.BBandbreite) + " (Gbit/s)", "Gbit/s", Double.toString(Math.round(bandwidthGbit * 1000) / (double)1000), "j*8/(10^3)"));
		items.add(new ResultRow("o", getString(R.string.BBandbreite) + " (Gibit/s)", "Gibit/s", Double.toString(Math.round(bandwidthGibit * 1000) / (double)1000), "k*8/(2^10)"));


	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		buildItems();
		title = "a|b";
		subtitle = "c|d";
		footer = "e";
		hint1 = getString(R.string.Horizontale) + " [px]";
		// Width, height and color depth are limited to digits; frame rate and duration are not
		// restricted here.
		input1.setInputType(InputType.TYPE_CLASS_NUMBER);

		hint2 = getString(R.string.Vertikale) + " [px]";
		input2.setInputType(InputType.TYPE_CLASS_NUMBER);

		hint4 = getString(R.string.Farbtiefe) + " [bit]";
		input4.setInputType(InputType.TYPE_CLASS_NUMBER);

		hint5 = getString(R.string.BilderproSekunde) + " [fps]";
		hint7 = getString(R.string.Dauer) + " [min]";

		super.setupUnitSpinner();

	}

	@Override
	public void onCalculated() {
		readInputs();

		// Slot 4 holds color depth and slot 5 the frame rate; parseDouble throws
		// NumberFormatException on empty text, leaving later fields and the rows untouched.
		width = Double.parseDouble(value1);
		height = Double.parseDouble(value2);
		colorDepth = Double.parseDouble(value4);
		framesPerSecond = Double.parseDouble(value5);
		duration = Double.parseDouble(value7);

		megapixels = width * height / 1000000;
		bitsPerPixel = colorDepth * 3;

		// For 1920 x 1080 at 8 bit (24 bit per pixel): 6.2208 MB per frame; at 25 fps 155.52 MB/s;
		// over 1 minute 9331.2 MB.
		frameSizeMB = width * height * bitsPerPixel / (Math.pow(10, 6) * 8);
		frameSizeMiB = width * height * bitsPerPixel / (Math.pow(2, 20) * 8);

		dataRateMBs = frameSizeMB * framesPerSecond;
		dataRateMiBs = frameSizeMiB * framesPerSecond;

		// Duration is entered in minutes, hence the factor 60 to reach seconds.
		totalMB = dataRateMBs * duration * 60;
		totalMiB = dataRateMiBs * duration * 60;

		// Dividing by 125 equals times 8 over 1000, turning MB/s into Gbit/s: 155.52 / 125 =
		// 1.24416 Gbit/s; dividing by 128 equals times 8 over 1024, turning MiB/s into Gibit/s.
		bandwidthGbit = dataRateMBs / 125.0;
		bandwidthGibit = dataRateMiBs/ 128.0;

		this.buildItems();

	}

}
