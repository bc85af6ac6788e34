package za.co.pelbeto.client.barcodes;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import java.io.Serial;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * The layout of a barcode label: print and barcode areas, spacing (in millimetres), and where the
 * pack instruction name, weight, station and barcode number are printed, if at all. A new template
 * is created and last updated at the time it is made.
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class BarcodeTemplate implements Serializable, IJsonRepresentation<BarcodeTemplate>
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private String name;
    private LocalDateTime createDateTime = LocalDateTime.now();
    private LocalDateTime lastUpdatedDateTime = createDateTime;
    private int numberOfColumns;
    private int printAreaWidth;
    private int printAreaHeight;
    private int barcodeAreaWidth;
    private int barcodeAreaHeight;
    private int barcodeAreaTop;
    private int barcodeAreaLeft;
    private int totalSpaceBetweenInMM;
    private int totalSpaceBottomInMM;
    private boolean showPackInstructionName;
    private int showPackInstructionNameTop;
    private int showPackInstructionNameLeft;
    private boolean showPackInstructionWeight;
    private int showPackInstructionWeightTop;
    private int showPackInstructionWeightLeft;
    private boolean showPackInstructionStation;
    private int showPackInstructionStationTop;
    private int showPackInstructionStationLeft;
    private boolean showPackInstructionBarcodeNumber;
    private int showPackInstructionBarcodeNumberTop;
    private int showPackInstructionBarcodeNumberLeft;

    @Override
    public String toString()
    {
        return name;
    }
}
