/*
 * Describes the shape of one monitor for the Angular client, with every field marked NotNull. The
 * accordions read its fields by name, such as slideshow.length and monitorStartXPosition, so
 * renaming a field means changing those templates too.
 */
package za.co.seltavia.web.partials.monitors;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import za.co.seltavia.web.partials.dashboards.DashboardConfigDataType;

@NgDataType
public class MonitorDataType
		implements INgDataType<MonitorDataType>
{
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
	 * MonitorSlideAccordion iterates this list as its slides input.
	 */
	@NotNull
	private List<DashboardConfigDataType> slideshow;

	public MonitorDataType()
	{
		//For Serialization
	}
}
