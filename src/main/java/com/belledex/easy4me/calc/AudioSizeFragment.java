/*
 * Turns a sample rate, sample depth, channel count, target bitrate and duration into uncompressed
 * data rate, stored size, bandwidth and a compression ratio, each in decimal and binary units.
 * onViewCreated builds rows from the still-zero fields and labels five input slots; onCalculated
 * reads and parses those slots, derives every figure and calls buildItems again to append fresh
 * rows. The fields carry the last calculation's values into the rows.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class AudioSizeFragment extends CalculationFragment {

	private double sampleRate;
	private double sampleDepth;
	private double channels;
	private double bitrate;
	private double duration;

	private double rawBitrateKbit;
	private double rawBitrateKibit;
	private double sizeMbit;
	private double sizeMibit;
	private double bandwidthGbit;
	private double bandwidthGibit;
	private double compressionPercent;

	/**
	 * Appends one ResultRow per value, keyed a to l; the last argument is the formula text shown,
	 * written in those same keys. Derived values are rounded to three decimals with
	 * Math.round(x*1000)/1000.
	 */
	private void buildItems() {

		items.add(new ResultRow("a", getString(R.string.Samplerate), "kHz", Double.toString(sampleRate), "a"));
		items.add(new ResultRow("b", getString(R.string.Samplebreite), "bit", Double.toString(sampleDepth), "b"));
		items.add(new ResultRow("c", getString(R.string.Kanaele), "", Double.toString(channels),"c"));
		items.add(new ResultRow("d", getString(R.string.Bitrate), "kbit/s", Double.toString(bitrate),"d"));
		items.add(new ResultRow("e", getString(R.string.Dauer), "min", Double.toString(duration), "e"));

		items.add(new ResultRow("f", getString(R.string.SpeicherbedarfproSekunde) + " (" + getString(R.string.kB) + ")", "kbit", Double.toString(Math.round(rawBitrateKbit * 1000) / (double)1000), "a*b*c"));
		items.add(new ResultRow("g", getString(R.string.SpeicherbedarfproSekunde) + " (" + getString(R.string.KiB) + ")", "Kibit", Double.toString(Math.round(rawBitrateKibit * 1000) / (double)1000), "f/1.024"));
		// sizeMbit and sizeMibit hold megabits and mebibits. Only this display step divides by 8 to
		// get bytes, so the fields must not be read as byte sizes elsewhere.
		items.add(new ResultRow("h", getString(R.string.Speicherbedarf) + " (" + getString(R.string.MB) + ")", "MB", Double.toString(Math.round((sizeMbit/8)*1000)/(double)1000), "f*e*60/8000"));
		items.add(new ResultRow("i", getString(R.string.Speicherbedarf) + " (" + getString(R.string.MiB) + ")", "MiB", Double.toString(Math.round((sizeMibit/8)*1000)/(double)1000), "g*e*60/8192"));
		items.add(new ResultRow("j", getString(R.string.BBandbreite) + " (Gbit/s)", "Gbit/s", Double.toString(Math.round(bandwidthGbit*1000)/(double)1000), "f/1000²"));
		items.add(new ResultRow("k", getString(R.string.BBandbreite) + " (Gibit/s)", "Gibit/s", Double.toString(Math.round(bandwidthGibit*1000)/(double)1000), "g/1024²"));
		items.add(new ResultRow("l", getString(R.string.Kompression), "%", Double.toString(Math.round(compressionPercent*1000)/(double)1000), "d/f*100"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		buildItems();

		title = "a|b";
		subtitle = "c|d";
		footer = "e";
		hint1 = getString(R.string.Samplerate) + " [kHz]";
		hint2 = getString(R.string.Samplebreite) + " [bit]";
		// TYPE_CLASS_NUMBER without a decimal flag accepts only digits, so depth, channels and
		// bitrate take whole numbers, while the rate and duration slots are not restricted here.
		input2.setInputType(InputType.TYPE_CLASS_NUMBER);
		hint4 = getString(R.string.Kanaele);
		input4.setInputType(InputType.TYPE_CLASS_NUMBER);
		hint5 = getString(R.string.Bitrate) + " [kbit/s]";
		input5.setInputType(InputType.TYPE_CLASS_NUMBER);
		hint7 = getString(R.string.Dauer) + " [min]";

		super.setupUnitSpinner();

	}

	@Override
	public void onCalculated() {

		readInputs();

		// Slots 1, 2, 4, 5 and 7 match the hints set in onViewCreated; Double.parseDouble throws
		// NumberFormatException on empty or non-numeric text, leaving later fields and all rows
		// unchanged.
		sampleRate = Double.parseDouble(value1);
		sampleDepth = Double.parseDouble(value2);
		channels = Double.parseDouble(value4);
		bitrate = Double.parseDouble(value5);
		duration = Double.parseDouble(value7);

		// kHz times bits times channels gives kbit/s directly: 44.1 * 16 * 2 = 1411.2 kbit/s, and
		// 1411.2 / 1.024 = 1378.125 Kibit/s.
		rawBitrateKbit = sampleRate * sampleDepth * channels;

		 rawBitrateKibit = rawBitrateKbit / 1.024;

		 // kbit/s times seconds divided by 1000 gives megabits: 3 minutes at 1411.2 kbit/s is
		 // 1411.2 * 180 / 1000 = 254.016 Mbit, shown as 31.752 MB.
		 sizeMbit = rawBitrateKbit * duration * 60 / 1000;

		 sizeMibit = rawBitrateKibit * duration * 60 / 1024;

		 bandwidthGbit = rawBitrateKbit / Math.pow(1000,2);
		 bandwidthGibit = rawBitrateKibit / Math.pow(1024, 2);

		 // A 320 kbit/s bitrate against 1411.2 gives about 22.676 percent; a zero raw rate makes
		 // this double division yield Infinity or NaN rather than throw.
		 compressionPercent = bitrate/rawBitrateKbit * 100;
		 buildItems();



	}

}
