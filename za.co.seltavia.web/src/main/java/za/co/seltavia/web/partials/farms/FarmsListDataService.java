/*
 * Answers the farms table's data request by publishing a fetch message to a RabbitMQ queue instead
 * of returning data. The message carries the request context id as its socket id and a UUID read
 * from browser local storage.
 */
package za.co.seltavia.web.partials.farms;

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

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("FarmListWebUpdates")
@NgComponentReference(value = FarmListDataType.class)
public class FarmsListDataService
		implements INgDataService<FarmsListDataService>,
		           IUWESystem

{
	@Inject
	@Named("FarmListDataFetch")
	private QueuePublisher farmListDataFetch;

	@Inject
	private CallScopeProperties properties;

	/**
	 * Triggers the farms list data service. Getting the announce message ready for RabbitMQ messaging
	 */
	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		try
		{
			// A missing RequestContextId property or jwamsmk local-storage entry throws
			// NullPointerException here, and a present but malformed key throws
			// IllegalArgumentException from UUID.fromString.
			UWEServerMessage msg = new UWEServerMessage()
					                       .setSocketId(properties.getProperties().get("RequestContextId").toString())
					                       .setLocalStorageKey(UUID.fromString(call.getLocalStorage().get("jwamsmk")));
			// Nothing is published if building the message threw.
			farmListDataFetch.publish(writeValueAsString(msg));
		}
		catch (NullPointerException npe)
		{
			return null;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		// Every path returns null, so the farm list never comes back through this call.
		return null;
	}
}
