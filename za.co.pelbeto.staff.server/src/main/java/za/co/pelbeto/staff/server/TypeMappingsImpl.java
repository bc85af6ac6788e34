/*
 * Converts between the packing-staff domain objects and the web DTOs, in both directions for staff
 * and one way for results, timesheets and station resources. Staff travel out through toStaffDTO
 * and back through toStaff or updateStaff, with the last-modified time carried as ISO local
 * date-time text. Timesheets and stations become event and resource DTOs, either as a flat list of
 * stations or as lines that each hold their stations as children. Every mapper except updateStaff
 * returns null for null input. The class holds no fields, and every mapper except updateStaff
 * builds fresh objects.
 */
package za.co.pelbeto.staff.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.web.dto.ResultsDTO;
import za.co.pelbeto.web.dto.SessionTimeSheetResourceDTO;
import za.co.pelbeto.web.dto.SessionTimeSheetResourceItemDTO;
import za.co.pelbeto.web.dto.StaffBonusResultsDTO;
import za.co.pelbeto.web.dto.StaffDTO;
import za.co.pelbeto.web.dto.StaffResultsDTO;
import za.co.pelbeto.web.dto.StaffTimesheetDTO;
import za.co.pelbeto.web.dto.TimeSheetEventDTO;

/**
 * Text values pass through cleanString and ids through cleanUUID; timesheet times pass through
 * convertToLocalDateTime, and single values are wrapped by toStringList. Those helpers are called
 * here but not defined in this class.
 */
public class TypeMappingsImpl implements TypeMappings {

    /**
     * Builds a new DTO from the entity; toStaff and updateStaff read the same fields back, so a
     * field added here usually needs adding there too.
     */
    @Override
    public StaffDTO toStaffDTO(PackingStaff staff) {
        if ( staff == null ) {
            return null;
        }

        StaffDTO staffDTO = new StaffDTO();

        // ISO_LOCAL_DATE_TIME writes no offset or zone, and it writes fractional seconds only when
        // they are non-zero; toStaff and updateStaff parse this same form back with
        // LocalDateTime.parse.
        if ( staff.getLastModifiedDate() != null ) {
            staffDTO.setLastModifiedDate( DateTimeFormatter.ISO_LOCAL_DATE_TIME.format( staff.getLastModifiedDate() ) );
        }
        // The guard leaves the DTO id unset rather than calling toString on a null id.
        if ( staff.getId() != null ) {
            staffDTO.setId( staff.getId().toString() );
        }
        staffDTO.setStaffID( staff.getStaffID() );
        // Free-text fields go through cleanString, while numeric, flag and RFID values are copied
        // unchanged.
        staffDTO.setLastName( cleanString( staff.getLastName() ) );
        staffDTO.setUserName( cleanString( staff.getUserName() ) );
        staffDTO.setTitle( cleanString( staff.getTitle() ) );
        staffDTO.setFirstName( cleanString( staff.getFirstName() ) );
        staffDTO.setGender( cleanString( staff.getGender() ) );
        staffDTO.setRfid( staff.getRfid() );
        staffDTO.setStartingStationNumber( staff.getStartingStationNumber() );
        staffDTO.setCurrentStationNumber( staff.getCurrentStationNumber() );
        staffDTO.setPreviousStationNumber( staff.getPreviousStationNumber() );
        staffDTO.setRfTagString( cleanString( staff.getRfTagString() ) );
        staffDTO.setIdNumber( cleanString( staff.getIdNumber() ) );
        staffDTO.setContactNumber( cleanString( staff.getContactNumber() ) );
        staffDTO.setEmergencyContactNumber( cleanString( staff.getEmergencyContactNumber() ) );
        staffDTO.setEnabled( staff.getEnabled() );
        staffDTO.setMissingGraders( staff.getMissingGraders() );
        // The full name only goes outward: toStaff and updateStaff never read it back from the
        // DTO.
        staffDTO.setFullName( cleanString( staff.getFullName() ) );

        return staffDTO;
    }

