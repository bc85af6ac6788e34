/*
 * Relays each message from the FarmsListUpdate queue to the FarmListDataFetch publisher. The
 * message is re-serialized with the inherited writeValueAsString and is not otherwise changed.
 */
package za.co.seltavia.web.queues.farms;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.queues.DefaultWebListener;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("FarmsListUpdate")
public class FarmListUpdaterListener extends DefaultWebListener<FarmListUpdaterListener>
{

	@Inject
	@Named("FarmListDataFetch")
	private QueuePublisher farmListDataFetchPublisher;


	@Override
	public void consume(UWEServerMessage mm)
	{

		// No routing or filtering happens here, so the fetch consumer receives the whole message.
		farmListDataFetchPublisher.publish(writeValueAsString(mm));
	}

}
