/*
 * Client-side shape of one station: its id, its pack instruction group, station and grader
 * numbers, and the number of staff at it.
 */
package za.co.seltavia.web.partials.session.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
@SuppressWarnings("FieldMayBeFinal")
public class StationDataType implements INgDataType<StationDataType>
{
	private String id;
	private String packInstructionGroupID;

	private Integer stationNumber;
	private Integer graderNumber;

	private Integer staffCountAtStation;


}
