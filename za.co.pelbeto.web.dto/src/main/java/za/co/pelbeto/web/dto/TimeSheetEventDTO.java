/*
 * Models one calendar event for a timesheet view as JSON, with id, title, start and end, all-day
 * and editing flags, colours, rendering and display hints, resource and group ids, and a
 * stationNumber. Jackson reads and writes the fields directly rather than through the accessors,
 * and it omits anything null or empty, so the JSON carries only what was set. The getters and
 * fluent setters serve Java code that builds or reads events, and each setter returns this.
 */
package za.co.pelbeto.web.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.List;

/**
 * NON_EMPTY omits null values, empty strings and empty lists, so an empty className list produces
 * no className key, the same as null. ignoreUnknown lets incoming JSON carry extra properties,
 * which are skipped instead of failing deserialization. Field visibility ANY with getter and
 * setter visibility NONE makes Jackson bind the private fields by their own names, so renaming a
 * field renames its JSON property, and the accessors play no part in binding.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
		fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE
)
public class TimeSheetEventDTO {

	/**
	 * Each field name is also its JSON property name, so it must match what the receiving side
	 * expects.
	 */
	private String id;
	private String title;
	private Boolean allDay;
	private OffsetDateTime start;
	private OffsetDateTime end;
	/**
	 * className and resourceId are string lists; an empty list is dropped from the output just as
	 * null is.
	 */
	private List<String> className;
	private Boolean editable;
	private Boolean startEditable;
	private Boolean durationEditable;
	private Boolean resourceEditable;
	private String rendering;
	private Boolean overlap;
	/**
	 * constraint and source are typed only as Serializable, so Jackson writes each value according
	 * to whatever runtime type it holds.
	 */
	private Serializable constraint;
	private Serializable source;
	private String color;
	private String backgroundColor;
	private String borderColor;
	private String textColor;
	private Boolean defaultAllDay;
	/**
	 * A LocalTime rather than a Duration, so it holds a time of day from 00:00 up to just before
	 * midnight and cannot express a length of 24 hours or more.
	 */
	private LocalTime defaultTimedEventDuration;
	private Boolean forceEventDuration;
	private List<String> resourceId;
	private String groupId;
	private String display;
	/**
	 * Serialized alongside the calendar fields like any other and omitted when null.
	 */
	private Integer stationNumber;
	
	/**
	 * Jackson ignores this and the other getters because getter visibility is NONE; they exist
	 * only for Java callers.
	 */
	public String getId() {
		return id;
	}
	/**
	 * Returns this so event construction can chain; Jackson does not call it because setter
	 * visibility is NONE.
	 */
	public TimeSheetEventDTO setId(String id) {
		this.id = id;
		return this;
	}
	public String getTitle() {
		return title;
	}
	public TimeSheetEventDTO setTitle(String title) {
		this.title = title;
		return this;
	}
	public Boolean getAllDay() {
		return allDay;
	}
	public TimeSheetEventDTO setAllDay(Boolean allDay) {
		this.allDay = allDay;
		return this;
	}
	public OffsetDateTime getStart() {
		return start;
	}
	public TimeSheetEventDTO setStart(OffsetDateTime start) {
		this.start = start;
		return this;
	}
	public OffsetDateTime getEnd() {
		return end;
	}
	public TimeSheetEventDTO setEnd(OffsetDateTime end) {
		this.end = end;
		return this;
	}
	public List<String> getClassName() {
		return className;
	}
	public TimeSheetEventDTO setClassName(List<String> className) {
		this.className = className;
		return this;
	}
	public Boolean getEditable() {
		return editable;
	}
	public TimeSheetEventDTO setEditable(Boolean editable) {
		this.editable = editable;
		return this;
	}
	public Boolean getStartEditable() {
		return startEditable;
	}
	public TimeSheetEventDTO setStartEditable(Boolean startEditable) {
		this.startEditable = startEditable;
		return this;
	}
	public Boolean getDurationEditable() {
		return durationEditable;
	}
	public TimeSheetEventDTO setDurationEditable(Boolean durationEditable) {
		this.durationEditable = durationEditable;
		return this;
	}
	public Boolean getResourceEditable() {
		return resourceEditable;
	}
	public TimeSheetEventDTO setResourceEditable(Boolean resourceEditable) {
		this.resourceEditable = resourceEditable;
		return this;
	}
	public String getRendering() {
		return rendering;
	}
	public TimeSheetEventDTO setRendering(String rendering) {
		this.rendering = rendering;
		return this;
	}
	public Boolean getOverlap() {
		return overlap;
	}
	public TimeSheetEventDTO setOverlap(Boolean overlap) {
		this.overlap = overlap;
		return this;
	}
	public Serializable getConstraint() {
		return constraint;
	}
	public TimeSheetEventDTO setConstraint(Serializable constraint) {
		this.constraint = constraint;
		return this;
	}
	public Serializable getSource() {
		return source;
	}
	public TimeSheetEventDTO setSource(Serializable source) {
		this.source = source;
		return this;
	}
	public String getColor() {
		return color;
	}
	public TimeSheetEventDTO setColor(String color) {
		this.color = color;
		return this;
	}
	public String getBackgroundColor() {
		return backgroundColor;
	}
	public TimeSheetEventDTO setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
		return this;
	}
	public String getBorderColor() {
		return borderColor;
	}
	public TimeSheetEventDTO setBorderColor(String borderColor) {
		this.borderColor = borderColor;
		return this;
	}
	public String getTextColor() {
		return textColor;
	}
	public TimeSheetEventDTO setTextColor(String textColor) {
		this.textColor = textColor;
		return this;
	}
	public Boolean getDefaultAllDay() {
		return defaultAllDay;
	}
	public TimeSheetEventDTO setDefaultAllDay(Boolean defaultAllDay) {
		this.defaultAllDay = defaultAllDay;
		return this;
	}
	public LocalTime getDefaultTimedEventDuration() {
		return defaultTimedEventDuration;
	}
	public TimeSheetEventDTO setDefaultTimedEventDuration(LocalTime defaultTimedEventDuration) {
		this.defaultTimedEventDuration = defaultTimedEventDuration;
		return this;
	}
	public Boolean getForceEventDuration() {
		return forceEventDuration;
	}
	public TimeSheetEventDTO setForceEventDuration(Boolean forceEventDuration) {
		this.forceEventDuration = forceEventDuration;
		return this;
	}
	public List<String> getResourceId() {
		return resourceId;
	}
	public TimeSheetEventDTO setResourceId(List<String> resourceId) {
		this.resourceId = resourceId;
		return this;
	}
	public String getGroupId() {
		return groupId;
	}
	public TimeSheetEventDTO setGroupId(String groupId) {
		this.groupId = groupId;
		return this;
	}
	public String getDisplay() {
		return display;
	}
	public TimeSheetEventDTO setDisplay(String display) {
		this.display = display;
		return this;
	}

	public Integer getStationNumber() {
		return stationNumber;
	}

	public TimeSheetEventDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}
}
