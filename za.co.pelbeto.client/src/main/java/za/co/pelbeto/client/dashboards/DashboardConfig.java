/*
 * Holds one slide's settings as boxed values where null means not chosen, so a form may leave any
 * of them empty and applyDefaults later fills only those gaps. setMonitor ties the slide to its
 * monitor by keeping monitorNumber in step with the monitor object. The monitor object and every
 * null or empty value are left out of the JSON, so an unset field stays absent from it until
 * defaults are applied.
 */
package za.co.pelbeto.client.dashboards;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serial;
import java.io.Serializable;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import za.co.pelbeto.client.graders.Monitor;

/**
 * One dashboard slide: which stations it graphs (type 'Scales' or 'Barcode'), for how long, and its
 * colours. The fields are the ones the monitor slide form binds.
 */
@Getter
@Setter
@Accessors(chain = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true, value = {"inspection"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DashboardConfig implements Serializable
{
    @Serial
    private static final long serialVersionUID = 1L;

    private UUID id;
    private Integer order;
    private String dashboardReportName;
    private String dashboardName;
    // Free text; unset becomes Scales in applyDefaults.
    private String type;
    // First and last station graphed; unset ones become 1 and 40 in applyDefaults.
    private Integer startStation;
    private Integer endStation;
    // Unset becomes 30 in applyDefaults.
    private Integer interval;
    private Boolean showLegend;
    private Boolean showTitle;
    private Boolean showGridLines;
    private String gridBackColour;
    private String gridLineColour;
    private Boolean showWaste;
    private String wasteColour;
    private String wasteBorderColour;
    private String wasteTextColour;
    private Boolean showAverageWasteLine;
    private String wasteAverageLineColour;
    private String packedColour;
    private String packedBorderColour;
    private String packedTextColour;
    private String bonusColour;
    private String bonusBorderColour;
    private String bonusTextColour;
    private Boolean showTargetLine;
    private String targetLineColour;
    private String targetLineBorderColour;
    private String movingTargetLineColour;
    private String movingTargetUnderColour;
    private String movingTargetUnderColourBorder;
    private String movingTargetUnderPositiveRateColour;
    private String movingTargetUnderPositiveRateColourBorder;
    private String movingTargetBonusColour;
    private String movingTargetBonusColourBorder;

    /**
     * The monitor showing this slide is kept by number; the object itself is not written, as the
     * monitor holds the slide.
     */
    @JsonIgnore
    @Setter(lombok.AccessLevel.NONE)
    private transient Monitor monitor;
    // The value written in the monitor's place; applyDefaults does not touch it, so a slide never
    // given a monitor keeps it null.
    private Integer monitorNumber;

    // A null monitor clears the number too, so the two agree after this call; a slide read back
    // from JSON has the number but no monitor object.
    public DashboardConfig setMonitor(Monitor monitor)
    {
        this.monitor = monitor;
        this.monitorNumber = monitor == null ? null : monitor.getMonitorNumber();
        return this;
    }

    /**
     * Fills every setting that is still unset; values already chosen are kept.
     */
    public DashboardConfig applyDefaults()
    {
        // Only a missing id is generated, so calling this on a stored slide keeps its identity.
        if (id == null)
        {
            id = UUID.randomUUID();
        }
        // Each line keeps a chosen value and fills a null, so once every field here is set a
        // second call changes nothing; dashboardReportName and dashboardName get no default.
        order = order == null ? 0 : order;
        type = type == null ? "Scales" : type;
        startStation = startStation == null ? 1 : startStation;
        endStation = endStation == null ? 40 : endStation;
        interval = interval == null ? 30 : interval;
        showLegend = showLegend == null ? Boolean.TRUE : showLegend;
        showTitle = showTitle == null ? Boolean.TRUE : showTitle;
        showGridLines = showGridLines == null ? Boolean.TRUE : showGridLines;
        gridBackColour = gridBackColour == null ? "#ffffff" : gridBackColour;
        gridLineColour = gridLineColour == null ? "#e0e0e0" : gridLineColour;
        showWaste = showWaste == null ? Boolean.TRUE : showWaste;
        wasteColour = wasteColour == null ? "#dc3545" : wasteColour;
        wasteBorderColour = wasteBorderColour == null ? "#a71d2a" : wasteBorderColour;
        wasteTextColour = wasteTextColour == null ? "#ffffff" : wasteTextColour;
        // The only show flag that defaults to off; the other five default to on.
        showAverageWasteLine = showAverageWasteLine == null ? Boolean.FALSE : showAverageWasteLine;
        wasteAverageLineColour = wasteAverageLineColour == null ? "#fd7e14" : wasteAverageLineColour;
        packedColour = packedColour == null ? "#0d6efd" : packedColour;
        packedBorderColour = packedBorderColour == null ? "#0a58ca" : packedBorderColour;
        packedTextColour = packedTextColour == null ? "#ffffff" : packedTextColour;
        // Colours are hex strings; the bonus pair's values are reused for the moving-target bonus
        // pair, and the target line uses one value for fill and border.
        bonusColour = bonusColour == null ? "#198754" : bonusColour;
        bonusBorderColour = bonusBorderColour == null ? "#146c43" : bonusBorderColour;
        bonusTextColour = bonusTextColour == null ? "#ffffff" : bonusTextColour;
        showTargetLine = showTargetLine == null ? Boolean.TRUE : showTargetLine;
        targetLineColour = targetLineColour == null ? "#212529" : targetLineColour;
        targetLineBorderColour = targetLineBorderColour == null ? "#212529" : targetLineBorderColour;
        movingTargetLineColour = movingTargetLineColour == null ? "#6f42c1" : movingTargetLineColour;
        movingTargetUnderColour = movingTargetUnderColour == null ? "#ffc107" : movingTargetUnderColour;
        movingTargetUnderColourBorder = movingTargetUnderColourBorder == null ? "#cc9a06" : movingTargetUnderColourBorder;
        movingTargetUnderPositiveRateColour = movingTargetUnderPositiveRateColour == null ? "#20c997" : movingTargetUnderPositiveRateColour;
        movingTargetUnderPositiveRateColourBorder = movingTargetUnderPositiveRateColourBorder == null ? "#1aa179" : movingTargetUnderPositiveRateColourBorder;
        movingTargetBonusColour = movingTargetBonusColour == null ? "#198754" : movingTargetBonusColour;
        movingTargetBonusColourBorder = movingTargetBonusColourBorder == null ? "#146c43" : movingTargetBonusColourBorder;
        // Returns this, chaining like the Lombok setters.
        return this;
    }
}
