/*
 * Holds one monitor's name, number, X position, start X position, width and remote flag, together
 * with an ordered set of dashboard configurations as its slideshow. Every field carries @NotNull,
 * which Jakarta Bean Validation checks only when a validator runs on the object. The setters
 * themselves accept null and return this for chaining.
 */
package za.co.pelbeto.web.dto;

import jakarta.validation.constraints.NotNull;

import java.util.TreeSet;

public class MonitorDTO {

	@NotNull
	private String id;
	@NotNull
	private String monitorName;
	@NotNull
	private Integer monitorNumber;
	@NotNull
	private Double monitorXPosition;
	@NotNull
	private Double monitorStartXPosition;
	@NotNull
	private Double monitorXWidth;
	@NotNull
	private Boolean remote;
	/**
	 * A TreeSet keeps its elements sorted by their natural ordering or by a comparator supplied
	 * when the set was built. It also drops, and add returns false for, any element that compares
	 * equal to one already present. The getter returns the stored set itself, so changes a caller
	 * makes to it show up in this object.
	 */
	@NotNull
	private TreeSet<DashboardConfigDTO> slideshow;

	public String getId() {
		return id;
	}

	public MonitorDTO setId(String id) {
		this.id = id;
		return this;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public MonitorDTO setMonitorName(String monitorName) {
		this.monitorName = monitorName;
		return this;
	}

	public Integer getMonitorNumber() {
		return monitorNumber;
	}

	public MonitorDTO setMonitorNumber(Integer monitorNumber) {
		this.monitorNumber = monitorNumber;
		return this;
	}

	public Double getMonitorXPosition() {
		return monitorXPosition;
	}

	public MonitorDTO setMonitorXPosition(Double monitorXPosition) {
		this.monitorXPosition = monitorXPosition;
		return this;
	}

	public Double getMonitorStartXPosition() {
		return monitorStartXPosition;
	}

	public MonitorDTO setMonitorStartXPosition(Double monitorStartXPosition) {
		this.monitorStartXPosition = monitorStartXPosition;
		return this;
	}

	public Double getMonitorXWidth() {
		return monitorXWidth;
	}

	public MonitorDTO setMonitorXWidth(Double monitorXWidth) {
		this.monitorXWidth = monitorXWidth;
		return this;
	}

	public Boolean getRemote() {
		return remote;
	}

	public MonitorDTO setRemote(Boolean remote) {
		this.remote = remote;
		return this;
	}

	public TreeSet<DashboardConfigDTO> getSlideshow() {
		return slideshow;
	}

	public MonitorDTO setSlideshow(TreeSet<DashboardConfigDTO> slideshow) {
		this.slideshow = slideshow;
		return this;
	}
}
