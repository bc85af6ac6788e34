package za.co.pelbeto.client.barcodes;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.client.IGuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;

/**
 * The barcodes printed for one pack instruction on one day, keyed by their identifier (station and
 * batch number, see Barcode.getIdentifier). The pack instruction and the session that generated the
 * batch are kept by id.
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class BarcodeBatch implements Serializable, IJsonRepresentation<BarcodeBatch>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private OffsetDateTime generatedDateTime;
    private UUID generatedSessionId;
    private UUID packInstructionId;
    private UUID barcodesStateId;
    private String assignedColour;
    private Map<Double, Barcode> barcodes = new TreeMap<>();

    @JsonIgnore
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private transient PackInstruction packInstruction;

    @JsonIgnore
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private transient IResourceItem<?, ?> db;

    /**
     * The generated time as ISO offset date-time text, the form the batch is stored and looked up
     * under.
     */
    public String getGeneratedTimeString()
    {
        return generatedDateTime == null ? null : generatedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * The value the batch's resource item is stored under: its generated time text.
     */
    public String getUniqueRIId()
    {
        return getGeneratedTimeString();
    }

    public BarcodeBatch setPackInstruction(PackInstruction packInstruction)
    {
        this.packInstruction = packInstruction;
        if (packInstruction != null)
        {
            packInstructionId = packInstruction.getId();
        }
        return this;
    }

    public BarcodeBatch setGeneratedSession(PackingSession<?> session)
    {
        generatedSessionId = session == null ? null : session.getId();
        return this;
    }

    public IResourceItem<?, ?> getDb()
    {
        if (db == null && id != null)
        {
            db = IGuiceContext.get(IResourceItemService.class)
                              .findByUUID(id);
        }
        return db;
    }

    public Map<Double, Barcode> getBarcodes()
    {
        if (barcodes == null)
        {
            barcodes = new TreeMap<>();
        }
        return barcodes;
    }

    /**
     * Makes the grader's barcode with the given batch number and adds it to the batch. The barcode
     * carries the batch's generated time, the instruction's file number and the grader's station
     * (grader 3 is station 2).
     */
    public Barcode createBarcode(int graderNumber, int batchNumber, PackingSession<?> session, PackInstruction packInstruction)
    {
        Barcode barcode = new Barcode().setGeneratedDateTime(generatedDateTime)
                                       .setBarcodeBatchNumber(batchNumber)
                                       .setPackInstructionFileNumber(packInstruction.getFileNumber())
                                       .setStationNumber(graderNumber - 1)
                                       .setGeneratedSessionId(session.getId());
        getBarcodes().put(barcode.getIdentifier(), barcode);
        return barcode;
    }

    /**
     * The counts of the batch's barcodes per grader, and how many of them were scanned.
     */
    public BarcodeBatchSummary summary()
    {
        BarcodeBatchSummary summary = new BarcodeBatchSummary();
        int scanned = 0;
        for (Barcode barcode : getBarcodes().values())
        {
            summary.addBarcodesForGrader(barcode.getGraderNumber(), 1);
            if (barcode.isScanned())
            {
                scanned++;
            }
        }
        return summary.setBarcodesScanned(scanned);
    }

    @Override
    public String toString()
    {
        return getGeneratedTimeString() + " / " + getBarcodes().size() + " barcodes";
    }
}