    /**
     * Creates a fresh entity with no state carried over from any stored record; to change an
     * existing record while keeping fields the DTO does not carry, use updateStaff instead.
     */
    @Override
    public PackingStaff toStaff(StaffDTO staff) {
        if ( staff == null ) {
            return null;
        }

        PackingStaff packingStaff = new PackingStaff();

        packingStaff.setStaffID( staff.getStaffID() );
        packingStaff.setRfTagString( cleanString( staff.getRfTagString() ) );
        // The DTO holds the id as text; cleanUUID turns it back into the entity's id type.
        packingStaff.setId( cleanUUID( staff.getId() ) );
        packingStaff.setLastName( cleanString( staff.getLastName() ) );
        packingStaff.setUserName( cleanString( staff.getUserName() ) );
        packingStaff.setTitle( cleanString( staff.getTitle() ) );
        packingStaff.setFirstName( cleanString( staff.getFirstName() ) );
        packingStaff.setGender( cleanString( staff.getGender() ) );
        packingStaff.setRfid( staff.getRfid() );
        packingStaff.setStartingStationNumber( staff.getStartingStationNumber() );
        packingStaff.setCurrentStationNumber( staff.getCurrentStationNumber() );
        packingStaff.setPreviousStationNumber( staff.getPreviousStationNumber() );
        packingStaff.setIdNumber( cleanString( staff.getIdNumber() ) );
        packingStaff.setContactNumber( cleanString( staff.getContactNumber() ) );
        packingStaff.setEmergencyContactNumber( cleanString( staff.getEmergencyContactNumber() ) );
        packingStaff.setEnabled( staff.getEnabled() );
        // LocalDateTime.parse needs the ISO local date-time text that toStaffDTO writes; any other
        // text throws DateTimeParseException, which is not caught here. When the text is null, the
        // new entity keeps its default date.
        if ( staff.getLastModifiedDate() != null ) {
            packingStaff.setLastModifiedDate( LocalDateTime.parse( staff.getLastModifiedDate() ) );
        }
        packingStaff.setMissingGraders( staff.getMissingGraders() );

        return packingStaff;
    }

    /**
     * Flattens one results object into the per-staff result shape; each scanned and weighed figure
     * is copied into its staff-prefixed field.
     */
    @Override
    public StaffResultsDTO toStaffResultsDTO(ResultsDTO dto) {
        if ( dto == null ) {
            return null;
        }

        StaffResultsDTO staffResultsDTO = new StaffResultsDTO();

        staffResultsDTO.setStaffId( cleanString( dto.getPackingSessionId() ) );
        // The count is boxed, so calling doubleValue on a null would throw; a null count leaves
        // the staff scanned count at the DTO's default.
        if ( dto.getTotalScannedCount() != null ) {
            staffResultsDTO.setStaffScannedCount( dto.getTotalScannedCount().doubleValue() );
        }
        staffResultsDTO.setStaffScannedBonusCents( dto.getScannedBonusCents() );
        staffResultsDTO.setStaffScannedBonusEKW( dto.getScannedBonusEkw() );
        staffResultsDTO.setStaffScannedEkwEquivalent( dto.getScannedEkwEquivalent() );
        if ( dto.getTotalWeighedCount() != null ) {
            staffResultsDTO.setStaffWeighedCount( dto.getTotalWeighedCount().doubleValue() );
        }
        staffResultsDTO.setStaffWeighedBonusCents( dto.getWeighedBonusCents() );
        staffResultsDTO.setStaffWeighedBonusEKW( dto.getWeighedBonusEkw() );
        staffResultsDTO.setStaffWeighedEkwEquivalent( dto.getWeighedEkwEquivalent() );
        // The total equivalents take the same source values as the staff equivalents above, so for
        // one results object both pairs hold the same figures.
        staffResultsDTO.setTotalWeighedEkwEquivalent( dto.getWeighedEkwEquivalent() );
        staffResultsDTO.setTotalScannedEkwEquivalent( dto.getScannedEkwEquivalent() );
        // The boxed totals are passed through unconverted, so a null stays null here even where
        // the double copy above was skipped.
        staffResultsDTO.setTotalWeighedCount( dto.getTotalWeighedCount() );
        staffResultsDTO.setTotalScannedCount( dto.getTotalScannedCount() );
        staffResultsDTO.setScannedUnits( dto.getScannedUnits() );
        staffResultsDTO.setScannedBoxes( dto.getScannedBoxes() );
        staffResultsDTO.setScannedPallets( dto.getScannedPallets() );

        return staffResultsDTO;
    }

