/*
 * Derives DDR chip and module names, memory and I/O clocks and per-channel and total bandwidth
 * from an effective clock in MHz, a channel count and a DDR generation picked in the unit spinner.
 * onViewCreated presets generation 4 and its clock formula so the first rows read as DDR4, fills
 * the spinner with four generation names and builds rows; onCalculated parses the inputs, maps the
 * spinner choice to a clock divisor and appends new rows. Clock values use integer math.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class MemoryBandwidthFragment extends CalculationFragment {

	private int clockMHz;

	private int channelCount;

	private int ddrGeneration;

	private int memoryClock;

	private int ioClock;

	private int moduleBandwidth;

	private String clockFormula;

	private double channelBandwidthGBs;

	private double totalBandwidthGBs;

	private void buildItems() {
		this.items.add(new ResultRow("a", getString(R.string.EffektiverTakt),  "MHz", Integer.toString(clockMHz), "a"));
		this.items.add(new ResultRow("b", getString(R.string.Channel) + " (" + getString(R.string.Anzahl)+")", "", Integer.toString(channelCount), "b"));
		this.items.add(new ResultRow("c", getString(R.string.Chip), "", "DDR" + ddrGeneration + "-" + Integer.toString(clockMHz), "a"));
		this.items.add(new ResultRow("d", getString(R.string.Modul), "", "PC" + ddrGeneration + "-" + Integer.toString(moduleBandwidth), "a*8"));
		this.items.add(new ResultRow("e",getString(R.string.Speichertakt), "MHz", Integer.toString(memoryClock), clockFormula));
		this.items.add(new ResultRow("f",getString(R.string.IOTakt), "MHz", Integer.toString(ioClock), "a/2"));
		this.items.add(new ResultRow("g", getString(R.string.Datenuebertragungsrate) + " (" + getString(R.string.Channel) + ")", "GB/s", Double.toString(channelBandwidthGBs), "a*8/1000"));
		this.items.add(new ResultRow("h", getString(R.string.Datenuebertragungsrate)  + " (" + getString(R.string.gesamt) + ")", "GB/s", Double.toString(totalBandwidthGBs), "g*b"));

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// These defaults serve only the first buildItems call; they agree with the DDR4 branch in
		// onCalculated.
		ddrGeneration=4;
		clockFormula = "a/8";
		buildItems();

		title = "a";
		subtitle = "b";
		hint1 = getString(R.string.EffektiverTakt)+ " [MHz]";
		hint4 = getString(R.string.Channel) + " (" + getString(R.string.Anzahl)+")";

		input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		input4.setInputType(InputType.TYPE_CLASS_NUMBER);

		units = new String[]{"DDR1","DDR2","DDR3","DDR4"};
		super.setupUnitSpinner();

	}



	@Override
	public void onCalculated() {
		this.readInputs();

		 clockMHz = Integer.parseInt(value1);
		 channelCount= Integer.parseInt(value4);

		// Four separate checks rather than else-if; a selectedUnit matching none of the strings in
		// units leaves ddrGeneration, memoryClock and clockFormula from the previous run.
		if (selectedUnit.equals("DDR1")) {
			ddrGeneration = 1;
			// Integer division truncates, so 333 MHz on DDR1 gives 166.
			memoryClock = clockMHz/2;
			clockFormula = "a/2";
		}

		 if (selectedUnit.equals("DDR2")) {
			ddrGeneration = 2;
			memoryClock = clockMHz/4;
			clockFormula ="a/4";
		}

		if (selectedUnit.equals("DDR3")) {
			ddrGeneration = 3;
			memoryClock = clockMHz/8;
			clockFormula = "a/8";
		}

		if (selectedUnit.equals("DDR4")) {
			ddrGeneration = 4;
			memoryClock = clockMHz/8;
			clockFormula = "a/8";
		}

		// For DDR4-3200: the module reads PC4-25600, memoryClock is 400, ioClock 1600, one channel
		// gives 25600 / 1000 = 25.6 GB/s and two channels give 51.2 GB/s.
		moduleBandwidth = clockMHz*8;

		 ioClock = clockMHz/2;

		 // The int product is cast before dividing, so the division by 1000 runs in double and
		 // keeps decimals.
		 channelBandwidthGBs = (double)(clockMHz*8) /1000;
		 totalBandwidthGBs = channelBandwidthGBs * channelCount;

		 buildItems();

		}

	}
