// Stand-in for com.jwebmp.core.base.angular.client.services.interfaces: a data service; the web host calls getData or
// receiveData for a call that names it.
package com.jwebmp.core.base.angular.client.services.interfaces;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;

import java.util.ArrayList;
import java.util.List;

public interface INgDataService<J extends INgDataService<J>>
{
	DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response);

	default void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
	}

	default List<String> onInit()
	{
		return new ArrayList<>();
	}

	default String providedIn()
	{
		return "any";
	}

	default boolean buffer()
	{
		return false;
	}

	default int bufferTime()
	{
		return 0;
	}
}
