/*
 * Holds a nested node of the same resource tree, with the same fields and chained setters as the
 * top-level resource. Its children list holds more nodes of this same type, so the tree goes as
 * deep as the data does. Jackson maps it through its fields only.
 */
package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class SessionTimeSheetResourceItemDTO {

    private String id;
    private String title;
    private String groupName;
    private String eventColor;
    private SessionTimeSheetBusinessHoursDTO businessHours;
    private List<SessionTimeSheetResourceItemDTO> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public SessionTimeSheetResourceItemDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SessionTimeSheetResourceItemDTO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public SessionTimeSheetResourceItemDTO setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public String getEventColor() {
        return eventColor;
    }

    public SessionTimeSheetResourceItemDTO setEventColor(String eventColor) {
        this.eventColor = eventColor;
        return this;
    }

    public SessionTimeSheetBusinessHoursDTO getBusinessHours() {
        return businessHours;
    }

    public SessionTimeSheetResourceItemDTO setBusinessHours(SessionTimeSheetBusinessHoursDTO businessHours) {
        this.businessHours = businessHours;
        return this;
    }

    public List<SessionTimeSheetResourceItemDTO> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, not a copy; passing null makes getChildren return null, and
     * NON_EMPTY then leaves children out of the output.
     */
    public SessionTimeSheetResourceItemDTO setChildren(List<SessionTimeSheetResourceItemDTO> children) {
        this.children = children;
        return this;
    }

}
