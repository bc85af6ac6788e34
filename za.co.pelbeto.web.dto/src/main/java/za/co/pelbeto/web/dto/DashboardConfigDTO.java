/*
 * Describes one dashboard chart: its identity and position, a station range and interval, display
 * toggles, and colour strings for the grid, waste, packed, bonus, target and moving-target series.
 * Each setter stores its value and returns the instance, so a config can be built in one chained
 * expression. Instances order by the order field through compareTo, which lets a list of configs
 * be sorted into display sequence. No field is validated or defaulted here, so every value is null
 * until set.
 */
package za.co.pelbeto.web.dto;

import java.util.UUID;

public class DashboardConfigDTO implements Comparable<DashboardConfigDTO> {
    /**
     * Null until set; nothing in this class generates an id.
     */
    private UUID id;
    /**
     * Sort key used by compareTo, so it must be non-null on every instance that takes part in a
     * sort.
     */
    private Integer order;
    /**
     * Two separate name strings, stored as given, with no link kept between them.
     */
    private String dashboardReportName;
    private String dashboardName;
    /**
     * Free-form string; no set of allowed values is enforced in this class.
     */
    private String type;

    /**
     * The two station bounds are independent Integers; nothing checks that the start is at most
     * the end, or that either one is present.
     */
    private Integer startStation;
    private Integer endStation;
    /**
     * Unit and allowed range are not fixed here; null means unset.
     */
    private Integer interval;
    /**
     * The flags are boxed, so each can be null; code that unboxes one, for example in an if test,
     * throws NullPointerException when it was never set, so treat null separately from false.
     */
    private Boolean showLegend;
    private Boolean showTitle;
    private Boolean showGridLines;
    /**
     * Colour fields hold whatever text is given, with no format check, so whatever draws the chart
     * decides which notations it accepts.
     */
    private String gridBackColour;
    private String gridLineColour;
    /**
     * Waste settings pair a show flag with fill, border and text colours, plus a separate flag and
     * colour for an average line; the colours are kept even when the flags are false.
     */
    private Boolean showWaste;
    private String wasteColour;
    private String wasteBorderColour;
    private String wasteTextColour;
    private Boolean showAverageWasteLine;
    private String wasteAverageLineColour;
    /**
     * Packed and bonus series each take a fill, border and text colour, in the same triple layout
     * as waste.
     */
    private String packedColour;
    private String packedBorderColour;
    private String packedTextColour;

    private String bonusColour;
    private String bonusBorderColour;
    private String bonusTextColour;

    /**
     * The fixed target line has a show flag and two colours, while the moving-target colours below
     * have no flag of their own.
     */
    private Boolean showTargetLine;
    private String targetLineColour;
    private String targetLineBorderColour;

    /**
     * Moving-target colours come in fill and border pairs for three cases, named under, under with
     * positive rate, and bonus, plus one line colour.
     */
    private String movingTargetLineColour;
    private String movingTargetUnderColour;
    private String movingTargetUnderColourBorder;
    private String movingTargetUnderPositiveRateColour;
    private String movingTargetUnderPositiveRateColourBorder;
    private String movingTargetBonusColour;
    private String movingTargetBonusColourBorder;

    public UUID getId() {
        return id;
    }

