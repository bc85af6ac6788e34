// Stand-in for com.jwebmp.plugins.fontawesome5pro: the licence key the icon set is loaded with.
package com.jwebmp.plugins.fontawesome5pro;

public class FontAwesome5ProPageConfigurator
{
	private static String proKey;

	public static void setProKey(String proKey)
	{
		FontAwesome5ProPageConfigurator.proKey = proKey;
	}
}
