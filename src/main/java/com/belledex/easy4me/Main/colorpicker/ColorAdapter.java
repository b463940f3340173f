/*
 * Draws one swatch row per ColorItem. The row's background takes the item's color and a lighter
 * outline chosen by the same list position, and a check mark shows on the row that matches the
 * saved choice.
 */
package com.belledex.easy4me.Main.colorpicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belledex.easy4me.Main.util.ColorUtils;
import com.belledex.one.R;

import java.util.List;

public class ColorAdapter extends ArrayAdapter<ColorItem> {

    /**
     * Field initialisers run after the super constructor, so getContext already returns the
     * adapter's context here.
     */
    private final SharedPreferences prefs = getContext().getSharedPreferences("options", Context.MODE_PRIVATE);
    private List<ColorItem> items;
    private GradientDrawable swatchBackground;
    private TextView swatchView;
    private TextView checkView;
    private float density;

    public ColorAdapter(Context context, int resource, List<ColorItem> items) {
        super(context, resource, items);
        this.items = items;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        density = getContext().getResources().getDisplayMetrics().density;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.coloritem, null);
        }
        ColorItem currentItem = items.get(position);

        swatchView = rowView.findViewById(R.id.colorTV1);
        checkView = rowView.findViewById(R.id.colorTV2);

        // mutate gives this view its own drawable state, so recoloring it does not recolor other
        // views built from the same resource.
        swatchBackground = (GradientDrawable) swatchView.getBackground().mutate();
        swatchBackground.setColor(currentItem.getColor());
        // Converts 3 dp to pixels and rounds the result: at density 2.0 this gives 6.5, which the
        // cast turns into 6.
        swatchBackground.setStroke((int)(3 * density + 0.5f), ColorUtils.getColor300(getContext(), position));

        // The saved index is compared with the row's position, so the rows must sit in palette
        // order 0 to 15.
        if (ColorUtils.getSavedIndex(prefs, currentItem.getIndex()) == position) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }

        return rowView;
    }

}
