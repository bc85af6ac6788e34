/*
 * Holds a server's serial connection settings, nested as ServerDataType.connection and filled by
 * the create form's inputs under data.server.connection.
 */
package za.co.seltavia.web.partials.servers;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
public class ServerConnectionDataType implements INgDataType<ServerConnectionDataType>
{

	private String	id;
	private Integer	baudRate;
	private Integer	bufferSize;
	private Integer	dataBits;
	private Integer	stopBits;
	/**
	 * The form submits parity as a code from 0 to 4, for None, Odd, Even, Mark and Space.
	 */
	private Integer	parity;
	private Integer comPort;
	private Boolean	simulated;
	private String	comPortStatus;
	private String	flow;
}
