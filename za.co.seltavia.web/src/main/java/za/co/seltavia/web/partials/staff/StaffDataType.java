/*
 * Describes the shape of one staff record as an Angular data type, which the staff list provider
 * exposes as an array for the table.
 */
package za.co.seltavia.web.partials.staff;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

@NgDataType
public class StaffDataType
		implements INgDataType<StaffDataType>
{
	private String lastModifiedDate;

	@NotNull
	private String id;
	@NotNull
	private Integer staffID;
	@NotNull
	private String lastName;
	@NotNull
	private String userName;
	@NotNull
	private String title;
	@NotNull
	private String firstName;
	@NotNull
	private String gender;
	@NotNull
	private Integer rfid;
	@NotNull
	private Integer startingStationNumber;
	@NotNull
	private Integer currentStationNumber;
	@NotNull
	private Integer previousStationNumber;
	@NotNull
	private String rfTagString;
	@NotNull
	private String idNumber;
	@NotNull
	private String contactNumber;
	@NotNull
	private String emergencyContactNumber;
	@NotNull
	private Boolean enabled;
	@NotNull
	private Integer missingGraders;
	@NotNull
	private String fullName;
	/**
	 * Typed as Object, so this field's structure is not constrained on the Java side.
	 */
	private Object sessionsToStateMap;
}