    /**
     * Does the same work as toStaffResultsDTO, except that the total weighed count is converted to
     * double and the two total equivalent fields are not set.
     */
    @Override
    public StaffBonusResultsDTO toStaffBonusResultsDTO(ResultsDTO dto) {
        if ( dto == null ) {
            return null;
        }

        StaffBonusResultsDTO staffBonusResultsDTO = new StaffBonusResultsDTO();

        staffBonusResultsDTO.setStaffId( cleanString( dto.getPackingSessionId() ) );
        if ( dto.getTotalScannedCount() != null ) {
            staffBonusResultsDTO.setStaffScannedCount( dto.getTotalScannedCount().doubleValue() );
        }
        staffBonusResultsDTO.setStaffScannedBonusCents( dto.getScannedBonusCents() );
        staffBonusResultsDTO.setStaffScannedBonusEKW( dto.getScannedBonusEkw() );
        staffBonusResultsDTO.setStaffScannedEkwEquivalent( dto.getScannedEkwEquivalent() );
        if ( dto.getTotalWeighedCount() != null ) {
            staffBonusResultsDTO.setStaffWeighedCount( dto.getTotalWeighedCount().doubleValue() );
        }
        staffBonusResultsDTO.setStaffWeighedBonusCents( dto.getWeighedBonusCents() );
        staffBonusResultsDTO.setStaffWeighedBonusEKW( dto.getWeighedBonusEkw() );
        staffBonusResultsDTO.setStaffWeighedEkwEquivalent( dto.getWeighedEkwEquivalent() );
        // The same null guard as the staff weighed count, since doubleValue would throw on a null
        // total.
        if ( dto.getTotalWeighedCount() != null ) {
            staffBonusResultsDTO.setTotalWeighedCount( dto.getTotalWeighedCount().doubleValue() );
        }
        staffBonusResultsDTO.setTotalScannedCount( dto.getTotalScannedCount() );
        staffBonusResultsDTO.setScannedUnits( dto.getScannedUnits() );
        staffBonusResultsDTO.setScannedBoxes( dto.getScannedBoxes() );
        staffBonusResultsDTO.setScannedPallets( dto.getScannedPallets() );

        return staffBonusResultsDTO;
    }

