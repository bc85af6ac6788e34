/*
 * Select-list counterpart of GradersListDataService: list publishes the inherited server message
 * to the GradersSelectListDataFetch queue when farm and packing shed ids are both set, and
 * receiveData has an empty body.
 */
package za.co.seltavia.web.partials.graders;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.app.components.UWEListDataService;

@NgDataService(value = "GradersSelectListWebUpdates", fetchOnCreate = false)
@NgComponentReference(GraderDataType.class)
public class GradersSelectListDataService
		extends UWEListDataService<GradersSelectListDataService>
		implements INgDataService<GradersSelectListDataService>
{
	@Inject
	@Named("GradersSelectListDataFetch")
	private QueuePublisher gradersSelectListDataFetch;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Same guard as the graders list service, but no serverId is copied into the message
		// before it is published.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			gradersSelectListDataFetch.publish(writeValueAsString(serverMessage));
		}
		// Returns no data directly; the publish above is the method's only effect.
		return null;
	}

	/**
	 * Receives the graders list. Ignored.
	 *
	 * @param call
	 * 		The call details
	 * @param response
	 * 		The data read from the call
	 */
	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
	}

	/**
	 * Returns root, the value Angular's providedIn setting uses for a single application-wide
	 * service instance.
	 */
	public String providedIn()
	{
		return "root";
	}

	@Override
	public String defaultRouteNoSelection()
	{
		// Returns an empty route, whereas the graders list service returns /graders.
		return "";
	}
}
