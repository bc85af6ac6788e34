/*
 * Carries a required subset of GraderDataType's fields, with identical names and types, for the
 * station selection list.
 */
package za.co.seltavia.web.partials.graders;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

/**
 * Grader Significant Data Set
 */
@NgDataType
public class GraderSelectDataType
		implements INgDataType<GraderSelectDataType>

{
	@NotNull
	private String id;

	@NotNull
	private Integer graderNumber;

	@NotNull
	private Integer stationNumber;

	@NotNull
	private String status;

	@NotNull
	private Boolean enabled;

	/**
	 * GraderSelectForm flips this flag through its checkbox, the selectable handler, toggle,
	 * selectAll and unSelectAll.
	 */
	@NotNull
	private Boolean selected;

	@NotNull
	private String stationFullName;
}
