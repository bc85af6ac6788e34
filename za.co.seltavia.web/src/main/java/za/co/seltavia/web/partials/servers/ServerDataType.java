/*
 * Top-level shape of a server record, nesting its connection settings, its timing properties and
 * its list of graders; the create form binds into it as data.server. Every field carries @NotNull,
 * so Bean Validation run over an instance flags any field left null.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.List;

@NgDataType
public class ServerDataType
		implements INgDataType<ServerDataType>
{
	@NotNull
	private String                      id;
	@NotNull
	private Integer                     serverNumber;
	@NotNull
	private String                      status;
	@NotNull
	private Integer                     graderCount;
	@NotNull
	private Integer                     graderActiveCount;
	@NotNull
	private Integer                     firstGrader;
	@NotNull
	private Integer                     lastGrader;
	/**
	 * Each list entry is a GradersDataType describing one grader.
	 */
	@NotNull
	private List<GradersDataType>       graderList;
	@NotNull
	private ServerPropertiesDataType    properties;
	@NotNull
	private ServerConnectionDataType    connection;
	@NotNull
	private Integer                     taskCount;

}
