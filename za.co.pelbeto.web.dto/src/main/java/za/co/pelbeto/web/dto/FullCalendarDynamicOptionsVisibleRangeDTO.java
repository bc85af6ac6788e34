/*
 * Holds the start and end dates of the calendar's visible range, which Jackson writes straight
 * from the fields; a date that is null is left out of the JSON.
 */
package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.LocalDate;

/**
 * The first and last day the timesheet calendar may show.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FullCalendarDynamicOptionsVisibleRangeDTO {

    private LocalDate start;

    private LocalDate end;

    /**
     * Setters return this so the range can be built in one chained expression.
     */
    public FullCalendarDynamicOptionsVisibleRangeDTO setStart(LocalDate start) {
        this.start = start;
        return this;
    }

    public FullCalendarDynamicOptionsVisibleRangeDTO setEnd(LocalDate end) {
        this.end = end;
        return this;
    }
}
