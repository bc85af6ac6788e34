/*
 * Carries a packing session action and a property map as a JSON-mapped action on
 * IdentifiableAction, and names the queue for session updates. Build it with the message
 * constructor or the protected no-argument one. Setters return J so chained calls keep the
 * subclass type. perform and performAfter are empty hooks that may throw.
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
 * Fields are mapped directly; null and empty values are not written, unknown keys and "inspection"
 * are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = "inspection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PackingSessionIdentifiableAction<J extends PackingSessionIdentifiableAction<J >> extends IdentifiableAction<J>
{
    private SessionAction sessionAction;
    private Map<String, Object> properties = new HashMap<>();

    /**
     * Leaves the server message unset.
     */
    protected PackingSessionIdentifiableAction()
    {
    }

    public PackingSessionIdentifiableAction(UWEServerMessage serverMessage) {
        // The IdentifiableAction no-argument constructor runs first, then the message is set
        // through setServerMessage instead of a super call.
        setServerMessage(serverMessage);
    }


    /**
     * Makes a new QueueName from the fixed text "SessionUpdate" on each call.
     */
    public IQueueName<?> getSessionUpdateQueueName() {
        return new QueueName("SessionUpdate");
    }

    public SessionAction getSessionAction()
    {
        return sessionAction;
    }

    /**
     * The unchecked cast lets chaining continue on the subclass type.
     */
    public J setSessionAction(SessionAction sessionAction)
    {
        this.sessionAction = sessionAction;
        return (J)this;
    }


    /**
     * These methods work on this class's own properties map.
     */
    public J addProperty(String key, Object property)   {
        // A repeated key replaces its old value.
        properties.put(key, property);
        return (J) this;
    }

    public J removeProperty(String key) {
        properties.remove(key);
        return (J) this;
    }

    /**
     * Gives null for a missing key as well as for a stored null.
     */
    protected Object getProperty(String key) {
        return properties.get(key);
    }

    /**
     * Does nothing here.
     */
    public void perform() throws Exception
    {
        //Immediate Action
    }

    public void performAfter() throws Exception
    {

    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Stores the caller's map itself, so later adds and removes change that map.
     */
    public PackingSessionIdentifiableAction<J> setProperties(Map<String, Object> properties) {
        this.properties = properties;
        return this;
    }
}
