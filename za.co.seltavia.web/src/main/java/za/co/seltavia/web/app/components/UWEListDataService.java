package za.co.seltavia.web.app.components;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.EventBusService;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Objects;
import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * Base for list services. getData fills farmId, packingShedId, packingSessionId and serverMessage
 * before list runs, so subclasses can read them. These fields are overwritten on every call.
 */
@NgComponentReference(EventBusService.class)
public abstract class UWEListDataService<J extends UWEListDataService<J>>
		implements INgDataService<J>, IUWESystem
{

	protected String farmId;
	protected String packingShedId;
	protected String packingSessionId;

	protected UWEServerMessage serverMessage;
	@Inject
	@Named("RedirectUpdate")
	private QueuePublisher redirectUpdatePublisher;

	/**
	 * Request for data for the current grid
	 *
	 * @param ajaxCall
	 * 		The ajax call to secure data, secure paramaters against the session
	 * @param ajaxResponse
	 * 		The data to push back to the client
	 *
	 * @return The dataset that should be bound to the grid
	 */
	public abstract DynamicData list(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse);

	/**
	 * The default routing suffix for when no results are available
	 *
	 * @return
	 */
	public abstract String defaultRouteNoSelection();

	/**
	 * Gets a list of data. Resolves the farm, packing shed and packing session ids from the
	 * parameters, local storage or system defaults before delegating to {@link #list}
	 *
	 * @param ajaxCall
	 * @param ajaxResponse
	 *
	 * @return The dataset returned by {@link #list}
	 */
	@Override
	public DynamicData getData(AjaxCall<?> ajaxCall, AjaxResponse<?> ajaxResponse)
	{
		// A fresh message is made on each call, so ids from an earlier request do not carry over.
		serverMessage = new UWEServerMessage();

		// The stored value is parsed with UUID.fromString, which throws on text that is not a
		// UUID.
		if (ajaxCall.getLocalStorage().containsKey("jwamsmk"))
		{
			serverMessage.setLocalStorageKey(UUID.fromString(ajaxCall.getLocalStorage().get("jwamsmk")));
		}
		//get criteria farm id as the master criteria
		farmId = ajaxCall.getParameters()
		                          .get("farmId");
		// The farm is looked up in this order: request parameter, then viewFarmId, then farmId in
		// local storage, then the system farm.
		if (Strings.isNullOrEmpty(farmId))
		{
			if (ajaxCall.getLocalStorage()
			            .get("viewFarmId") != null)
			{
				farmId = ajaxCall.getLocalStorage()
				                          .get("viewFarmId");
			}
			else if (ajaxCall.getLocalStorage()
			                 .get("farmId") != null)
			{
				farmId = ajaxCall.getLocalStorage()
				                          .get("farmId");
			}
			else
			{

				if (farmId == null)
				{
					farmId = Objects.toString(getSystemFarmId(), null);
				}

				// When no farm is found anywhere, a redirect to defaultRouteNoSelection is
				// published. The route is quoted as a literal, and an existing pathRoute is kept.
				// list still runs afterwards.
				if (farmId == null)
				{
					UWEServerMessage webSocketMessage = UWEFormDataService.getWebSocketMessage(ajaxCall);
					webSocketMessage.getData()
					                .putIfAbsent("pathRoute", "'" + defaultRouteNoSelection() + "'");
					redirectUpdatePublisher.publish(UWEFormDataService.getWebSocketMessageString(webSocketMessage));
				}
			}
		}

		// The resolved farm is written back as viewFarmId, so the next call finds it without the
		// parameter.
		if (!Strings.isNullOrEmpty(farmId))
		{
			serverMessage.setFarmId(UUID.fromString(farmId));
			ajaxResponse.getLocalStorage()
			            .put("viewFarmId", farmId);
		}

		packingShedId = ajaxCall.getParameters()
		                                 .get("packingShedId");
		// The shed is looked up in this order: parameter, viewPackingShedId, packingShedId, then
		// the system default. Unlike the farm, there is no redirect.
		if (Strings.isNullOrEmpty(packingShedId))
		{
			if (ajaxCall.getLocalStorage()
			            .get("viewPackingShedId") != null)
			{
				packingShedId = ajaxCall.getLocalStorage()
				                                 .get("viewPackingShedId");
			}
			else if (ajaxCall.getLocalStorage()
			                 .get("packingShedId") != null)
			{
				packingShedId = ajaxCall.getLocalStorage()
				                                 .get("packingShedId");
			}
			else
			{
				// Objects.toString keeps a missing system shed as null, so no shed id is set then.
				packingShedId = Objects.toString(getSystemPackingShedId(), null);
			}
		}
		if (!Strings.isNullOrEmpty(packingShedId))
		{

			serverMessage.setPackshedId(UUID.fromString(packingShedId));
			ajaxResponse.getLocalStorage()
			            .put("viewPackingShedId", packingShedId);
		}

		packingSessionId = ajaxCall.getParameters()
		                                    .get("packingSessionId");
		// For the session, only viewPackingSessionId is read from local storage before falling
		// back to the system session.
		if (Strings.isNullOrEmpty(packingSessionId))
		{
			packingSessionId = ajaxCall.getLocalStorage()
			                                    .get("viewPackingSessionId");
			if (packingSessionId == null)
			{
				packingSessionId = Objects.toString(getSystemPackingSessionId(), null);
			}
		}
		if (!Strings.isNullOrEmpty(packingSessionId))
		{
			serverMessage.setPackingSessionId(UUID.fromString(packingSessionId));
			ajaxResponse.getLocalStorage()
			            .put("viewPackingSessionId", packingSessionId);
		}

		// list runs only after all three ids are resolved and stored back to local storage.
		return list(ajaxCall, ajaxResponse);
	}
}