    /**
     * Figures from the timesheet's barcode totals become the scanned fields, and figures from its
     * scale totals become the weighed fields; the target comes from the target EKW.
     */
    @Override
    public ResultsDTO toResultsDTO(PackingStaffTimesheet results) {
        if ( results == null ) {
            return null;
        }

        ResultsDTO resultsDTO = new ResultsDTO();

        resultsDTO.setTarget( results.getTargetEkw() );
        resultsDTO.setScannedUnits( results.getBarcodeTotalCount() );
        resultsDTO.setScannedBoxes( results.getBarcodeTotalBoxes() );
        resultsDTO.setScannedPallets( results.getBarcodeTotalPallets() );
        resultsDTO.setScannedBonusEkw( results.getBarcodeTotalBonusEkw() );
        resultsDTO.setScannedEkwCount( results.getBarcodeTotalEkwCount() );
        resultsDTO.setScannedEkwEquivalent( results.getBarcodeTotalEkwEquivalent() );
        resultsDTO.setScannedBonusCents( results.getBarcodeTotalBonusCents() );
        resultsDTO.setWeighedUnits( results.getScaleTotalCount() );
        resultsDTO.setWeighedBoxes( results.getScaleTotalBoxes() );
        resultsDTO.setWeighedPallets( results.getScaleTotalPallets() );
        resultsDTO.setWeighedBonusEkw( results.getScaleTotalBonusEkw() );
        resultsDTO.setWeighedEkwCount( results.getScaleTotalEkwCount() );
        resultsDTO.setWeighedEkwEquivalent( results.getScaleTotalEkwEquivalent() );
        resultsDTO.setWeighedBonusCents( results.getScaleTotalBonusCents() );
        // The (int) cast narrows the waste count to int before it is stored.
        resultsDTO.setTotalWasteCount( (int) results.getWasteTotalCount() );
        resultsDTO.setTotalWasteWeight( results.getWasteTotalKg() );
        resultsDTO.setWastePercentageScale( results.getScaleWastePercentage() );
        resultsDTO.setWastePercentageBarcode( results.getBarcodeWastePercentage() );
        resultsDTO.setTimeOfFirstWeighedTransaction( convertToLocalDateTime( results.getTimeOfLastWeighedTransaction() ) );
        resultsDTO.setTimeOfFirstScannedTransaction( convertToLocalDateTime( results.getTimeOfLateScannedTransaction() ) );
        resultsDTO.setWeightPercentageScale( results.getScaleWastePercentage() );
        resultsDTO.setWeightPercentageBarcode( results.getBarcodeWastePercentage() );
        resultsDTO.setTotalScannedCount( results.getTotalScannedCount() );
        resultsDTO.setTotalWeighedCount( (int) results.getTotalWeighedCount() );
        resultsDTO.setTotalScannedWeight( results.getTotalScannedWeight() );
        resultsDTO.setTotalWeighedWeight( results.getTotalWeighedWeight() );

        return resultsDTO;
    }

    /**
     * Overwrites the given entity in place and returns that same instance; its id is never
     * touched, so the stored identity survives. A null DTO returns the entity unchanged.
     */
    @Override
    public PackingStaff updateStaff(PackingStaff staff, StaffDTO staffDTO) {
        if ( staffDTO == null ) {
            return staff;
        }

        // The staff argument is dereferenced without a check, so a null entity with a non-null DTO
        // throws NullPointerException here.
        staff.setStaffID( staffDTO.getStaffID() );
        staff.setRfTagString( cleanString( staffDTO.getRfTagString() ) );
        staff.setLastName( cleanString( staffDTO.getLastName() ) );
        staff.setUserName( cleanString( staffDTO.getUserName() ) );
        staff.setTitle( cleanString( staffDTO.getTitle() ) );
        staff.setFirstName( cleanString( staffDTO.getFirstName() ) );
        staff.setGender( cleanString( staffDTO.getGender() ) );
        staff.setRfid( staffDTO.getRfid() );
        staff.setStartingStationNumber( staffDTO.getStartingStationNumber() );
        staff.setCurrentStationNumber( staffDTO.getCurrentStationNumber() );
        staff.setPreviousStationNumber( staffDTO.getPreviousStationNumber() );
        staff.setIdNumber( cleanString( staffDTO.getIdNumber() ) );
        staff.setContactNumber( cleanString( staffDTO.getContactNumber() ) );
        staff.setEmergencyContactNumber( cleanString( staffDTO.getEmergencyContactNumber() ) );
        // A DTO without the flag, as the staff form sends it, leaves the stored flag as it is.
        if ( staffDTO.getEnabled() != null ) {
            staff.setEnabled( staffDTO.getEnabled() );
        }
        // Unlike the enabled flag, a missing date is not skipped: a null DTO date clears the
        // entity's stored date, and a present one must be ISO local date-time text or parse
        // throws.
        if ( staffDTO.getLastModifiedDate() != null ) {
            staff.setLastModifiedDate( LocalDateTime.parse( staffDTO.getLastModifiedDate() ) );
        }
        else {
            staff.setLastModifiedDate( null );
        }
        // The missing-graders value is always overwritten, even with null.
        staff.setMissingGraders( staffDTO.getMissingGraders() );

        return staff;
    }

