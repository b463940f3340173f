/*
 * Turns a list of NavigationEntry objects into navigation rows: a section becomes a title row
 * (type 0) or a blank spacer (type 1) with click handling removed, and an item becomes a label
 * with a tinted icon. getView reads the theme from the "options" preferences on each call and
 * inflates a new layout for every non-null entry instead of reusing convertView. The color field
 * is a colour resource id, resolved through the context's resources.
 */
package com.belledex.easy4me.Main.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belledex.one.R;

import java.util.ArrayList;

public class NavigationAdapter extends ArrayAdapter<NavigationEntry>
{
	private Context context;
	private ArrayList<NavigationEntry> items;
    public int theme;
	private LayoutInflater inflater;
    public int color;
	SharedPreferences prefs;

    public NavigationAdapter(Context context, ArrayList<NavigationEntry> items, int color)
    {
        super(context, 0, items);

        this.context = context;
        this.items = items;
        this.color = color;
        this.inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }


    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Read on every bind, so a changed theme shows up as rows are redrawn; 4 is used when none
        // is stored.
        prefs = getContext().getSharedPreferences("options", Context.MODE_PRIVATE);
        theme = prefs.getInt("theme", 4);

        View v = convertView;
        NavigationEntry entry = items.get(position);
        
        if (entry != null)
        {
        	if(entry.isSection())
        	{
        		NavigationSection sectionEntry = (NavigationSection) entry;
        		
        		if (sectionEntry.getType() == 0)
        		{
	                v = inflater.inflate(R.layout.navigationsection, null);
	                
	                TextView text = v.findViewById(R.id.SideText);
	
	                            text.setText(sectionEntry.getTitle());
	                            text.setTextColor(context.getResources().getColor(color));
	            }
        		else if(sectionEntry.getType() == 1)
        		{
        			v = inflater.inflate(R.layout.space, null);
        		}
                // Clearing the listeners and long-click keeps section rows from reacting to
                // presses.
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
            }
        	else
        	{
        		NavigationItem item = (NavigationItem) entry;
        		
        		v = inflater.inflate(R.layout.navigationitem, null);

                TextView text = v.findViewById(R.id.SideText);
        		
        		text.setText(item.label);
                // Themes 1 and 5 force a black label; other themes keep the layout's text colour.
                if (theme == 1 || theme == 5)
                    text.setTextColor(Color.BLACK);
        		
        		TextView icon = v.findViewById(R.id.SideIcon);

                final Drawable drawable = item.icon;

                // The filter is set on the item's own Drawable object, so the tint stays on it
                // after this row; SRC_ATOP colours only its opaque pixels.
                drawable.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        		
        		// setBackground exists from API 16; older versions use setBackgroundDrawable.
        		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        	    {
                    icon.setBackground(drawable);
                }
                else
                {
                    icon.setBackgroundDrawable(drawable);
                }
        	}
        }
        return v;
    }
}
