/*
 * Carries a staff action and a property map as a JSON-mapped action on IdentifiableAction. Build
 * it with the message constructor or the protected no-argument one. setStaffAction returns the
 * base type, while property add and remove return J. perform takes a server message and
 * performAfter takes none, and both do nothing.
 */
package za.co.pelbeto.constants.actions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.constants.actions.interfaces.IdentifiableAction;
import za.co.pelbeto.constants.enumerations.StaffAction;

/**
 * Direct field mapping; null or empty values are not written, and unknown keys and "inspection"
 * are ignored on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = "inspection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class StaffIdentifiableAction<J extends StaffIdentifiableAction<J >> extends IdentifiableAction<J>
{

    private StaffAction staffAction;

    /**
     * Starts empty; setProperties replaces it with the caller's own map.
     */
    private Map<String, Object> properties = new HashMap<>();


    /**
     * Builds the action without a server message.
     */
    protected StaffIdentifiableAction()
    {
    }

    public StaffIdentifiableAction(UWEServerMessage serverMessage) {
        // Passes the message to the IdentifiableAction constructor.
        super(serverMessage);
    }

    public StaffAction getStaffAction()
    {
        return staffAction;
    }

    /**
     * Returns the base type, so later chained calls see only this class's methods.
     */
    public StaffIdentifiableAction<J> setStaffAction(StaffAction staffAction)
    {
        this.staffAction = staffAction;
        return this;
    }

    /**
     * put overwrites an existing key, and this is cast to J unchecked.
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
     * The message argument is unused here.
     */
    public void perform(UWEServerMessage farmServerMessage) throws Exception
    {
        //Immediate Action
    }

    public void performAfter()
    {

    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * No copy is made, so the caller's map becomes this action's property store.
     */
    public StaffIdentifiableAction<J> setProperties(Map<String, Object> properties) {
        this.properties = properties;
        return this;
    }

}
