/*
 * Has no constants, so a StationAction field, such as the one in StationIdentifiableAction, can
 * only hold null.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum StationAction
		implements IQueueName<StationAction>
{
}
