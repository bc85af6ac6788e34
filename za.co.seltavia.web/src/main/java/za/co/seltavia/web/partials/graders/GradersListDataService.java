/*
 * Handles a graders list request by publishing a fetch message to a queue rather than returning
 * rows, and only when both a farm id and a packing shed id are set.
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
import za.co.pelbeto.config.IUWESystem;

@NgDataService(value = "GradersListWebUpdates", fetchOnCreate = false)
@NgComponentReference(GraderDataType.class)
public class GradersListDataService
		extends UWEListDataService<GradersListDataService>
		implements INgDataService<GradersListDataService>, IUWESystem
{
	/**
	 * Publisher injected under the name GradersListDataFetch; list is the only code here that uses
	 * it.
	 */
	@Inject
	@Named("GradersListDataFetch")
	private QueuePublisher gradersListDataFetch;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Both inherited ids must be non-empty; if either is null or empty, nothing is published
		// and the method still returns null.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			// Copies the caller's serverId parameter into the data map of the inherited message
			// before it is serialized, so the published text carries that value.
			serverMessage.getData()
			             .put("serverId", call.getParameters()
			                                  .get("serverId"));
			gradersListDataFetch.publish(writeValueAsString(serverMessage));
		}

		// No rows come back from this call; the method's only effect is the publish above.
		return null;
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "/graders";
	}
}