    /**
     * Keeps the collection's iteration order; a null element becomes a null entry because
     * toStaffDTO returns null for null.
     */
    @Override
    public List<StaffDTO> toStaffDTOList(Collection<PackingStaff> staffs) {
        if ( staffs == null ) {
            return null;
        }

        // The list is sized to the input up front, since it always ends with exactly one entry per
        // element.
        List<StaffDTO> list = new ArrayList<StaffDTO>( staffs.size() );
        for ( PackingStaff packingStaff : staffs ) {
            list.add( toStaffDTO( packingStaff ) );
        }

        return list;
    }

    /**
     * Maps each timesheet through toTimeSheetEventDTO, in list order, one entry per element.
     */
    @Override
    public List<TimeSheetEventDTO> toTimeSheetEventDTOs(List<PackingStaffTimesheet> timesheet) {
        if ( timesheet == null ) {
            return null;
        }

        List<TimeSheetEventDTO> list = new ArrayList<TimeSheetEventDTO>( timesheet.size() );
        for ( PackingStaffTimesheet packingStaffTimesheet : timesheet ) {
            list.add( toTimeSheetEventDTO( packingStaffTimesheet ) );
        }

        return list;
    }

    /**
     * Builds the editable timesheet view, with times turned into local date-times by
     * convertToLocalDateTime.
     */
    @Override
    public StaffTimesheetDTO toTimeSheetDTO(PackingStaffTimesheet timesheet) {
        if ( timesheet == null ) {
            return null;
        }

        StaffTimesheetDTO staffTimesheetDTO = new StaffTimesheetDTO();

        staffTimesheetDTO.setStartTime( convertToLocalDateTime( timesheet.getStartDateTime() ) );
        staffTimesheetDTO.setEndTime( convertToLocalDateTime( timesheet.getEndDateTime() ) );
        // The staff member number is stored twice: once wrapped as a string list in staffIds, and
        // once as the raw value.
        staffTimesheetDTO.setStaffIds( toStringList( timesheet.getStaffMemberNumber() ) );
        staffTimesheetDTO.setId( timesheet.getId() );
        staffTimesheetDTO.setName( cleanString( timesheet.getName() ) );
        staffTimesheetDTO.setStationNumber( timesheet.getStationNumber() );
        staffTimesheetDTO.setPackingSessionId( timesheet.getPackingSessionId() );
        staffTimesheetDTO.setStaffMemberNumber( timesheet.getStaffMemberNumber() );

        return staffTimesheetDTO;
    }

    /**
     * Builds the event shape for one timesheet, in which the station acts as the resource the
     * event sits on.
     */
    @Override
    public TimeSheetEventDTO toTimeSheetEventDTO(PackingStaffTimesheet timesheet) {
        if ( timesheet == null ) {
            return null;
        }

        TimeSheetEventDTO timeSheetEventDTO = new TimeSheetEventDTO();

        timeSheetEventDTO.setTitle( cleanString( timesheet.getName() ) );
        // Unlike toTimeSheetDTO, start and end are copied as they are, without
        // convertToLocalDateTime.
        timeSheetEventDTO.setStart( timesheet.getStartDateTime() );
        timeSheetEventDTO.setEnd( timesheet.getEndDateTime() );
        // The single station number is wrapped by toStringList, because the event takes its
        // resource id as a list of strings.
        timeSheetEventDTO.setResourceId( toStringList( timesheet.getStationNumber() ) );
        if ( timesheet.getId() != null ) {
            timeSheetEventDTO.setId( timesheet.getId().toString() );
        }
        // The class names are copied into a new list, so later changes to the timesheet's list do
        // not show up in the DTO.
        List<String> list = timesheet.getClassName();
        if ( list != null ) {
            timeSheetEventDTO.setClassName( new ArrayList<String>( list ) );
        }
        timeSheetEventDTO.setStationNumber( timesheet.getStationNumber() );

        return timeSheetEventDTO;
    }

    /**
     * Builds a resource tree: one entry per session line, each carrying its stations as children
     * through toTimeSheetLineDTO.
     */
    @Override
    public List<SessionTimeSheetResourceDTO> toTimeSheetListDTO(Collection<SessionLine> stations) {
        if ( stations == null ) {
            return null;
        }

        List<SessionTimeSheetResourceDTO> list = new ArrayList<SessionTimeSheetResourceDTO>( stations.size() );
        for ( SessionLine sessionLine : stations ) {
            list.add( toTimeSheetLineDTO( sessionLine ) );
        }

        return list;
    }

