/*
 * Adds a station action, a station number and a free-form string-keyed property map to
 * IdentifiableAction. Jackson reads and writes all of them through fields only, since getter and
 * setter detection is turned off. Empty or null values are left out of the JSON, and an incoming
 * "inspection" key or any other unknown key is ignored.
 */
package za.co.pelbeto.constants.actions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.constants.actions.interfaces.IdentifiableAction;
import za.co.pelbeto.constants.enumerations.StationAction;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true,value = { "inspection" })
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@SuppressWarnings("unchecked")
public class StationIdentifiableAction<J extends StationIdentifiableAction<J>>
		extends IdentifiableAction<J>
{
	private StationAction stationAction;
	private Integer stationNumber;
	
	// Starts empty rather than null, so addProperty works at once; under NON_EMPTY an empty map is
	// not written out.
	private Map<String, Object> properties = new HashMap<>();
	
	protected StationIdentifiableAction()
	{
	}
	
	public StationIdentifiableAction(UWEServerMessage serverMessage)
	{
		super(serverMessage);
	}
	
	public StationAction getStationAction()
	{
		return stationAction;
	}
	
	// Returns the raw class type, not J, so a chain that continues after this call loses the
	// subclass's own methods; the same holds for setProperties and setStationNumber.
	public StationIdentifiableAction<J> setStationAction(StationAction stationAction)
	{
		this.stationAction = stationAction;
		return this;
	}
	
	public J addProperty(String key, Object value)
	{
		properties.put(key, value);
		return (J) this;
	}
	
	public J removeProperty(String key)
	{
		properties.remove(key);
		return (J) this;
	}
	
	protected Object getProperty(String key)
	{
		return properties.get(key);
	}
	
	public void perform()
		throws Exception
	{
	
	}
	
	public Map<String, Object> getProperties()
	{
		return properties;
	}
	
	public StationIdentifiableAction<J> setProperties(Map<String, Object> properties)
	{
		this.properties = properties;
		return this;
	}
	
	public Integer getStationNumber()
	{
		return stationNumber;
	}
	
	public StationIdentifiableAction<J> setStationNumber(Integer stationNumber)
	{
		this.stationNumber = stationNumber;
		return this;
	}
}
