/*
 * Carries one timesheet entry: its id and name, a start and optional end time, the station and
 * packing session it belongs to, a staff member number, a list of staff ids and an optional state
 * id. Each setter stores its argument and returns this, so an entry can be built in one chain.
 */
package za.co.pelbeto.web.dto;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

public class StaffTimesheetDTO {

	@NotNull
	private UUID id;
	@NotNull
	private String name;
	@NotNull
	private LocalDateTime startTime;
	private LocalDateTime endTime;
	@NotNull
	private Integer stationNumber;
	@NotNull
	private UUID packingSessionId;
	@NotNull
	private Integer staffMemberNumber;
	@NotNull
	private List<String> staffIds;
	private UUID stateId;

	public UUID getId() {
		return id;
	}

	public StaffTimesheetDTO setId(UUID id) {
		this.id = id;
		return this;
	}

	public String getName() {
		return name;
	}

	public StaffTimesheetDTO setName(String name) {
		this.name = name;
		return this;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	public StaffTimesheetDTO setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
		return this;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}

	public StaffTimesheetDTO setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
		return this;
	}

	public Integer getStationNumber() {
		return stationNumber;
	}

	public StaffTimesheetDTO setStationNumber(Integer stationNumber) {
		this.stationNumber = stationNumber;
		return this;
	}

	public List<String> getStaffIds() {
		return staffIds;
	}

	public StaffTimesheetDTO setStaffIds(List<String> staffIds) {
		this.staffIds = staffIds;
		return this;
	}

	public UUID getPackingSessionId() {
		return packingSessionId;
	}

	public StaffTimesheetDTO setPackingSessionId(UUID packingSessionId) {
		this.packingSessionId = packingSessionId;
		return this;
	}

	public Integer getStaffMemberNumber() {
		return staffMemberNumber;
	}

	public StaffTimesheetDTO setStaffMemberNumber(Integer staffMemberNumber) {
		this.staffMemberNumber = staffMemberNumber;
		return this;
	}

	public UUID getStateId() {
		return stateId;
	}

	public StaffTimesheetDTO setStateId(UUID stateId) {
		this.stateId = stateId;
		return this;
	}

}
