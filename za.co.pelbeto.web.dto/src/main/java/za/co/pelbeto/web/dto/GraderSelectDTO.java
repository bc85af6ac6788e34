/*
 * Holds a smaller set of the grader fields found in GraderDTO, with the same names and types, plus
 * one station name text that GraderDTO lacks. Each setter returns this so values can be chained,
 * and every field is an object type, so any field not set reads back as null.
 */
package za.co.pelbeto.web.dto;

public class GraderSelectDTO {

	private String id;
	private Integer graderNumber;
	private Integer stationNumber;
	private Boolean enabled;
	/**
	 * selected and enabled are Boolean wrappers, so unboxing a null value throws a
	 * NullPointerException.
	 */
	private Boolean selected;
	private String status;
	private String stationFullName;

	public String getId() {
		return id;
	}

	public GraderSelectDTO setId(String id) {
		this.id = id;
		return this;
	}

	public Integer getGraderNumber() {
		return graderNumber;
	}

	public GraderSelectDTO setGraderNumber(Integer graderNumber) {
		this.graderNumber = graderNumber;
		return this;
	}

	public Integer getStationNumber() {
		return stationNumber;
	}

	public GraderSelectDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public GraderSelectDTO setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public Boolean getSelected() {
		return selected;
	}

	public GraderSelectDTO setSelected(Boolean selected) {
		this.selected = selected;
		return this;
	}

	public String getStatus() {
		return status;
	}

	public GraderSelectDTO setStatus(String status) {
		this.status = status;
		return this;
	}

	public String getStationFullName() {
		return stationFullName;
	}

	public GraderSelectDTO setStationFullName(String stationFullName) {
		this.stationFullName = stationFullName;
		return this;
	}
}
