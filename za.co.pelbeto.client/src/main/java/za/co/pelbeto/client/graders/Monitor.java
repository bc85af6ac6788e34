package za.co.pelbeto.client.graders;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import za.co.pelbeto.client.dashboards.DashboardConfig;

/**
 * A display in the shed: where it sits along the desktop's X axis and the dashboard slides it
 * shows in turn.
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Monitor implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private String monitorName;
    private Integer monitorNumber;
    private double monitorXPosition;
    private double monitorXWidth;
    private double monitorStartXPosition;
    /**
     * A display on another machine (added from the monitors screen), not one of this host's screens.
     */
    private boolean remote;
    private List<DashboardConfig> slideshow = new ArrayList<>();
}
