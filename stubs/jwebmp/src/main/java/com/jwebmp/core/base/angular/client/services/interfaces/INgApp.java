// Stand-in for com.jwebmp.core.base.angular.client.services.interfaces: the application.
package com.jwebmp.core.base.angular.client.services.interfaces;

public interface INgApp
{
}
