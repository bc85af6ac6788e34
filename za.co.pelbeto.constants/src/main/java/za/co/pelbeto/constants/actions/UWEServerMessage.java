/*
 * Carries the routing and context of one message: farm, packing shed, session and staff
 * identifiers, the socket or group to send to, a success flag, the list of those who handled it
 * and a free-form data map. The three identifier getters fill a null field from IUWESystem
 * defaults on first call and keep that value, while the list and map getters create empty
 * collections on demand. toString renders the message as JSON with the injected default object
 * mapper, and copy rebuilds a new instance from that JSON.
 */
package za.co.pelbeto.constants.actions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.config.IUWESystem;

/**
 * Jackson reads fields directly and writes nulls, so an identifier never requested through its
 * getter serializes as null rather than as the system default.
 */
@JsonInclude(value = JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)

public class UWEServerMessage implements IUWESystem
{
	private UUID farmId;
	private String farmName;
	private UUID packshedId;
	private UUID packingSessionId;
	private Integer staffNumber;
	private UUID localStorageKey;
	private String socketId;
	private boolean sendToGroup;
	private String groupName;
	private boolean success;
	private List<String> touchedBy;
	private Map<String, Object> data;
	
	/**
	 * A null farmId is replaced by getSystemFarmId() and stored, so later changes to the system
	 * value no longer show here unless setFarmId(null) clears it.
	 */
	public UUID getFarmId()
	{
		if (farmId == null)
		{
			farmId = getSystemFarmId();
		}
		return farmId;
	}
	
	public UWEServerMessage setFarmId(UUID farmId)
	{
		this.farmId = farmId;
		return this;
	}
	
	public String getFarmName()
	{
		return farmName;
	}
	
	public UWEServerMessage setFarmName(String farmName)
	{
		this.farmName = farmName;
		return this;
	}
	
	public UUID getPackshedId()
	{
		if (packshedId == null)
		{
			packshedId = getSystemPackingShedId();
		}
		return packshedId;
	}
	
	public UWEServerMessage setPackshedId(UUID packshedId)
	{
		this.packshedId = packshedId;
		return this;
	}
	
	public UUID getPackingSessionId()
	{
		if (packingSessionId == null)
		{
			packingSessionId = getSystemPackingSessionId();
		}
		return packingSessionId;
	}
	
	public UWEServerMessage setPackingSessionId(UUID packingSessionId)
	{
		this.packingSessionId = packingSessionId;
		return this;
	}
	
	public UUID getLocalStorageKey()
	{
		return localStorageKey;
	}
	
	public UWEServerMessage setLocalStorageKey(UUID localStorageKey)
	{
		this.localStorageKey = localStorageKey;
		return this;
	}
	
	/**
	 * Creating the map lazily lets addData and addDataIfAbsent work on a message whose data was
	 * set to null or never set.
	 */
	public Map<String, Object> getData()
	{
		if (this.data == null)
		{
			this.data = new HashMap<>();
		}
		return data;
	}
	
	public UWEServerMessage setData(Map<String, Object> data)
	{
		this.data = data;
		return this;
	}
	
	public String getSocketId()
	{
		return socketId;
	}
	
	public UWEServerMessage setSocketId(String socketId)
	{
		this.socketId = socketId;
		return this;
	}
	
	public boolean isSendToGroup()
	{
		return sendToGroup;
	}
	
	public UWEServerMessage setSendToGroup(boolean sendToGroup)
	{
		this.sendToGroup = sendToGroup;
		return this;
	}
	
	public boolean isSuccess()
	{
		return success;
	}
	
	public UWEServerMessage setSuccess(boolean success)
	{
		this.success = success;
		return this;
	}
	
	public String getGroupName()
	{
		return groupName;
	}
	
	public UWEServerMessage setGroupName(String groupName)
	{
		this.groupName = groupName;
		return this;
	}
	
	public UWEServerMessage addData(String key, String value)
	{
		getData().put(key, value);
		return this;
	}
	
	/**
	 * Unlike addData, this leaves an existing entry untouched: with key "a" already mapped to "1",
	 * addDataIfAbsent("a", "2") keeps "1".
	 */
	public UWEServerMessage addDataIfAbsent(String key, String value)
	{
		getData().putIfAbsent(key, value);
		return this;
	}
	
	public List<String> getTouchedBy()
	{
		if (touchedBy == null)
		{
			touchedBy = new ArrayList<>();
		}
		return touchedBy;
	}
	
	public UWEServerMessage setTouchedBy(List<String> touchedBy)
	{
		this.touchedBy = touchedBy;
		return this;
	}
	
	public Integer getStaffNumber()
	{
		return staffNumber;
	}
	
	public UWEServerMessage setStaffNumber(Integer staffNumber)
	{
		this.staffNumber = staffNumber;
		return this;
	}
	
	@Override
	public String toString()
	{
		try
		{
			// Serialization failures surface as RuntimeException, so callers of toString and copy
			// see no checked exception.
			return IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(this);
		}
		catch (JsonProcessingException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Copies by a JSON round trip, so the result shares no collections with the original, but data
	 * values come back as plain JSON types; a UUID stored in data returns as a String.
	 */
	public UWEServerMessage copy()
	{
		UWEServerMessage m = new UWEServerMessage();
		try
		{
			IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readerForUpdating(m)
			             .readValue(this.toString());
			return m;
		}
		catch (JsonProcessingException e)
		{
			throw new RuntimeException(e);
		}
	}
}
