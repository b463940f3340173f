/*
 * A clickable navigation row holding an icon, a label and an id; isSection is false, so the
 * adapter draws it as an item with a tinted icon.
 */
package com.belledex.easy4me.Main.navigation;

import android.graphics.drawable.Drawable;

public class NavigationItem implements NavigationEntry
{
	        
	public final Drawable icon;
    public final String label;
    public final int id;
	        
	    public NavigationItem(Drawable icon, String label, int id)
        {
	        this.label = label;
	        this.icon = icon;
	        this.id = id;
        }
	    	    
	    @Override
         public boolean isSection()
        {
	        return false;
	    }
	}
