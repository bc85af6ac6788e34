/*
 * Defines one queue name, FarmUpdate, for use through IQueueName.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum FarmWebServerQueueNames
		implements IQueueName<FarmWebServerQueueNames>
{
	FarmUpdate
}
