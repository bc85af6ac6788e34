/*
 * Holds the top-level node of a resource tree for JSON mapping: label fields, a business-hours
 * object and a list of SessionTimeSheetResourceItemDTO children that can nest further. Jackson
 * reads and writes the private fields directly, and each setter returns this so a node can be
 * built in one chained expression.
 */
package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_EMPTY leaves null fields and an empty children list out of the output, and unknown incoming
 * properties are skipped instead of failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class SessionTimeSheetResourceDTO {

    private String id;
    private String title;
    private String groupName;
    private String eventColor;
    private SessionTimeSheetBusinessHoursDTO businessHours;

    /**
     * Starts empty, so getChildren returns a usable list until setChildren replaces it; the getter
     * hands out this same list, so adding to it changes the node.
     */
    private List<SessionTimeSheetResourceItemDTO> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public SessionTimeSheetResourceDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SessionTimeSheetResourceDTO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public SessionTimeSheetResourceDTO setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public String getEventColor() {
        return eventColor;
    }

    public SessionTimeSheetResourceDTO setEventColor(String eventColor) {
        this.eventColor = eventColor;
        return this;
    }

    public List<SessionTimeSheetResourceItemDTO> getChildren() {
        return children;
    }

    public SessionTimeSheetResourceDTO setChildren(List<SessionTimeSheetResourceItemDTO> children) {
        this.children = children;
        return this;
    }

    public SessionTimeSheetBusinessHoursDTO getBusinessHours() {
        return businessHours;
    }

    public SessionTimeSheetResourceDTO setBusinessHours(SessionTimeSheetBusinessHoursDTO businessHours) {
        this.businessHours = businessHours;
        return this;
    }

}
