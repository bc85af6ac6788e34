/*
 * Holds what a station picker needs: id, grader and station numbers, full and short names, and the
 * enabled, selected and status values. The same eight fields open StationDetailsDTO, but the two
 * classes are unrelated types, so values must be copied field by field rather than cast. Setters
 * return this for chaining.
 */
package za.co.pelbeto.web.dto;

public class StationSelectDTO {
	private String id;
	private Integer graderNumber;
	private Integer stationNumber;
	private String stationFullName;
	private String stationShortName;
	/**
	 * Boxed Booleans, so each can be null as well as true or false; using a null one directly in
	 * an if condition unboxes it and throws NullPointerException.
	 */
	private Boolean enabled;
	private Boolean selected;
	private String status;

	public String getId() {
		return id;
	}

	public StationSelectDTO setId(String id) {
		this.id = id;
		return this;
	}

	public Integer getGraderNumber() {
		return graderNumber;
	}

	public StationSelectDTO setGraderNumber(Integer graderNumber) {
		this.graderNumber = graderNumber;
		return this;
	}

	public Integer getStationNumber() {
		return stationNumber;
	}

	public StationSelectDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public StationSelectDTO setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public Boolean getSelected() {
		return selected;
	}

	public StationSelectDTO setSelected(Boolean selected) {
		this.selected = selected;
		return this;
	}

	public String getStatus() {
		return status;
	}

	public StationSelectDTO setStatus(String status) {
		this.status = status;
		return this;
	}

	public String getStationFullName() {
		return stationFullName;
	}

	public StationSelectDTO setStationFullName(String stationFullName) {
		this.stationFullName = stationFullName;
		return this;
	}

	public String getStationShortName() {
		return stationShortName;
	}

	public StationSelectDTO setStationShortName(String stationShortName) {
		this.stationShortName = stationShortName;
		return this;
	}
}
