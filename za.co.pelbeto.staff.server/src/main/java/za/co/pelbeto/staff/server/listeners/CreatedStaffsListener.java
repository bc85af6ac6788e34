/*
 * Turns a staff-created event into a toast notice and a request to reload staff on the web. The
 * farm name is read from the incoming data, the data is replaced with a fixed success header and a
 * body naming that farm, and the same serialised message goes to both publishers.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("CreatedStaff")
public class CreatedStaffsListener extends DefaultStaffListener
{
	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdatePublisher;

	@Inject
	@Named("LoadStaffToWeb")
	private QueuePublisher loadStaffToWebPublisher;

	@Override
	@Transactional
	public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
	{
		var datas = serverMessage.getData();
		// A missing farmName key throws here, before either publish runs.
		String farmName = datas.get("farmName")
		                       .toString();

		serverMessage.setSuccess(true);
		serverMessage.setData(Map.of("success", "true", "header", "Staff Added", "body", "The farm " + farmName + " has added a new staff member"));

		toastsUpdatePublisher.publish(writeValueAsString(serverMessage));
		loadStaffToWebPublisher.publish(writeValueAsString(serverMessage));
	}
}
