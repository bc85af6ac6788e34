/*
 * Declares no constants, so this type has no usable value besides null.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum StaffServerQueueNames
		implements IQueueName<StaffServerQueueNames>
{

}
