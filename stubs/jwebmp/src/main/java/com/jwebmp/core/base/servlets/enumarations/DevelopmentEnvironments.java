// Stand-in for com.jwebmp.core.base.servlets.enumarations: the environment the application runs in.
package com.jwebmp.core.base.servlets.enumarations;

public enum DevelopmentEnvironments
{
	Development,
	Production
}
