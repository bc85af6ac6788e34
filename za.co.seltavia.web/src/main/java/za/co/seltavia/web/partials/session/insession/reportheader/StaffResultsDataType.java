/*
 * Carries one staff member's results within a session: their names, id and number, start and end
 * times as strings, pack instruction and station. Beside the session totals it holds the staff
 * member's own weighed and scanned counts, EKW equivalents and bonus EKW and cents, plus a target
 * EKW and scanned units, boxes and pallets. Every field is private and @NotNull, and no accessors
 * appear here.
 */
package za.co.seltavia.web.partials.session.insession.reportheader;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class StaffResultsDataType implements INgDataType<StaffResultsDataType>
{
    @NotNull
    private String staffLastName;
    @NotNull
    private String staffFirstName;
    @NotNull
    private String staffId;
    @NotNull
    private String staffNumber;
    @NotNull
    private String startDateTime;
    @NotNull
    private String endDateTime;
    @NotNull
    private String packInstructionName;
    @NotNull
    private Integer stationNumber;
    /**
     * The total* fields hold session-wide figures, and the staff* fields that follow hold this
     * person's portion of them.
     */
    @NotNull
    private Integer totalWeighedCount;
    @NotNull
    private Double totalWeighedEkwEquivalent;
    @NotNull
    private Double staffWeighedCount;
    @NotNull
    private Double staffWeighedEkwEquivalent;
    @NotNull
    private Double staffWeighedBonusEKW;
    @NotNull
    private Double staffWeighedBonusCents;
    @NotNull
    private Integer totalScannedCount;
    @NotNull
    private Double totalScannedEkwEquivalent;
    @NotNull
    private Double staffScannedCount;
    @NotNull
    private Double staffScannedEkwEquivalent;
    @NotNull
    private Double staffScannedBonusEKW;
    @NotNull
    private Double staffScannedBonusCents;
    /**
     * targetEKW is the EKW goal the staff figures are set against.
     */
    @NotNull
    private Double targetEKW;
    @NotNull
    private Integer scannedUnits;
    @NotNull
    private Double scannedBoxes;
    @NotNull
    private Double scannedPallets;
}
