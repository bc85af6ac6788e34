// Stand-in for com.jwebmp.plugins.bootstrap: a popover placement.
package com.jwebmp.plugins.bootstrap;

public enum BSPlacements
{
	bottom
}
