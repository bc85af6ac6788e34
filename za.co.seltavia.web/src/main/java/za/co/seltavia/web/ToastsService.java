/*
 * Angular data service named 'toasts-service' that backs the Bootstrap toasts. Its `getData`
 * returns an empty `DynamicData`, so no initial toast payload is sent.
 */
package za.co.seltavia.web;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastDataService;

@NgDataService(value = "toasts-service")
public class ToastsService
		extends ToastDataService<ToastsService>
{
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		return new DynamicData();
	}
}
