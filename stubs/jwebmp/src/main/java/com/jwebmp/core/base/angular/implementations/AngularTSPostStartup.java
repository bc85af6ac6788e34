// Stand-in for com.jwebmp.core.base.angular.implementations: whether the client app is built at start. This stand-in
// builds no client app, so the flag is only kept.
package com.jwebmp.core.base.angular.implementations;

public class AngularTSPostStartup
{
	public static boolean buildApp = true;
}
