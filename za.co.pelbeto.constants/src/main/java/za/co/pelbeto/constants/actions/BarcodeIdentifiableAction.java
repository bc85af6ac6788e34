/*
 * Carries a barcode batch action, a pack instruction file number and id, a batch id and a
 * free-form string-keyed property map as a JSON-mapped action built on IdentifiableAction. Values
 * go in through fluent setters. The self-type J lets addProperty and removeProperty return the
 * concrete subclass for chaining. perform and performAfter are empty hooks a subclass can
 * override.
 */
package za.co.pelbeto.constants.actions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.constants.actions.interfaces.IdentifiableAction;
import za.co.pelbeto.constants.enumerations.BarcodeBatchAction;

/**
 * NON_EMPTY leaves null fields and an empty map out of the JSON; unknown keys and any "inspection"
 * property are skipped; Jackson uses fields directly and ignores getters and setters.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = "inspection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class BarcodeIdentifiableAction<J extends BarcodeIdentifiableAction<J >> extends IdentifiableAction<J>
{
    private BarcodeBatchAction barcodeBatchAction;

    private Integer packInstructionFileNumber;
    private UUID packInstructionId;
    private UUID barcodeBatchId;

    /**
     * Starts empty so addProperty works at once; setProperties swaps in the caller's map, and
     * setting null makes the next addProperty throw NullPointerException.
     */
    private Map<String, Object> properties = new HashMap<>();

    public BarcodeBatchAction getBarcodeBatchAction() {
        return barcodeBatchAction;
    }

    /**
     * Returns the base type rather than J, so a chained call after it sees only this class's
     * methods.
     */
    public BarcodeIdentifiableAction<J> setBarcodeBatchAction(BarcodeBatchAction barcodeBatchAction)
    {
        this.barcodeBatchAction = barcodeBatchAction;
        return this;
    }

    /**
     * put replaces any earlier value under the same key; this is cast to J unchecked.
     */
    public J addProperty(String key, Object property)   {
        properties.put(key, property);
        return (J) this;
    }

    public J removeProperty(String key) {
        properties.remove(key);
        return (J) this;
    }

    /**
     * Returns null both for an absent key and for a key stored with null.
     */
    protected Object getProperty(String key) {
        return properties.get(key);
    }

    /**
     * The message argument is not read here.
     */
    public void perform(UWEServerMessage farmServerMessage) throws Exception
    {
        //Immediate Action
    }

    public void performAfter()
    {

    }

    /**
     * Returns the live map, not a copy, so changes made through it reach the JSON output.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public BarcodeIdentifiableAction<J> setProperties(Map<String, Object> properties) {
        this.properties = properties;
        return this;
    }

    public Integer getPackInstructionFileNumber() {
        return packInstructionFileNumber;
    }

    public BarcodeIdentifiableAction<J> setPackInstructionFileNumber(Integer packInstructionFileNumber) {
        this.packInstructionFileNumber = packInstructionFileNumber;
        return this;
    }

    public UUID getPackInstructionId() {
        return packInstructionId;
    }

    public BarcodeIdentifiableAction<J> setPackInstructionId(UUID packInstructionId) {
        this.packInstructionId = packInstructionId;
        return this;
    }

    public UUID getBarcodeBatchId() {
        return barcodeBatchId;
    }

    public BarcodeIdentifiableAction<J> setBarcodeBatchId(UUID barcodeBatchId) {
        this.barcodeBatchId = barcodeBatchId;
        return this;
    }

}
