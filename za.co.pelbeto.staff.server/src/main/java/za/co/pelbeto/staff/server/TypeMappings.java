/*
 * Declares MapStruct conversions between the staff, timesheet and station domain objects and the
 * web DTOs; MapStruct generates the implementation, reached through INSTANCE. Properties with the
 * same name are copied without an explicit entry, while each @Mapping renames, ignores or fills a
 * target from a chosen source. Time, string and UUID conversions come from the extended mapping
 * interfaces, and toStringList covers an Integer source feeding a List<String> target. The list
 * methods reuse the single-object methods below, so a change to an element mapping also changes
 * every list built from it.
 */
package za.co.pelbeto.staff.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.server.services.StringCleanMappings;
import za.co.pelbeto.server.services.TimeMappings;
import za.co.pelbeto.server.services.UUIDMappings;
import za.co.pelbeto.web.dto.ResultsDTO;
import za.co.pelbeto.web.dto.SessionTimeSheetResourceDTO;
import za.co.pelbeto.web.dto.SessionTimeSheetResourceItemDTO;
import za.co.pelbeto.web.dto.StaffBonusResultsDTO;
import za.co.pelbeto.web.dto.StaffDTO;
import za.co.pelbeto.web.dto.StaffResultsDTO;
import za.co.pelbeto.web.dto.StaffTimesheetDTO;
import za.co.pelbeto.web.dto.TimeSheetEventDTO;

@Mapper
public interface TypeMappings extends TimeMappings, StringCleanMappings, UUIDMappings {

    /**
     * Single shared mapper instance; callers use it instead of creating their own implementation.
     */
    TypeMappings INSTANCE = Mappers.getMapper(TypeMappings.class);

    StaffDTO toStaffDTO(PackingStaff staff);

    PackingStaff toStaff(StaffDTO staff);

    /**
     * Maps the ResultsDTO totals to the staff-prefixed names; weighedEkwEquivalent and
     * scannedEkwEquivalent each fill both a staff target and a total target, so the paired targets
     * always hold the same value.
     */
    @Mappings({
            @Mapping(target = "staffId", source = "packingSessionId")
            ,
            @Mapping(target = "staffScannedCount", source = "totalScannedCount")
            ,
            @Mapping(target = "staffScannedBonusCents", source = "scannedBonusCents")
            ,
            @Mapping(target = "staffScannedBonusEKW", source = "scannedBonusEkw")
            ,
            @Mapping(target = "staffScannedEkwEquivalent", source = "scannedEkwEquivalent")
            ,
            @Mapping(target = "staffWeighedCount", source = "totalWeighedCount")
            ,
            @Mapping(target = "staffWeighedBonusCents", source = "weighedBonusCents")
            ,
            @Mapping(target = "staffWeighedBonusEKW", source = "weighedBonusEkw")
            ,
            @Mapping(target = "staffWeighedEkwEquivalent", source = "weighedEkwEquivalent")
            ,
            @Mapping(target = "totalWeighedEkwEquivalent", source = "weighedEkwEquivalent")
            ,
            @Mapping(target = "totalScannedEkwEquivalent", source = "scannedEkwEquivalent")
    })
    StaffResultsDTO toStaffResultsDTO(ResultsDTO results);

    /**
     * Uses the same renames as toStaffResultsDTO except the two total equivalents, which
     * StaffBonusResultsDTO receives only if it has matching property names.
     */
    @Mappings({
            @Mapping(target = "staffId", source = "packingSessionId")
            ,
            @Mapping(target = "staffScannedCount", source = "totalScannedCount")
            ,
            @Mapping(target = "staffScannedBonusCents", source = "scannedBonusCents")
            ,
            @Mapping(target = "staffScannedBonusEKW", source = "scannedBonusEkw")
            ,
            @Mapping(target = "staffScannedEkwEquivalent", source = "scannedEkwEquivalent")
            ,
            @Mapping(target = "staffWeighedCount", source = "totalWeighedCount")
            ,
            @Mapping(target = "staffWeighedBonusCents", source = "weighedBonusCents")
            ,
            @Mapping(target = "staffWeighedBonusEKW", source = "weighedBonusEkw")
            ,
            @Mapping(target = "staffWeighedEkwEquivalent", source = "weighedEkwEquivalent")
    })
    StaffBonusResultsDTO toStaffBonusResultsDTO(ResultsDTO results);

