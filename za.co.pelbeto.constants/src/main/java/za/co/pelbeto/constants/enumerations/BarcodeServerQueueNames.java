/*
 * Defines two queue names, for starting and stopping all ports.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum BarcodeServerQueueNames
		implements IQueueName<BarcodeServerQueueNames>
{
	StartAllPorts,
	StopAllPorts
	
}