    /**
     * Every setter in this class assigns and returns this, so calls chain, for example new
     * DashboardConfigDTO().setOrder(1).setType(...).
     */
    public DashboardConfigDTO setId(UUID id) {
        this.id = id;
        return this;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * Changing the order of an instance already in a sorted list does not move it; sort the list
     * again to reflect the new position.
     */
    public DashboardConfigDTO setOrder(Integer order) {
        this.order = order;
        return this;
    }

    public String getDashboardReportName() {
        return dashboardReportName;
    }

    public DashboardConfigDTO setDashboardReportName(String dashboardReportName) {
        this.dashboardReportName = dashboardReportName;
        return this;
    }

    public String getDashboardName() {
        return dashboardName;
    }

    public DashboardConfigDTO setDashboardName(String dashboardName) {
        this.dashboardName = dashboardName;
        return this;
    }

    public String getType() {
        return type;
    }

    public DashboardConfigDTO setType(String type) {
        this.type = type;
        return this;
    }

    public Integer getStartStation() {
        return startStation;
    }

    public DashboardConfigDTO setStartStation(Integer startStation) {
        this.startStation = startStation;
        return this;
    }

    public Integer getEndStation() {
        return endStation;
    }

    public DashboardConfigDTO setEndStation(Integer endStation) {
        this.endStation = endStation;
        return this;
    }

    public Integer getInterval() {
        return interval;
    }

    public DashboardConfigDTO setInterval(Integer interval) {
        this.interval = interval;
        return this;
    }

    public Boolean getShowLegend() {
        return showLegend;
    }

    public DashboardConfigDTO setShowLegend(Boolean showLegend) {
        this.showLegend = showLegend;
        return this;
    }

    public Boolean getShowTitle() {
        return showTitle;
    }

    public DashboardConfigDTO setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public Boolean getShowGridLines() {
        return showGridLines;
    }

    public DashboardConfigDTO setShowGridLines(Boolean showGridLines) {
        this.showGridLines = showGridLines;
        return this;
    }

    public String getGridBackColour() {
        return gridBackColour;
    }

    public DashboardConfigDTO setGridBackColour(String gridBackColour) {
        this.gridBackColour = gridBackColour;
        return this;
    }

    public String getGridLineColour() {
        return gridLineColour;
    }

    public DashboardConfigDTO setGridLineColour(String gridLineColour) {
        this.gridLineColour = gridLineColour;
        return this;
    }

    public Boolean getShowWaste() {
        return showWaste;
    }

    public DashboardConfigDTO setShowWaste(Boolean showWaste) {
        this.showWaste = showWaste;
        return this;
    }

    public String getWasteColour() {
        return wasteColour;
    }

    public DashboardConfigDTO setWasteColour(String wasteColour) {
        this.wasteColour = wasteColour;
        return this;
    }

    public String getWasteBorderColour() {
        return wasteBorderColour;
    }

    public DashboardConfigDTO setWasteBorderColour(String wasteBorderColour) {
        this.wasteBorderColour = wasteBorderColour;
        return this;
    }

    public String getWasteTextColour() {
        return wasteTextColour;
    }

    public DashboardConfigDTO setWasteTextColour(String wasteTextColour) {
        this.wasteTextColour = wasteTextColour;
        return this;
    }

    public Boolean getShowAverageWasteLine() {
        return showAverageWasteLine;
    }

    public DashboardConfigDTO setShowAverageWasteLine(Boolean showAverageWasteLine) {
        this.showAverageWasteLine = showAverageWasteLine;
        return this;
    }

    public String getWasteAverageLineColour() {
        return wasteAverageLineColour;
    }

    public DashboardConfigDTO setWasteAverageLineColour(String wasteAverageLineColour) {
        this.wasteAverageLineColour = wasteAverageLineColour;
        return this;
    }

    public String getPackedColour() {
        return packedColour;
    }

    public DashboardConfigDTO setPackedColour(String packedColour) {
        this.packedColour = packedColour;
        return this;
    }

    public String getPackedBorderColour() {
        return packedBorderColour;
    }

    public DashboardConfigDTO setPackedBorderColour(String packedBorderColour) {
        this.packedBorderColour = packedBorderColour;
        return this;
    }

    public String getPackedTextColour() {
        return packedTextColour;
    }

    public DashboardConfigDTO setPackedTextColour(String packedTextColour) {
        this.packedTextColour = packedTextColour;
        return this;
    }

    public String getBonusColour() {
        return bonusColour;
    }

    public DashboardConfigDTO setBonusColour(String bonusColour) {
        this.bonusColour = bonusColour;
        return this;
    }

    public String getBonusBorderColour() {
        return bonusBorderColour;
    }

    public DashboardConfigDTO setBonusBorderColour(String bonusBorderColour) {
        this.bonusBorderColour = bonusBorderColour;
        return this;
    }

    public String getBonusTextColour() {
        return bonusTextColour;
    }

    public DashboardConfigDTO setBonusTextColour(String bonusTextColour) {
        this.bonusTextColour = bonusTextColour;
        return this;
    }

    public Boolean getShowTargetLine() {
        return showTargetLine;
    }

    public DashboardConfigDTO setShowTargetLine(Boolean showTargetLine) {
        this.showTargetLine = showTargetLine;
        return this;
    }

    public String getTargetLineColour() {
        return targetLineColour;
    }

    public DashboardConfigDTO setTargetLineColour(String targetLineColour) {
        this.targetLineColour = targetLineColour;
        return this;
    }

    public String getTargetLineBorderColour() {
        return targetLineBorderColour;
    }

    public DashboardConfigDTO setTargetLineBorderColour(String targetLineBorderColour) {
        this.targetLineBorderColour = targetLineBorderColour;
        return this;
    }

    public String getMovingTargetLineColour() {
        return movingTargetLineColour;
    }

    public DashboardConfigDTO setMovingTargetLineColour(String movingTargetLineColour) {
        this.movingTargetLineColour = movingTargetLineColour;
        return this;
    }

    public String getMovingTargetUnderColour() {
        return movingTargetUnderColour;
    }

    public DashboardConfigDTO setMovingTargetUnderColour(String movingTargetUnderColour) {
        this.movingTargetUnderColour = movingTargetUnderColour;
        return this;
    }

    public String getMovingTargetUnderColourBorder() {
        return movingTargetUnderColourBorder;
    }

    public DashboardConfigDTO setMovingTargetUnderColourBorder(String movingTargetUnderColourBorder) {
        this.movingTargetUnderColourBorder = movingTargetUnderColourBorder;
        return this;
    }

    public String getMovingTargetUnderPositiveRateColour() {
        return movingTargetUnderPositiveRateColour;
    }

    public DashboardConfigDTO setMovingTargetUnderPositiveRateColour(String movingTargetUnderPositiveRateColour) {
        this.movingTargetUnderPositiveRateColour = movingTargetUnderPositiveRateColour;
        return this;
    }

    public String getMovingTargetUnderPositiveRateColourBorder() {
        return movingTargetUnderPositiveRateColourBorder;
    }

    public DashboardConfigDTO setMovingTargetUnderPositiveRateColourBorder(String movingTargetUnderPositiveRateColourBorder) {
        this.movingTargetUnderPositiveRateColourBorder = movingTargetUnderPositiveRateColourBorder;
        return this;
    }

    public String getMovingTargetBonusColour() {
        return movingTargetBonusColour;
    }

    public DashboardConfigDTO setMovingTargetBonusColour(String movingTargetBonusColour) {
        this.movingTargetBonusColour = movingTargetBonusColour;
        return this;
    }

    public String getMovingTargetBonusColourBorder() {
        return movingTargetBonusColourBorder;
    }

    public DashboardConfigDTO setMovingTargetBonusColourBorder(String movingTargetBonusColourBorder) {
        this.movingTargetBonusColourBorder = movingTargetBonusColourBorder;
        return this;
    }

    /**
     * Compares by order alone, ascending: a config with order 2 compared against one with order 5
     * returns a negative number, so it sorts first. Equal orders return 0 whatever the other
     * fields hold, and since List.sort is stable such configs keep their original relative
     * position. A null order on either side throws NullPointerException, either from unboxing this
     * one or from Integer.compareTo receiving null.
     */
    @Override
    public int compareTo(DashboardConfigDTO o) {
        return getOrder().compareTo(o.getOrder());
    }
}
