// Stand-in for com.jwebmp.plugins.bootstrap.toasts: the data service toasts are sent through.
package com.jwebmp.plugins.bootstrap.toasts;

import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

public abstract class ToastDataService<J extends ToastDataService<J>>
		implements INgDataService<J>
{
}
