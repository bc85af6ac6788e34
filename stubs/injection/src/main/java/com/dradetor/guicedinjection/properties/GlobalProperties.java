// Stand-in for com.dradetor.guicedinjection: settings from a system property, else the environment.
package com.dradetor.guicedinjection.properties;

public class GlobalProperties
{
	public static String getSystemPropertyOrEnvironment(String name, String defaultValue)
	{
		String value = System.getProperty(name);
		if (value == null)
		{
			value = System.getenv(name);
		}
		return value == null ? defaultValue : value;
	}
}
