/*
 * Converts a deleted timesheet into a calendar event and sends it back to the web client. The
 * timesheet arrives as a map under timeSheet and is bound to PackingStaffTimesheet by the shared
 * object mapper. It is then mapped to an event DTO, and the message data is replaced before
 * publishing.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.TypeMappings;

@QueueDefinition("DeleteTimeSheetToCalendarListener")
public class DeleteTimeSheetToCalendarListener extends DefaultStaffListener
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClient;

	@Override
	public void consume(UWEServerMessage serverMessage)
	{
		Map<String, Object> timesheetMap = (Map<String, Object>) serverMessage.getData()
		                                                                      .get("timeSheet");

		var timesheet = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(timesheetMap, PackingStaffTimesheet.class);

		//Convert to calendar DTO and publish
		var outcome = TypeMappings.INSTANCE.toTimeSheetEventDTO(timesheet);
		serverMessage.setSuccess(true);
		// The fresh map is empty, so both putIfAbsent calls always insert. socketId carries the
		// sender's socket id back, and listener-name marks the payload as a delete.
		serverMessage.setData(new HashMap<>());
		serverMessage.getData()
		             .putIfAbsent("socketId", serverMessage.getSocketId());
		serverMessage.getData()
		             .putIfAbsent("listener-name", "sessionTimesheetsDelete");
		serverMessage.getData()
		             .put("data", outcome);

		dataToWebClient.publish(writeValueAsString(serverMessage));
	}
}
