package za.co.pelbeto.client.session.totals;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serial;
import java.io.Serializable;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Earlier form of a timesheet's results, still read from older timesheets and otherwise replaced
 * by the scale, barcode and waste totals. It records the station it belongs to.
 */
@Deprecated
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class StaffResults implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID stationId;
    private Integer stationNumber;
}
