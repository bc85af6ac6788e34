// Stand-in for com.jwebmp.core.base.angular.client.services.interfaces: names a data service for the screens.
package com.jwebmp.core.base.angular.client.services.interfaces;

import java.util.ArrayList;
import java.util.List;

public interface INgServiceProvider<J extends INgServiceProvider<J>>
{
	default List<String> methods()
	{
		return new ArrayList<>();
	}

	default String providedIn()
	{
		return "any";
	}
}
