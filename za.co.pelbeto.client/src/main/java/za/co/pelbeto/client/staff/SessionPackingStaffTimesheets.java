/*
 * Carries one packing session's staff timesheets as a single object for Java serialization and
 * JSON. Jackson reads and writes the fields directly, bypassing the Lombok getters and setters. It
 * ignores unknown properties and leaves out null or empty values.
 */
package za.co.pelbeto.client.staff;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The timesheets of one packing session, stored together.
 */
@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class SessionPackingStaffTimesheets implements Serializable, IJsonRepresentation<SessionPackingStaffTimesheets>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID sessionId;
    /**
     * Starts as an empty list rather than null. An empty list is left out of the JSON, so reading
     * such JSON back keeps this empty list.
     */
    private List<PackingStaffTimesheet> timesheetList = new ArrayList<>();
}
