/*
 * Describes a session line as the Angular client sees it: its id, name and status, the stations
 * placed on it, and a required count, with Lombok generating the accessors.
 */
package za.co.seltavia.web.partials.session.lines;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

import za.co.seltavia.web.partials.session.stations.StationDataType;

@NgDataType()
@Getter
@Setter
public class SessionLineDataType implements INgDataType<SessionLineDataType>
{
	private String id;
	private String name;
	private String status;
	private List<StationDataType> stations;
	private Integer required;
}
