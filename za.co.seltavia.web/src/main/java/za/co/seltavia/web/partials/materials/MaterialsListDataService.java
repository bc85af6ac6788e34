/*
 * Serves the MaterialsListWebUpdates data request by working out which farm to list and queueing a
 * fetch instead of answering inline. The farm id comes from the farmId parameter. If that is
 * empty, it comes from local storage, trying viewFarmId and then selectedFarmId. With no farm
 * found, it publishes a redirect to /farms and sends no fetch. getData always returns null; the
 * fetch message carries the socket id and farm id.
 */
package za.co.seltavia.web.partials.materials;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.farms.FarmDataType;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "MaterialsListWebUpdates",
        fetchOnCreate = false)
@NgComponentReference(FarmDataType.class)
public class MaterialsListDataService implements INgDataService<MaterialsListDataService>, IUWESystem
{
	@Inject
	private CallScopeProperties properties;

	@Inject
	@Named("RedirectUpdate")
	private QueuePublisher redirectUpdatePublisher;

	@Inject
	@Named("MaterialsListDataFetch")
	private QueuePublisher materialsListDataFetchPublisher;

	@SuppressWarnings("unchecked")
	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The call-scope properties must hold RequestContextId; toString is called on the lookup
		// result directly.
		UWEServerMessage message = new UWEServerMessage().setSocketId(
				properties.getProperties()
				          .get("RequestContextId")
				          .toString());
		if (call.getLocalStorage()
		        .containsKey("jwamsmk"))
		{
			// UUID.fromString throws if the stored value is not a valid UUID string.
			message.setLocalStorageKey(UUID.fromString(call.getLocalStorage()
			                                                        .get("jwamsmk")));
		}

		String param = call.getParameters()
		                            .get("farmId");
		// An empty parameter counts as absent, the same as a missing one.
		if (Strings.isNullOrEmpty(param))
		{
			if (call.getLocalStorage()
			        .get("viewFarmId") != null)
			{
				param = call.getLocalStorage()
				                     .get("viewFarmId");
			}
			else if (call.getLocalStorage()
			             .get("selectedFarmId") != null)
			{
				param = call.getLocalStorage()
				                     .get("selectedFarmId");
			}
			else
			{
				UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(call);
				webSocketMessage.getData()
				                .putIfAbsent("pathRoute", "/farms");
				String webSocketMessageString = UWEFormDataService.getWebSocketMessageString(webSocketMessage);
				redirectUpdatePublisher.publish(webSocketMessageString);
			}
		}
		else
		{
			// An explicit parameter is saved as viewFarmId, so later calls without farmId resolve
			// to the same farm.
			response.getLocalStorage()
			        .put("viewFarmId", param);
		}

		if (!Strings.isNullOrEmpty(param))
		{
			// A malformed farm id throws here, before anything is published.
			message.setFarmId(UUID.fromString(param));

			materialsListDataFetchPublisher.publish(writeValueAsString(message));
		}
		return null;
	}

}
