/*
 * Turns an incoming AjaxCall into a UWEServerMessage and serialises such messages to JSON.
 * getWebSocketMessage copies the call's data map and reads view ids from local storage and
 * parameters as UUIDs. It takes the socket id from the call-scope properties, attaches the storage
 * maps and the url, and fills any farm, packing shed or packing session id that is still missing
 * with the system default.
 */
package za.co.seltavia.web.partials;

import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public abstract class UWEFormDataService<J extends UWEFormDataService<J>>
		implements INgDataService<J>, IUWESystem {


	public static UWEServerMessage getWebSocketMessage(AjaxCall<?> call) {
		Map data = (Map) call.getUnknownFields().get("data");
		UWEServerMessage serverMessage = new UWEServerMessage();
		serverMessage.setData(data);

		Map<String, String> localStorage = call.getLocalStorage();
		// Iterating over a copy of the keys lets matching entries be removed from the map inside
		// the loop. Keys starting with DataTables_ therefore never reach the message.
		TreeSet<String> keys = new TreeSet<>(localStorage.keySet());
		for (String key : keys)
		{
			if (key.startsWith("DataTables_"))
			{
				localStorage.remove(key);
			}
		}
		// Empty local storage ids are skipped. For every id, a value that is not a UUID makes
		// UUID.fromString throw IllegalArgumentException.
		if (!Strings.isNullOrEmpty(localStorage.get("jwamsmk")))
		{
			serverMessage.setLocalStorageKey(UUID.fromString(localStorage.get("jwamsmk")));
		}
		// This needs a RequestContextId call-scope property; without one, calling toString on the
		// missing value throws.
		serverMessage.setSocketId(IGuiceContext.get(CallScopeProperties.class)
		                               .getProperties()
		                               .get("RequestContextId")
		                               .toString()
		);

		if (!Strings.isNullOrEmpty(localStorage.get("viewFarmId")))
		{
			serverMessage.setFarmId(UUID.fromString(localStorage.get("viewFarmId")));
		}
		if (!Strings.isNullOrEmpty(localStorage.get("viewPackingShedId")))
		{
			serverMessage.setPackshedId(UUID.fromString(localStorage.get("viewPackingShedId")));
		}
		if (!Strings.isNullOrEmpty(localStorage.get("viewPackingSessionId")))
		{
			serverMessage.setPackingSessionId(UUID.fromString(localStorage.get("viewPackingSessionId")));
		}
		// This check comes after local storage, so a viewSessionId parameter overrides
		// viewPackingSessionId. A value that is not a UUID throws here as well.
		if (call.getParameters()
		        .containsKey("viewSessionId"))
		{
			serverMessage.setPackingSessionId(UUID.fromString(call.getParameters()
			                                                       .get("viewSessionId")));
		}
		if (localStorage != null && !localStorage.isEmpty())
		{
			serverMessage.getData()
			     .put("localstorage", localStorage);
		}
		if (call.getSessionStorage() != null && !call.getSessionStorage()
		                                             .isEmpty())
		{
			serverMessage.getData()
			     .put("sessionstorage", call.getSessionStorage());
		}
		if (call.getUnknownFields()
		        .containsKey("url"))
		{
			serverMessage.getData()
			     .put("url", call.getUnknownFields()
			                     .get("url"));
			//on the dashboard use the system packing session
			try
			{
				// Any failure while reading url.pathname, such as a missing key or a url that is
				// not a map, is printed and ignored. A pathname such as /app/dashboard/stats
				// replaces any session id from storage or parameters with the system one.
				Map<String, Object> urlMap = (Map<String, Object>) serverMessage.getData()
				                                                        .get("url");
				String pathName = urlMap.get("pathname")
				                        .toString();
				if (pathName.contains("/dashboard"))
				{
					serverMessage.setPackingSessionId(new IUWESystem()
					{
					}.getSystemPackingSessionId());
				}
			} catch (Throwable T)
			{
				T.printStackTrace();
			}
		}
		// Defaults are applied last, so an id set earlier is kept. For example, an empty
		// viewFarmId falls back to the system farm id.
		if (serverMessage.getFarmId() == null)
			serverMessage.setFarmId(new IUWESystem()
			{
			}.getSystemFarmId());
		if (serverMessage.getPackshedId() == null)
			serverMessage.setPackshedId(new IUWESystem()
			{
			}.getSystemPackingShedId());
		if (serverMessage.getPackingSessionId() == null)
			serverMessage.setPackingSessionId(new IUWESystem()
			{
			}.getSystemPackingSessionId());
		return serverMessage;

	}

	/**
	 * Serialises with the default object mapper bound in the injection context. Any failure is
	 * printed, and an empty string is returned instead.
	 */
	public static String getWebSocketMessageString(UWEServerMessage serverMessage) {
		try {
			return IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
			                    .writeValueAsString(serverMessage);
		} catch (Throwable error) {
			error.printStackTrace();

		}
		return "";
	}
}
