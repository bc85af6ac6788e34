package za.co.pelbeto.client.graders;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonMerge;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;

/**
 * A grader server: one serial connection (its COM port) with the graders reached through it, kept
 * by grader number in ascending order, and the message timings used on that port.
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Server implements Serializable, Comparable<Server>, IJsonRepresentation<Server>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private Integer serverNumber;
    private ComPortConnection<?> connection;
    private UWEGraderConnectionProperties<?> properties;
    @JsonMerge
    private Map<Integer, Grader> gradersMap = new TreeMap<>();

    public UUID getId()
    {
        if (id == null)
        {
            id = UUID.randomUUID();
        }
        return id;
    }

    public Map<Integer, Grader> getGradersMap()
    {
        if (gradersMap == null)
        {
            gradersMap = new TreeMap<>();
        }
        return gradersMap;
    }

    /**
     * A copy in grader number order.
     */
    public List<Grader> getGraders()
    {
        return new ArrayList<>(getGradersMap().values());
    }

    public Grader getGrader(int graderNumber)
    {
        return getGradersMap().get(graderNumber);
    }

    public Grader getGrader(UUID graderId)
    {
        for (Grader grader : getGradersMap().values())
        {
            if (grader.getId()
                      .equals(graderId))
            {
                return grader;
            }
        }
        return null;
    }

    /**
     * The lowest grader number on this server, or -1 when it has none.
     */
    public int getFirstGrader()
    {
        return getGradersMap().keySet()
                              .stream()
                              .findFirst()
                              .orElse(-1);
    }

    /**
     * Adds (or replaces) the grader under its number and records on the shed that the grader is
     * reached through this server.
     */
    public Server addGrader(Grader grader, PackingShed<?> packingShed)
    {
        getGradersMap().put(grader.getGraderNumber(), grader);
        if (packingShed != null)
        {
            packingShed.getGradersServerLocation()
                       .put(grader.getGraderNumber(), getServerNumber());
        }
        return this;
    }

    public Server removeGrader(Grader grader)
    {
        getGradersMap().remove(grader.getGraderNumber());
        return this;
    }

    /**
     * Gives the server and each of its graders an id where they have none yet.
     */
    public Server setIds()
    {
        getId();
        for (Grader grader : getGradersMap().values())
        {
            grader.getId();
        }
        return this;
    }

    /**
     * Servers order by their number.
     */
    @Override
    public int compareTo(Server o)
    {
        return Integer.compare(serverNumber, o.serverNumber);
    }

    @Override
    public String toString()
    {
        return "Server " + serverNumber;
    }
}