    /**
     * Flattens a timesheet into ResultsDTO: barcode totals become the scanned fields, scale totals
     * the weighed fields, and waste totals the waste fields. packingSessionId is left unset for
     * the caller to fill. Each waste percentage source fills two targets, so wastePercentageScale
     * and weightPercentageScale receive the same value.
     */
    @Mappings({
            @Mapping(target = "packingSessionId", ignore = true)
            ,
            @Mapping(target = "target", source = "targetEkw")
            ,
            @Mapping(target = "scannedUnits", source = "barcodeTotalCount")
            ,
            @Mapping(target = "scannedBoxes", source = "barcodeTotalBoxes")
            ,
            @Mapping(target = "scannedPallets", source = "barcodeTotalPallets")
            ,
            @Mapping(target = "scannedBonusEkw", source = "barcodeTotalBonusEkw")
            ,
            @Mapping(target = "scannedEkwCount", source = "barcodeTotalEkwCount")
            ,
            @Mapping(target = "scannedEkwEquivalent", source = "barcodeTotalEkwEquivalent")
            ,
            @Mapping(target = "scannedBonusCents", source = "barcodeTotalBonusCents")
            ,
            @Mapping(target = "weighedUnits", source = "scaleTotalCount")
            ,
            @Mapping(target = "weighedBoxes", source = "scaleTotalBoxes")
            ,
            @Mapping(target = "weighedPallets", source = "scaleTotalPallets")
            ,
            @Mapping(target = "weighedBonusEkw", source = "scaleTotalBonusEkw")
            ,
            @Mapping(target = "weighedEkwCount", source = "scaleTotalEkwCount")
            ,
            @Mapping(target = "weighedEkwEquivalent", source = "scaleTotalEkwEquivalent")
            ,
            @Mapping(target = "weighedBonusCents", source = "scaleTotalBonusCents")
            ,
            @Mapping(target = "totalWasteCount", source = "wasteTotalCount")
            ,
            @Mapping(target = "totalWasteWeight", source = "wasteTotalKg")
            ,
            @Mapping(target = "wastePercentageScale", source = "scaleWastePercentage")
            ,
            @Mapping(target = "wastePercentageBarcode", source = "barcodeWastePercentage")
            ,
            @Mapping(target = "timeOfFirstWeighedTransaction", source = "timeOfLastWeighedTransaction")
            ,
            @Mapping(target = "timeOfFirstScannedTransaction", source = "timeOfLateScannedTransaction")
            ,
            @Mapping(target = "weightPercentageScale", source = "scaleWastePercentage")
            ,
            @Mapping(target = "weightPercentageBarcode", source = "barcodeWastePercentage")
    })
    ResultsDTO toResultsDTO(PackingStaffTimesheet staffTimesheet);

    @Mappings({
            // Updates the given instance in place and keeps its id. All other matching properties,
            // the enabled flag included when the DTO has one, are taken from the DTO.
            @Mapping(target = "id", ignore = true)})
    PackingStaff updateStaff(@MappingTarget PackingStaff staff, StaffDTO staffDTO);

    /**
     * Generated as a loop calling toStaffDTO for each member; following MapStruct's default, a
     * null collection gives null rather than an empty list.
     */
    List<StaffDTO> toStaffDTOList(Collection<PackingStaff> staffMembers);

    /**
     * Each element goes through toTimeSheetEventDTO, so the renames defined there apply to every
     * event in the list.
     */
    List<TimeSheetEventDTO> toTimeSheetEventDTOs(List<PackingStaffTimesheet> timesheets);

    /**
     * staffIds is a list built from staffMemberNumber; if that source is an Integer, toStringList
     * does the conversion.
     */
    @Mappings({
            @Mapping(target = "startTime", source = "startDateTime"),
            @Mapping(target = "endTime", source = "endDateTime"),
            @Mapping(target = "staffIds", source = "staffMemberNumber")
    })
    StaffTimesheetDTO toTimeSheetDTO(PackingStaffTimesheet timeSheet);

    /**
     * resourceId takes stationNumber, the same value toTimeSheetResourceDTO uses as its id, so an
     * event lines up with its station's resource.
     */
    @Mappings({
            @Mapping(target = "title", source = "name")
            ,
            @Mapping(target = "start", source = "startDateTime")
            ,
            @Mapping(target = "end", source = "endDateTime")
            ,
            @Mapping(target = "resourceId", source = "stationNumber")
    })
    TimeSheetEventDTO toTimeSheetEventDTO(PackingStaffTimesheet timesheet);

    /**
     * Each session line goes through toTimeSheetLineDTO, giving one group resource per line with
     * its stations as children.
     */
    List<SessionTimeSheetResourceDTO> toTimeSheetListDTO(Collection<SessionLine> lines);

    /**
     * Each station goes through toTimeSheetResourceDTO, the Station method whose return type
     * matches the list element.
     */
    List<SessionTimeSheetResourceDTO> toTimeSheetListDTO(List<Station> stations);

    /**
     * The resource id comes from stationNumber rather than the station's own id, unlike
     * toTimeSheetDTO(Station) below.
     */
    @Mappings({
            @Mapping(target = "id", source = "stationNumber")
            ,
            @Mapping(target = "groupName", source = "lineName")
            ,
            @Mapping(target = "title", source = "stationName")
    })
    SessionTimeSheetResourceDTO toTimeSheetResourceDTO(Station station);

    /**
     * The line's name fills both groupName and title. The stations become children through
     * whichever Station method matches the children element type.
     */
    @Mappings({
            @Mapping(target = "id", source = "id")
            ,
            @Mapping(target = "groupName", source = "name")
            ,
            @Mapping(target = "title", source = "name")
            ,
            @Mapping(target = "children", source = "stations")
    })
    SessionTimeSheetResourceDTO toTimeSheetLineDTO(SessionLine line);

    /**
     * Builds a resource item keyed by the station's own id; toTimeSheetResourceDTO keys the same
     * station by stationNumber instead.
     */
    @Mappings({
            @Mapping(target = "id", source = "id")
            ,
            @Mapping(target = "groupName", source = "lineName")
            ,
            @Mapping(target = "title", source = "stationName")
    })
    SessionTimeSheetResourceItemDTO toTimeSheetDTO(Station station);

    /**
     * Lets MapStruct fill a List<String> target from an Integer source. For example, 42 becomes a
     * one-element list holding "42", and null becomes an empty list. The empty list can be
     * modified, but the one-element list from List.of cannot.
     */
    default List<String> toStringList(Integer value) {
        if (value == null)
            return new ArrayList<>();
        return List.of(value + "");
    }
}
