/*
 * Bootstrap toast container that takes its data from a new `ToastsService` instance.
 */
package za.co.seltavia.web.app;

import com.jwebmp.plugins.bootstrap.toasts.BSToasts;

import za.co.seltavia.web.ToastsService;

public class AppToasts
		extends BSToasts<AppToasts>
{
	public AppToasts()
	{
		super(new ToastsService());
	}
}
