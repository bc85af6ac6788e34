/*
 * Holds the shed's displays for JSON and Java serialization. Jackson reads and writes the list
 * through the field, not through accessors, and skips empty values and unknown properties.
 */
package za.co.pelbeto.client.graders;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The displays of a shed, in the order they were found.
 */
@Getter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MonitorsList implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * The field is final and has only a getter, so callers change the displays through the
     * returned list rather than replacing it.
     */
    private final List<Monitor> monitors = new ArrayList<>();
}
