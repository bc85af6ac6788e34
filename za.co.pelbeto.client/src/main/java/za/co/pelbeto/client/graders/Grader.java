package za.co.pelbeto.client.graders;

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
import java.time.LocalDateTime;
import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * One weighing and label unit on a grader server. A grader is known by its number, which is one
 * more than the station number it serves (grader 3 is station 2). Equality and ordering rest on
 * that number, so a set of graders holds each number once.
 * <p>
 * The four times start at creation, because GraderService writes them only when they are set and
 * reads all four back.
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Grader implements Serializable, Comparable<Grader>, IJsonRepresentation<Grader>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private Integer graderNumber;
    private GraderStatus status = GraderStatus.Offline;
    private boolean enabled = true;

    private LocalDateTime lastClearedTime = LocalDateTime.now();
    private LocalDateTime lastStatsTime = LocalDateTime.now();
    private LocalDateTime lastAckTime = LocalDateTime.now();
    private LocalDateTime idleSinceTime = LocalDateTime.now();

    private double standardWeight1;
    private double standardWeight2;
    private double standardWeight3;
    private double standardWeight4;
    private double standardWeight5;
    private double standardWeight6;
    private double standardWeight7;
    private int filter;
    private int statsDisplayMode;
    private int style;
    private double wasteTare;
    private int signal;
    private String serial;
    private String module;
    private String firmware;

    /**
     * Transient and left out of JSON; getDb finds it again by id.
     */
    @JsonIgnore
    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private transient IResourceItem<?, ?> db;

    /**
     * An id is made on first read, so a new grader has a key for its resource item.
     */
    public UUID getId()
    {
        if (id == null)
        {
            id = UUID.randomUUID();
        }
        return id;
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

    public Grader setDb(IResourceItem<?, ?> db)
    {
        this.db = db;
        return this;
    }

    public void setStatus(GraderStatus status)
    {
        setStatus(status, false);
    }

    /**
     * A grader that turns idle records the time it did so. With loaded set, the status is taken as
     * stored (as read back from the database) and the times are left as they are.
     */
    public void setStatus(GraderStatus status, boolean loaded)
    {
        if (!loaded && status == GraderStatus.Idle && this.status != GraderStatus.Idle)
        {
            idleSinceTime = LocalDateTime.now();
        }
        this.status = status;
    }

    @Override
    public int compareTo(Grader o)
    {
        return Integer.compare(graderNumber, o.graderNumber);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Grader grader))
        {
            return false;
        }
        return Objects.equals(graderNumber, grader.graderNumber);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(graderNumber);
    }

    @Override
    public String toString()
    {
        return "Grader " + graderNumber;
    }
}
