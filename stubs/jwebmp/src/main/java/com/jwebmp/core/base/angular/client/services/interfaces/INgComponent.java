// Stand-in for com.jwebmp.core.base.angular.client.services.interfaces: a screen or component; the lists hold the
// client-side script lines it declares, which this stand-in keeps but does not run.
package com.jwebmp.core.base.angular.client.services.interfaces;

import java.util.ArrayList;
import java.util.List;

public interface INgComponent<J extends INgComponent<J>>
{
	default List<String> afterViewInit()
	{
		return new ArrayList<>();
	}

	default List<String> globalFields()
	{
		return new ArrayList<>();
	}

	default List<String> methods()
	{
		return new ArrayList<>();
	}

	default List<String> styleUrls()
	{
		return new ArrayList<>();
	}

	default List<String> styles()
	{
		return new ArrayList<>();
	}
}
