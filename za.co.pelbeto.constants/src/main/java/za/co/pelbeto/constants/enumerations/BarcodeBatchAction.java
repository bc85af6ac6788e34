/*
 * Holds the single queue name WriteBarcodeToBatch, typed through IQueueName.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum BarcodeBatchAction
		implements IQueueName<BarcodeBatchAction>
{
	WriteBarcodeToBatch
}
