/*
 * Carries a measurement action, a station number and a property map as a JSON-mapped action on
 * IdentifiableAction. Build it with the message constructor or the protected no-argument one, then
 * fill it through setters. Property add and remove return J for chaining, while the other setters
 * return this base type. perform is an empty hook; unlike the other action classes, this class
 * declares no performAfter.
 */
package za.co.pelbeto.constants.actions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.constants.actions.interfaces.IdentifiableAction;
import za.co.pelbeto.constants.enumerations.MeasurementAction;

/**
 * Jackson maps fields directly, drops null and empty values when writing, and skips unknown keys
 * and "inspection".
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = "inspection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MeasurementsIdentifiableAction<J extends MeasurementsIdentifiableAction<J >> extends IdentifiableAction<J>
{
    private MeasurementAction measurementAction;

    /**
     * Boxed so it can be null, and a null station is left out of the JSON.
     */
    private Integer stationNumber;

    /**
     * Starts empty; setProperties swaps in the caller's map by reference.
     */
    private Map<String, Object> properties = new HashMap<>();

    /**
     * Leaves the server message unset.
     */
    protected MeasurementsIdentifiableAction()
    {
    }

    public MeasurementsIdentifiableAction(UWEServerMessage serverMessage) {
        // Passes the message to the IdentifiableAction constructor.
        super(serverMessage);
    }

    public MeasurementAction getMeasurementAction() {
        return measurementAction;
    }

    /**
     * Returns the base type, so a call chained after it loses the subclass type J.
     */
    public MeasurementsIdentifiableAction<J> setMeasurementAction(MeasurementAction measurementAction) {
        this.measurementAction = measurementAction;
        return this;
    }

    /**
     * put overwrites an earlier value for the key, and the cast to J is unchecked.
     */
    public J addProperty(String key, Object property)   {
        properties.put(key, property);
        return (J) this;
    }

    public J removeProperty(String key) {
        properties.remove(key);
        return (J) this;
    }

    protected Object getProperty(String key) {
        return properties.get(key);
    }

    /**
     * Takes no message argument and does nothing.
     */
    public void perform() throws Exception
    {
        //Immediate Action
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * The given map is stored as is, so later property changes go into it.
     */
    public MeasurementsIdentifiableAction<J> setProperties(Map<String, Object> properties) {
        this.properties = properties;
        return this;
    }

    public Integer getStationNumber() {
        return stationNumber;
    }

    /**
     * Also returns the base type rather than J.
     */
    public MeasurementsIdentifiableAction<J> setStationNumber(Integer stationNumber) {
        this.stationNumber = stationNumber;
        return this;
    }
}