    /**
     * Builds flat resources: one entry per station, with no children, through
     * toTimeSheetResourceDTO.
     */
    @Override
    public List<SessionTimeSheetResourceDTO> toTimeSheetListDTO(List<Station> stations) {
        if ( stations == null ) {
            return null;
        }

        List<SessionTimeSheetResourceDTO> list = new ArrayList<SessionTimeSheetResourceDTO>( stations.size() );
        for ( Station station : stations ) {
            list.add( toTimeSheetResourceDTO( station ) );
        }

        return list;
    }

    /**
     * The resource id is the station number as text, so station number 7 becomes id "7"; events
     * point at this same number through toTimeSheetEventDTO.
     */
    @Override
    public SessionTimeSheetResourceDTO toTimeSheetResourceDTO(Station station) {
        if ( station == null ) {
            return null;
        }

        SessionTimeSheetResourceDTO sessionTimeSheetResourceDTO = new SessionTimeSheetResourceDTO();

        // A null station number leaves the id unset instead of producing the text "null".
        if ( station.getStationNumber() != null ) {
            sessionTimeSheetResourceDTO.setId( String.valueOf( station.getStationNumber() ) );
        }
        sessionTimeSheetResourceDTO.setGroupName( cleanString( station.getLineName() ) );
        sessionTimeSheetResourceDTO.setTitle( cleanString( station.getStationName() ) );

        return sessionTimeSheetResourceDTO;
    }

    /**
     * A line becomes a parent resource whose id is the line's id.
     */
    @Override
    public SessionTimeSheetResourceDTO toTimeSheetLineDTO(SessionLine sessionLine) {
        if ( sessionLine == null ) {
            return null;
        }

        SessionTimeSheetResourceDTO sessionTimeSheetResourceDTO = new SessionTimeSheetResourceDTO();

        if ( sessionLine.getId() != null ) {
            sessionTimeSheetResourceDTO.setId( sessionLine.getId().toString() );
        }
        // The line name serves as both the group name and the title.
        sessionTimeSheetResourceDTO.setGroupName( cleanString( sessionLine.getName() ) );
        sessionTimeSheetResourceDTO.setTitle( cleanString( sessionLine.getName() ) );
        // Null stations give null children rather than an empty list.
        sessionTimeSheetResourceDTO.setChildren( stationListToSessionTimeSheetResourceItemDTOList( sessionLine.getStations() ) );

        return sessionTimeSheetResourceDTO;
    }

    /**
     * The child item is keyed by the station's own id, not by its station number as in
     * toTimeSheetResourceDTO.
     */
    @Override
    public SessionTimeSheetResourceItemDTO toTimeSheetDTO(Station station) {
        if ( station == null ) {
            return null;
        }

        SessionTimeSheetResourceItemDTO sessionTimeSheetResourceItemDTO = new SessionTimeSheetResourceItemDTO();

        if ( station.getId() != null ) {
            sessionTimeSheetResourceItemDTO.setId( station.getId().toString() );
        }
        sessionTimeSheetResourceItemDTO.setGroupName( cleanString( station.getLineName() ) );
        sessionTimeSheetResourceItemDTO.setTitle( cleanString( station.getStationName() ) );

        return sessionTimeSheetResourceItemDTO;
    }

    /**
     * Maps each station of a line, in order, through the toTimeSheetDTO(Station) overload. The
     * wildcard accepts stations of any type argument.
     */
    protected List<SessionTimeSheetResourceItemDTO> stationListToSessionTimeSheetResourceItemDTOList(List<Station<?>> list) {
        if ( list == null ) {
            return null;
        }

        List<SessionTimeSheetResourceItemDTO> list1 = new ArrayList<SessionTimeSheetResourceItemDTO>( list.size() );
        for ( Station<?> station : list ) {
            list1.add( toTimeSheetDTO( station ) );
        }

        return list1;
    }
}
