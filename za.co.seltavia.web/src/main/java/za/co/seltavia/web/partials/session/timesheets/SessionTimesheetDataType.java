/*
 * Angular data type describing one session timesheet entry. It holds the entry's id and name, a
 * station id and number, a state id, start and end times as strings, a list of staff ids and a
 * staff member number.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.List;

@NgDataType
public class SessionTimesheetDataType implements INgDataType<SessionTimesheetDataType> {

  private Integer staffMemberNumber;
  private String endTime;
  @NotNull
  private String id;
  @NotNull
  private String stationId;
  @NotNull
  private String name;
  @NotNull
  private String startTime;
  @NotNull
  private Integer stationNumber;
  @NotNull
  private String stateId;

  @NotNull
  private List<String> staffIds;

  public String getEndTime() {
    return endTime;
  }

  /**
   * Each setter returns this so calls can be chained, e.g. new
   * SessionTimesheetDataType().setId(a).setName(b).setStartTime(c).
   */
  public SessionTimesheetDataType setEndTime(String endTime) {
    this.endTime = endTime;
    return this;
  }

  public String getId() {
    return id;
  }

  public SessionTimesheetDataType setId(String id) {
    this.id = id;
    return this;
  }

  public String getName() {
    return name;
  }

  public SessionTimesheetDataType setName(String name) {
    this.name = name;
    return this;
  }

  public String getStartTime() {
    return startTime;
  }

  public SessionTimesheetDataType setStartTime(String startTime) {
    this.startTime = startTime;
    return this;
  }

  public Integer getStationNumber() {
    return stationNumber;
  }

  public SessionTimesheetDataType setStationNumber(Integer stationNumber) {
    this.stationNumber = stationNumber;
    return this;
  }

  public List<String> getStaffIds() {
    return staffIds;
  }

  /**
   * Stores the given list itself, so later changes to the caller's list show through getStaffIds.
   */
  public SessionTimesheetDataType setStaffIds(List<String> staffIds) {
    this.staffIds = staffIds;
    return this;
  }

  public Integer getStaffMemberNumber() {
    return staffMemberNumber;
  }

  public SessionTimesheetDataType setStaffMemberNumber(Integer staffMemberNumber) {
    this.staffMemberNumber = staffMemberNumber;
    return this;
  }

  public String getStationId() {
    return stationId;
  }

  public SessionTimesheetDataType setStationId(String stationId) {
    this.stationId = stationId;
    return this;
  }

  public String getStateId() {
    return stateId;
  }

  public SessionTimesheetDataType setStateId(String stateId) {
    this.stateId = stateId;
    return this;
  }
}
