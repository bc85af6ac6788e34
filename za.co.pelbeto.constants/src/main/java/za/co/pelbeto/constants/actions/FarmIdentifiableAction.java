/*
 * Carries a farm action and a property map as a JSON-mapped action on IdentifiableAction, and
 * names the queue its farm updates go to. Build it with the message constructor or the protected
 * no-argument one. Then set fields through chaining setters that return the subclass type J.
 * perform and performAfter are empty hooks that may throw, for a subclass to override.
 */
package za.co.pelbeto.constants.actions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.constants.IQueueName;
import za.co.pelbeto.constants.QueueName;
import za.co.pelbeto.constants.actions.interfaces.IdentifiableAction;

/**
 * Jackson writes only non-empty fields, reads fields directly, skips unknown keys and the
 * "inspection" property.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = "inspection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FarmIdentifiableAction<J extends FarmIdentifiableAction<J >> extends IdentifiableAction<J>
{

    private FarmAction farmAction;
    /**
     * Separate from any map in IdentifiableAction; setProperties replaces this reference with the
     * caller's map.
     */
    private Map<String, Object> properties = new HashMap<>();


    /**
     * Leaves the server message unset, giving subclasses and reflective creation a way to build
     * the action without one.
     */
    protected FarmIdentifiableAction()
    {
    }

    /**
     * Constructor for the main farm syntax
     * @param serverMessage
     */
    public FarmIdentifiableAction(UWEServerMessage serverMessage) {
        // Hands the message to the IdentifiableAction constructor.
        super(serverMessage);
    }


    /**
     * Builds a new QueueName from the fixed text "FarmUpdate" on every call.
     */
    public IQueueName<?> getFarmUpdateQueueName() {
        return new QueueName("FarmUpdate");
    }

    public FarmAction getFarmAction()
    {
        return farmAction;
    }

    /**
     * Returns J, so chaining keeps the subclass type; the cast is unchecked.
     */
    public J setFarmAction(FarmAction farmAction)
    {
        this.farmAction = farmAction;
        return (J)this;
    }


    /**
     * These methods read and write this class's own properties map.
     */
    public J addProperty(String key, Object property)   {
        // An existing key is overwritten.
        properties.put(key, property);
        return (J) this;
    }

    public J removeProperty(String key) {
        properties.remove(key);
        return (J) this;
    }

    /**
     * null means either no entry or an entry stored with null.
     */
    protected Object getProperty(String key) {
        return properties.get(key);
    }

    public void perform() throws Exception
    {
        //Immediate Action
    }

    public void performAfter() throws Exception
    {

    }

    /**
     * The live map is returned, not a copy.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public FarmIdentifiableAction<J> setProperties(Map<String, Object> properties) {
        this.properties = properties;
        return this;
    }
}
