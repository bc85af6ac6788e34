/*
 * Holds one dashboard's display settings as an Angular data type. These cover identity and order,
 * the chart type, a start and end station, a slide interval, toggles for legend, title, grid
 * lines, waste, the average-waste line and the target line, and colour strings for each series.
 * Every field carries a Jakarta @NotNull constraint, so validation rejects a config that leaves
 * any value unset.
 */
package za.co.seltavia.web.partials.dashboards;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

@NgDataType
public class DashboardConfigDataType implements INgDataType<DashboardConfigDataType>
{
	/**
	 * Identifies the config as a UUID; the field is required like all the others.
	 */
	@NotNull
	private UUID                 id;
	@NotNull
	private Integer              order;
	@NotNull
	private String               dashboardReportName;
	@NotNull
	private String               dashboardName;
	/**
	 * DashboardCarousel draws a graph only for slideshow entries whose type is exactly 'Scales' or
	 * 'Barcode'.
	 */
	@NotNull
	private String               type;
	@NotNull
	private Integer              startStation;
	@NotNull
	private Integer              endStation;
	/**
	 * DashboardCarousel reads the interval from the first slideshow entry and treats 0 as unset,
	 * falling back to 30000.
	 */
	@NotNull
	private Integer              interval;
	@NotNull
	private Boolean              showLegend;
	@NotNull
	private Boolean              showTitle;
	@NotNull
	private Boolean              showGridLines;
	/**
	 * Colours are kept as plain strings; this class does not check their format.
	 */
	@NotNull
	private String               gridBackColour;
	@NotNull
	private String               gridLineColour;
	@NotNull
	private Boolean              showWaste;
	@NotNull
	private String               wasteColour;
	@NotNull
	private String               wasteBorderColour;
	@NotNull
	private String               wasteTextColour;
	@NotNull
	private Boolean              showAverageWasteLine;
	@NotNull
	private String               wasteAverageLineColour;
	@NotNull
	private String               packedColour;
	@NotNull
	private String               packedBorderColour;
	@NotNull
	private String               packedTextColour;
	@NotNull
	private String               bonusColour;
	@NotNull
	private String               bonusBorderColour;
	@NotNull
	private String               bonusTextColour;
	@NotNull
	private Boolean              showTargetLine;
	@NotNull
	private String               targetLineColour;
	@NotNull
	private String               targetLineBorderColour;
	@NotNull
	private String               movingTargetLineColour;
	@NotNull
	private String               movingTargetUnderColour;
	@NotNull
	private String               movingTargetUnderColourBorder;
	@NotNull
	private String               movingTargetUnderPositiveRateColour;
	@NotNull
	private String               movingTargetUnderPositiveRateColourBorder;
	@NotNull
	private String               movingTargetBonusColour;
	@NotNull
	private String               movingTargetBonusColourBorder;
}
