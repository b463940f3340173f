/*
 * Derives a screen's physical width and height, pixel density, area, megapixel and subpixel
 * counts, diagonal angle, aspect ratio and pixel size from its pixel resolution and diagonal in
 * inches. onViewCreated sets the hints, making both pixel fields number-only, and adds the initial
 * rows. onCalculated parses the three inputs, computes every field and appends fourteen rows a to
 * n.
 */
package com.belledex.easy4me.calc;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.belledex.easy4me.Main.base.CalculationFragment;
import com.belledex.easy4me.Main.result.ResultRow;
import com.belledex.one.R;

public class ScreenCalculator extends CalculationFragment {

    private double horizontalPixels;
    private double verticalPixels;
    private double diagonalInches;

    private double widthCm;
    private double heightCm;
    private double dpi;
    private double areaCm2;
    private double megapixels;
    private double diagonalAngle;
    private double aspectRatio;
    private double pixelWidth;
    private double pixelArea;
    private double subpixelRgbMegapixels;
    private double subpixelPenTileMegapixels;

    private void addResultRows() {
        items.add(new ResultRow("a", text(R.string.Horizontale), "px", Double.toString(horizontalPixels), "a"));
        items.add(new ResultRow("b", text(R.string.Vertikale), "px", Double.toString(verticalPixels), "b"));
        items.add(new ResultRow("c", text(R.string.Diagonale), Character.toString('\"'), Double.toString(diagonalInches), "c"));
        items.add(new ResultRow("d", text(R.string.Breite), "cm", Double.toString(Math.round(widthCm * 1000) / 1000d), "sqrt(c\u00B2/(b\u00B2/(a\u00B2)+1))*2.54"));
        items.add(new ResultRow("e", text(R.string.Hoehe), "cm", Double.toString(Math.round(heightCm * 1000) / 1000d), "sqrt(c\u00B2/(a\u00B2/(b\u00B2)+1))*2.54"));
        items.add(new ResultRow("f", text(R.string.DPI), "dpi, ppi", Double.toString(Math.round(dpi * 1000) / 1000d), "a/d*2.54"));
        items.add(new ResultRow("g", text(R.string.Flaeche), "cm\u00B2", Double.toString(Math.round(areaCm2 * 1000) / 1000d), "d*e"));
        items.add(new ResultRow("h", text(R.string.MPixel), "Mpx", Double.toString(Math.round(megapixels * 1000) / 1000d), "a*b/1000000"));
        items.add(new ResultRow("i", text(R.string.Subpixel) + " (RGB-Matrix)", "Mpx", Double.toString(Math.round(subpixelRgbMegapixels * 1000) / 1000d), "h*3"));
        items.add(new ResultRow("j", text(R.string.Subpixel) + " (PenTile-Matrix)", "Mpx", Double.toString(Math.round(subpixelPenTileMegapixels * 1000) / 1000d), "h*2"));
        items.add(new ResultRow("k", text(R.string.Winkel) + " " + Character.toString('\u03B1'), "\u00B0", Double.toString(Math.round(diagonalAngle * 1000) / 1000d), "90-atan(a/b)"));
        items.add(new ResultRow("l", text(R.string.Seitenverhaeltnis), "/1", Double.toString(Math.round(aspectRatio * 1000) / 1000d), "a/b"));
        items.add(new ResultRow("m", text(R.string.Pixelbreite), Character.toString('\u03BC') + "m", Double.toString(Math.round(pixelWidth * 1000) / 1000d), "d/a*10000"));
        items.add(new ResultRow("n", text(R.string.Pixelflaeche), Character.toString('\u03BC') + "m\u00B2", Double.toString(Math.round(pixelArea * 1000) / 1000d), "m\u00B2"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addResultRows();

        title = "a";
        subtitle = "b";
        footer = "c";

        hint1 = text(R.string.Horizontale) + " [px]";
        input1.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint4 = text(R.string.Vertikale) + " [px]";
        input4.setInputType(InputType.TYPE_CLASS_NUMBER);
        hint7 = text(R.string.Diagonale) + " [" + Character.toString('\"') + "]";

        setupUnitSpinner();
    }

    @Override
    public void onCalculated() {
        readInputs();

        horizontalPixels = Double.parseDouble(value1);
        verticalPixels = Double.parseDouble(value4);
        diagonalInches = Double.parseDouble(value7);
        // This assumes square pixels, so the physical sides keep the pixel ratio: w² + h² = c²
        // with h = w·b/a gives w = sqrt(c²/((b/a)²+1)). For example, 1920 x 1080 at 5" gives 5² /
        // 1.3164 ≈ 18.99, sqrt ≈ 4.358 in, and 4.358 * 2.54 ≈ 11.069 cm.
        widthCm = Math.sqrt(diagonalInches * diagonalInches / (verticalPixels * verticalPixels / (horizontalPixels * horizontalPixels) + 1)) * 2.54;
        // This is the same formula with the two axes swapped. For 1920 x 1080 at 5" it gives about
        // 2.451 in, or 6.226 cm.
        heightCm = Math.sqrt(diagonalInches * diagonalInches / (horizontalPixels * horizontalPixels / (verticalPixels * verticalPixels) + 1)) * 2.54;

        // Dividing the width in cm by 2.54 gives inches, so this is pixels per inch, e.g. 1920 /
        // 4.358 ≈ 440.6.
        dpi = horizontalPixels / widthCm * 2.54;
        areaCm2 = widthCm * heightCm;
        megapixels = horizontalPixels * verticalPixels / 1000000;
        // This is the angle between the diagonal and the horizontal edge. For 1920 x 1080,
        // atan(1.778) ≈ 60.64°, which gives 29.36°.
        diagonalAngle = 90 - Math.toDegrees(Math.atan(horizontalPixels / verticalPixels));
        aspectRatio = horizontalPixels / verticalPixels;
        // The factor 10000 converts cm to µm. For example, 11.069 / 1920 * 10000 ≈ 57.65 µm.
        pixelWidth = widthCm / horizontalPixels * 10000;
        pixelArea = pixelWidth * pixelWidth;
        // These counts assume three subpixels per pixel for the RGB layout and two per pixel for
        // PenTile.
        subpixelRgbMegapixels = megapixels * 3;
        subpixelPenTileMegapixels = megapixels * 2;

        addResultRows();
    }
}
