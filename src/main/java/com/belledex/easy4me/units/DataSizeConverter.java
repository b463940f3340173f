/*
 * Converts one data amount, typed in a chosen unit, into 34 decimal, binary and bit units and
 * shows each one as a result row. onViewCreated fixes the optional per-second suffix, builds the
 * first rows and fills the unit list. onCalculated later reads the input, normalizes it to bytes
 * by comparing labels, derives every other unit from bytes and appends fresh rows. The two suffix
 * fields are the state the methods share. Spinner labels, row labels and the labels matched in
 * onCalculated are all built from them, so they must agree.
 */
package com.belledex.easy4me.units;

import android.os.Bundle;
import android.view.View;
import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class DataSizeConverter extends CalculationFragment {

    /**
     * Raw number parsed from the input field, in whatever unit is selected; it is only read while
     * normalizing to bytes.
     */
    private double inputValue;
    /**
     * Common base of the conversion: onCalculated reduces every input unit to bytes first, then
     * derives all other fields from this value. Bit rows have no fields of their own and are shown
     * as the byte-based field times 8.
     */
    private double bytes;
    /**
     * Decimal units, each 1000 times the previous one; 2500000 bytes give 2500 here and 2.5 in
     * megabytes.
     */
    private double kilobytes;
    private double megabytes;
    private double gigabytes;
    private double terabytes;
    private double petabytes;
    private double exabytes;
    private double zettabytes;
    private double yottabytes;
    /**
     * Binary units, each 1024 times the previous one; 1048576 bytes give 1024 here and exactly 1
     * in mebibytes.
     */
    private double kibibytes;
    private double mebibytes;
    private double gibibytes;
    private double tebibytes;
    private double pebibytes;
    private double exbibytes;
    private double zebibytes;
    private double yobibytes;
    /**
     * Both suffixes stay empty for plain sizes and turn every label and symbol into a rate when
     * onViewCreated switches to per-second mode. onCalculated compares against labels rebuilt with
     * labelSuffix, so the value must not change between building the spinner list and calculating.
     */
    private String labelSuffix = "";
    private String symbolSuffix = "";


    /**
     * Appends one row per unit in the same order as the units array, with values taken from the
     * fields as they are now. Before any calculation all fields are still 0.0, so the first call
     * shows zeros. Each row gets a one-letter key, its label, its symbol, the value in
     * Double.toString form (1.0E9 for a billion, 1.0E-4 for small fractions) and a formula text
     * that names other rows by their keys.
     */
    private void addResultRows() {
        items.add(new ResultRow("a", label(R.string.Byte) + " (B)" + labelSuffix, "B" + symbolSuffix, Double.toString(bytes), "a"));
        items.add(new ResultRow("b", label(R.string.kB) + labelSuffix, "kB" + symbolSuffix, Double.toString(kilobytes), "1000*a"));
        items.add(new ResultRow("c", label(R.string.MB) + labelSuffix, "MB" + symbolSuffix, Double.toString(megabytes), "1000*b"));
        items.add(new ResultRow("d", label(R.string.GB) + labelSuffix, "GB" + symbolSuffix, Double.toString(gigabytes), "1000*c"));
        items.add(new ResultRow("e", label(R.string.TB) + labelSuffix, "TB" + symbolSuffix, Double.toString(terabytes), "1000*d"));
        items.add(new ResultRow("f", label(R.string.PB) + labelSuffix, "PB" + symbolSuffix, Double.toString(petabytes), "1000*e"));
        items.add(new ResultRow("g", label(R.string.EB) + labelSuffix, "EB" + symbolSuffix, Double.toString(exabytes), "1000*f"));
        items.add(new ResultRow("h", label(R.string.ZB) + labelSuffix, "ZB" + symbolSuffix, Double.toString(zettabytes), "1000*g"));
        items.add(new ResultRow("i", label(R.string.YB) + labelSuffix, "YB" + symbolSuffix, Double.toString(yottabytes), "1000*h"));
        items.add(new ResultRow("j", label(R.string.KiB) + labelSuffix, "KiB" + symbolSuffix, Double.toString(kibibytes), "1024*a"));
        items.add(new ResultRow("k", label(R.string.MiB) + labelSuffix, "MiB" + symbolSuffix, Double.toString(mebibytes), "1024*j"));
        items.add(new ResultRow("l", label(R.string.GiB) + labelSuffix, "GiB" + symbolSuffix, Double.toString(gibibytes), "1024*k"));
        items.add(new ResultRow("m", label(R.string.TiB) + labelSuffix, "TiB" + symbolSuffix, Double.toString(tebibytes), "1024*l"));
        items.add(new ResultRow("n", label(R.string.PiB) + labelSuffix, "PiB" + symbolSuffix, Double.toString(pebibytes), "1024*m"));
        items.add(new ResultRow("o", label(R.string.EiB) + labelSuffix, "EiB" + symbolSuffix, Double.toString(exbibytes), "1024*n"));
        items.add(new ResultRow("p", label(R.string.ZiB) + labelSuffix, "ZiB" + symbolSuffix, Double.toString(zebibytes), "1024*o"));
        items.add(new ResultRow("q", label(R.string.YiB) + labelSuffix, "YiB" + symbolSuffix, Double.toString(yobibytes), "1024*p"));
        // The 17 bit rows reuse the byte-based fields multiplied by 8 instead of storing bit
        // values, so 125 bytes show as 1000.0 in the kBit row.
        items.add(new ResultRow("r", "Bit" + labelSuffix, "B" + symbolSuffix, Double.toString(bytes * 8), "a*8"));
        items.add(new ResultRow("s", "kBit" + labelSuffix, "kB" + symbolSuffix, Double.toString(kilobytes * 8), "1000*a*8"));
        items.add(new ResultRow("t", "MBit" + labelSuffix, "MB" + symbolSuffix, Double.toString(megabytes * 8), "1000*b*8"));
        items.add(new ResultRow("u", "GBit" + labelSuffix, "GB" + symbolSuffix, Double.toString(gigabytes * 8), "1000*c*8"));
        items.add(new ResultRow("v", "TBit" + labelSuffix, "TB" + symbolSuffix, Double.toString(terabytes * 8), "1000*d*8"));
        items.add(new ResultRow("w", "PBit" + labelSuffix, "PB" + symbolSuffix, Double.toString(petabytes * 8), "1000*e*8"));
        items.add(new ResultRow("x", "EBit" + labelSuffix, "EB" + symbolSuffix, Double.toString(exabytes * 8), "1000*f*8"));
        items.add(new ResultRow("y", "ZBit" + labelSuffix, "ZB" + symbolSuffix, Double.toString(zettabytes * 8), "1000*g*8"));
        items.add(new ResultRow("z", "YBit" + labelSuffix, "YB" + symbolSuffix, Double.toString(yottabytes * 8), "1000*h*8"));
        items.add(new ResultRow("A", "KiBit" + labelSuffix, "KiB" + symbolSuffix, Double.toString(kibibytes * 8), "1024*a*8"));
        items.add(new ResultRow("B", "MiBit" + labelSuffix, "MiB" + symbolSuffix, Double.toString(mebibytes * 8), "1024*j*8"));
        items.add(new ResultRow("C", "GiBit" + labelSuffix, "GiB" + symbolSuffix, Double.toString(gibibytes * 8), "1024*k*8"));
        items.add(new ResultRow("D", "TiBit" + labelSuffix, "TiB" + symbolSuffix, Double.toString(tebibytes * 8), "1024*l*8"));
        items.add(new ResultRow("E", "PiBit" + labelSuffix, "PiB" + symbolSuffix, Double.toString(pebibytes * 8), "1024*m*8"));
        items.add(new ResultRow("F", "EiBit" + labelSuffix, "EiB" + symbolSuffix, Double.toString(exbibytes * 8), "1024*n*8"));
        items.add(new ResultRow("G", "ZiBit" + labelSuffix, "ZiB" + symbolSuffix, Double.toString(zebibytes * 8), "1024*o*8"));
        items.add(new ResultRow("H", "YiBit" + labelSuffix, "YiB" + symbolSuffix, Double.toString(yobibytes * 8), "1024*p*8"));
    }

    /**
     * The suffixes are set first because the rows added next and the spinner labels are both built
     * from them. Setting them later would leave the first rows and the spinner list without the
     * rate wording, while onCalculated would still compare against suffixed labels.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calculation 220 shows data rates instead of data sizes
        if (calcId == 220) {
            labelSuffix = " / s";
            symbolSuffix = "/s";
        }
        addResultRows();
        hint1 = "E1";
        title = "E1";

        // The 34 spinner entries are in the same order as the rows. onCalculated identifies the
        // chosen unit by comparing against these exact strings, so any edit here needs the
        // matching test there.
        units = new String[]{
                label(R.string.Byte) + " (B)" + labelSuffix,
                label(R.string.kB) + labelSuffix,
                label(R.string.MB) + labelSuffix,
                label(R.string.GB) + labelSuffix,
                label(R.string.TB) + labelSuffix,
                label(R.string.PB) + labelSuffix,
                label(R.string.EB) + labelSuffix,
                label(R.string.ZB) + labelSuffix,
                label(R.string.YB) + labelSuffix,
                label(R.string.KiB) + labelSuffix,
                label(R.string.MiB) + labelSuffix,
                label(R.string.GiB) + labelSuffix,
                label(R.string.TiB) + labelSuffix,
                label(R.string.PiB) + labelSuffix,
                label(R.string.EiB) + labelSuffix,
                label(R.string.ZiB) + labelSuffix,
                label(R.string.YiB) + labelSuffix,
                "Bit" + labelSuffix,
                "kBit" + labelSuffix,
                "MBit" + labelSuffix,
                "GBit" + labelSuffix,
                "TBit" + labelSuffix,
                "PBit" + labelSuffix,
                "EBit" + labelSuffix,
                "ZBit" + labelSuffix,
                "YBit" + labelSuffix,
                "KiBit" + labelSuffix,
                "MiBit" + labelSuffix,
                "GiBit" + labelSuffix,
                "TiBit" + labelSuffix,
                "PiBit" + labelSuffix,
                "EiBit" + labelSuffix,
                "ZiBit" + labelSuffix,
                "YiBit" + labelSuffix,
        };
        setupUnitSpinner();

    }


    /**
     * Runs each calculation: the input is parsed, reduced to bytes and spread to every decimal and
     * binary field, and then new rows are appended.
     */
    @Override
    public void onCalculated() {
        readInputs();

        // Double.parseDouble throws NumberFormatException for text that is not a number. It
        // accepts forms such as 1e3, NaN and Infinity, which then pass into every derived field.
        inputValue = Double.parseDouble(value1);

        // Normalize the input to bytes; every other unit is derived from that
        bytes = inputValue;
        // The tests are independent ifs, not an else-if chain, so every one is checked and a label
        // matching more than one test would be decided by the later assignment. If none matches,
        // bytes keeps the raw input from the default above and the value is treated as bytes.
        if (selectedUnit.equals(label(R.string.Byte) + " (B)" + labelSuffix)) {
            bytes = inputValue;
        }
        if (selectedUnit.equals(label(R.string.kB) + labelSuffix)) {
            bytes = inputValue * 1000;
        }
        if (selectedUnit.equals(label(R.string.MB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 2);
        }
        if (selectedUnit.equals(label(R.string.GB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 3);
        }
        if (selectedUnit.equals(label(R.string.TB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 4);
        }
        if (selectedUnit.equals(label(R.string.PB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 5);
        }
        if (selectedUnit.equals(label(R.string.EB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 6);
        }
        if (selectedUnit.equals(label(R.string.ZB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 7);
        }
        if (selectedUnit.equals(label(R.string.YB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 8);
        }
        if (selectedUnit.equals(label(R.string.KiB)+labelSuffix)) {
            bytes = inputValue * 1024;
        }
        if (selectedUnit.equals(label(R.string.MiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 2);
        }
        if (selectedUnit.equals(label(R.string.GiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 3);
        }
        if (selectedUnit.equals(label(R.string.TiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 4);
        }
        if (selectedUnit.equals(label(R.string.PiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 5);
        }
        if (selectedUnit.equals(label(R.string.EiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 6);
        }
        if (selectedUnit.equals(label(R.string.ZiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 7);
        }
        if (selectedUnit.equals(label(R.string.YiB)+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 8);
        }
        // Bits divide by 8: 16 Bit become 2 bytes.
        if (selectedUnit.equals("Bit"+labelSuffix)) {
            bytes = inputValue / 8;
        }
        // 125 is 1000 / 8 written out, so 1 kBit becomes 125 bytes. The larger bit units use the
        // power-then-divide-by-8 form for the same result.
        if (selectedUnit.equals("kBit"+labelSuffix)) {
            bytes = inputValue * 125;
        }
        if (selectedUnit.equals("MBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 2) / 8;
        }
        if (selectedUnit.equals("GBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 3) / 8;
        }
        if (selectedUnit.equals("TBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 4) / 8;
        }
        if (selectedUnit.equals("PBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 5) / 8;
        }
        if (selectedUnit.equals("EBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 6) / 8;
        }
        if (selectedUnit.equals("ZBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 7) / 8;
        }
        if (selectedUnit.equals("YBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1000, 8) / 8;
        }
        // 128 is 1024 / 8, so 1 KiBit becomes 128 bytes.
        if (selectedUnit.equals("KiBit"+labelSuffix)) {
            bytes = inputValue * 128;
        }
        if (selectedUnit.equals("MiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 2) / 8;
        }
        if (selectedUnit.equals("GiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 3) / 8;
        }
        if (selectedUnit.equals("TiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 4) / 8;
        }
        if (selectedUnit.equals("PiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 5) / 8;
        }
        if (selectedUnit.equals("EiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 6) / 8;
        }
        if (selectedUnit.equals("ZiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 7) / 8;
        }
        if (selectedUnit.equals("YiBit"+labelSuffix)) {
            bytes = inputValue * Math.pow(1024, 8) / 8;
        }


        // Each decimal unit divides the previous one by 1000: 3e12 bytes give 3e9 kB, 3e6 MB, 3000
        // GB and 3 TB.
        kilobytes = bytes / 1000;
        megabytes = kilobytes / 1000;
        gigabytes = megabytes / 1000;
        terabytes = gigabytes / 1000;
        petabytes = terabytes / 1000;
        exabytes = petabytes / 1000;
        zettabytes = exabytes / 1000;
        yottabytes = zettabytes / 1000;
        // The binary chain starts again from bytes, not from kilobytes, so it never mixes 1000 and
        // 1024. 1073741824 bytes give 1048576 KiB, 1024 MiB and 1 GiB.
        kibibytes = bytes / 1024;
        mebibytes = kibibytes / 1024;
        gibibytes = mebibytes / 1024;
        tebibytes = gibibytes / 1024;
        pebibytes = tebibytes / 1024;
        exbibytes = pebibytes / 1024;
        zebibytes = exbibytes / 1024;
        yobibytes = zebibytes / 1024;

        // Rows are appended only after every field is updated, so each new row reflects this one
        // input.
        addResultRows();
    }

}
