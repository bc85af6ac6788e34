/*
 * Holds a starting date, a valid-range object, a list of resource items and a scroll time, which
 * Jackson reads straight from the fields, while the range and list getters create empty values on
 * first use.
 */
package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic timesheet calendar options
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FullCalendarDynamicOptionsDTO {


    /**
     * Getter and setter detection is off, so Jackson uses these fields directly; with NON_EMPTY a
     * null field or an empty resources list is left out of the output, and unknown input keys are
     * ignored.
     */
    private LocalDate initialDate;

    private FullCalendarDynamicOptionsVisibleRangeDTO validRange;

    private List<SessionTimeSheetResourceItemDTO> resources;

    private LocalDateTime scrollTime;


    public LocalDate getInitialDate() {
        return initialDate;
    }

    public FullCalendarDynamicOptionsDTO setInitialDate(LocalDate initialDate) {
        this.initialDate = initialDate;
        return this;
    }

    public FullCalendarDynamicOptionsVisibleRangeDTO getValidRange() {
        // Creates and keeps an empty range on the first call so callers can fill it in place; a
        // range that is never fetched or set stays null and is not written.
        if (validRange == null) {
            validRange = new FullCalendarDynamicOptionsVisibleRangeDTO();
        }

        return validRange;
    }

    public FullCalendarDynamicOptionsDTO setValidRange(FullCalendarDynamicOptionsVisibleRangeDTO validRange) {
        this.validRange = validRange;
        return this;
    }

    public List<SessionTimeSheetResourceItemDTO> getResources() {
        // The same lazy creation applies to the list, so callers that add items never get null
        // back.
        if (resources == null) {
            resources = new ArrayList<>();
        }

        return resources;
    }

    public FullCalendarDynamicOptionsDTO setResources(List<SessionTimeSheetResourceItemDTO> resources) {
        this.resources = resources;
        return this;
    }

    public LocalDateTime getScrollTime() {
        return scrollTime;
    }

    public FullCalendarDynamicOptionsDTO setScrollTime(LocalDateTime scrollTime) {
        this.scrollTime = scrollTime;
        return this;
    }
}
