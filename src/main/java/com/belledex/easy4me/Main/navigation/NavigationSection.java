/*
 * A list header whose type picks the adapter's layout: 0 shows the title, 1 is a blank spacer
 * whose title goes unused.
 */
package com.belledex.easy4me.Main.navigation;

public class NavigationSection implements NavigationEntry
{
    private final String title;
    private final int type;

    public NavigationSection(String title, int type)
    {
        this.title = title;
        this.type = type;
    }

	@Override
    public boolean isSection()
    {
        return true;
    }
	
	public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }
}
