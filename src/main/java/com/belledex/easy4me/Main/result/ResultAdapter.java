/*
 * Renders one calculation result per row: a colored letter badge, the variable name, the value,
 * the unit and the formula. Formatting settings are read from the "options" and default
 * preferences on every getView, so a change shows on the next redraw without a new adapter. The
 * value text is rounded, given a decimal comma and stripped of a trailing zero, except for the few
 * operation ids that keep raw values. Operation 79 also reformats the name.
 */
package com.belledex.easy4me.Main.result;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belledex.one.R;

import java.util.List;

public class ResultAdapter extends ArrayAdapter<ResultRow> {

    private final SharedPreferences prefs = getContext().getSharedPreferences("options", Context.MODE_PRIVATE);
    private final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    private int theme;
    private Boolean roundToInteger;
    private int decimalPlaces;
    private Boolean useComma;
    private List<ResultRow> items;
    /**
     * Color resource used both for the badge fill and for the name text.
     */
    private int colorRes;
    private GradientDrawable circleBackground;
    private int operationId;

    public ResultAdapter(Context context, int colorRes, int operationId, List<ResultRow> items) {
        super(context, colorRes, items);
        this.colorRes = colorRes;
        this.items = items;
        this.operationId = operationId;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Defaults when unset: theme 4, integer rounding on, 0 decimal places (no rounding) and
        // comma off.
        theme = prefs.getInt("theme", 4);
        roundToInteger = defaultPrefs.getBoolean("toInt", true);
        decimalPlaces = prefs.getInt("Nachkommastellen", 0);
        useComma = defaultPrefs.getBoolean("komma", false);
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.ergebnislistview, null);
        }
        ResultRow currentItem = items.get(position);

        TextView letter = rowView.findViewById(R.id.ErgebnisBuchstabe);
        letter.setText(currentItem.getLetter());
        // setSelected(true) lets a marquee-ellipsized TextView scroll; the name and formula are
        // handled the same way.
        letter.setSelected(true);
        letter.setBackgroundResource(R.drawable.circle);
        circleBackground = (GradientDrawable) letter.getBackground();
        circleBackground.setColor(letter.getResources().getColor(colorRes));
        // A stroke width of 0 leaves the circle without an outline.
        circleBackground.setStroke(0, 0, 0, 0);

        TextView name = rowView.findViewById(R.id.Variabelname);
        String nameString = currentItem.getVariableName();
        name.setSelected(true);
        name.setTextColor(name.getResources().getColor(colorRes));
        TextView unit = rowView.findViewById(R.id.Einheit);
        unit.setText(currentItem.getUnit());
        TextView valueView = rowView.findViewById(R.id.Variabelwert);
        String value = currentItem.getValue();
        // Bei diesen Rechnungen den Wert unverändert anzeigen
        switch (operationId) {
            // These four operation ids skip all formatting, including the comma and the removal of
            // a trailing zero.
            case 224:
            case 53:
            case 229:
            case 78:
                break;
            default:
                // Rounding applies only to values containing '.', for example "3.14159" with 2
                // places: round(314.159) / 100 = "3.14". A value that fails to parse stays as it
                // was. An exponent form of Double.toString, such as "1.0E-4", is written out plainly.
                if (decimalPlaces != 0) {
                    if (value.contains(".")) {
                        try {
                            double rounded = Math.round(Double.parseDouble(value) * Math.pow(10, decimalPlaces)) / Math.pow(10, decimalPlaces);
                            value = Double.toString(rounded);
                            if (value.contains("E"))
                                value = java.math.BigDecimal.valueOf(rounded).stripTrailingZeros().toPlainString();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The comma is swapped in for every value, rounded or not.
                if (useComma) {
                    value = value.replace(".", ",");
                }
                // With the setting on, a whole number loses its zero decimal: "5.0", or "5,0" with
                // the comma, becomes "5". Rounding "2.999" to 2 places gives "3.0" and then "3".
                if ((value.endsWith(".0") || (value.endsWith(",0") && useComma)) && roundToInteger && operationId != 224) {
                    value = value.replace(".0", "").replace(",0", "");
                }
                // For operation 79 the name itself holds a number before "/7)", and it gets the
                // same trailing-zero and comma treatment as the value.
                if (nameString.endsWith(".0/7)") && roundToInteger && operationId == 79)
                    nameString = nameString.replace(".0/7)", "/7)");
                if (operationId == 79) {
                    if (useComma) {
                        try {
                            nameString = nameString.replace(".", ",");
                        } catch (Exception ignored) {
                        }
                    }
                }
        }
        name.setText(nameString);
        valueView.setText(value);
        TextView formula = rowView.findViewById(R.id.ErgebnisFormel);
        formula.setText(currentItem.getFormula());
        formula.setSelected(true);
        // Themes 3 and 7 add a black shadow with radius 2, offset 2 px right and down, to every
        // text except the letter.
        if (theme == 7 || theme == 3) {
            name.setShadowLayer(2, 2, 2, Color.BLACK);
            unit.setShadowLayer(2, 2, 2, Color.BLACK);
            valueView.setShadowLayer(2, 2, 2, Color.BLACK);
            formula.setShadowLayer(2, 2, 2, Color.BLACK);
        }
        // The tag uses the unmodified variable name plus the position, so "x" at position 3 gives
        // "x3".
        rowView.setTag(currentItem.getVariableName() + Integer.toString(position));

        return rowView;
    }
}
