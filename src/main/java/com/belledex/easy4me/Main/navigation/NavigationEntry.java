/*
 * Common row type; isSection tells the adapter which layout to build.
 */
package com.belledex.easy4me.Main.navigation;

public interface NavigationEntry
{
	public boolean isSection();
}
