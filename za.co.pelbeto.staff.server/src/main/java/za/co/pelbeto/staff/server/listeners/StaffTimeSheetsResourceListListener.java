/*
 * Publishes the calendar resources of a packing session, one per enabled station, to the web
 * clients in the SessionTimeSheetsListWebUpdates group. The session is loaded from the message and
 * its enabled stations are mapped to SessionTimeSheetResourceDTOs by TypeMappings. The list is
 * sorted and then sent on DataToWebClient under the sessionTimesheetsResources listener name.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.SessionTimeSheetResourceDTO;

@QueueDefinition("StaffTimeSheetsResourcesListDataFetch")
public class StaffTimeSheetsResourceListListener extends DefaultStaffListener
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;
	
	
	@Override
	public void consume(UWEServerMessage message) throws Exception
	{
		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		var packshed = farm.getPackingShed(message.getPackshedId());
		var packingSession = packingSessionService.getSession(message.getPackingSessionId());
		
		message.setSuccess(true);
		message.setData(new HashMap<>());
		message.getData()
		       .putIfAbsent("socketId", message.getSocketId());
		message.getData()
		       .putIfAbsent("listener-name", "sessionTimesheetsResources");
		message.setSendToGroup(true);
		message.setGroupName(UWEWebSocketGroups.SessionTimeSheetsListWebUpdates.toString());
		
		List<SessionTimeSheetResourceDTO> listDTOS = TypeMappings.INSTANCE.toTimeSheetListDTO(packingSession.getStationsEnabled());
		// Resources are ordered by group name, then by title, so stations sharing a group sit
		// together. A null group name or title makes the comparator throw NullPointerException.
		listDTOS.sort(Comparator.comparing(SessionTimeSheetResourceDTO::getGroupName)
		                        .thenComparing(SessionTimeSheetResourceDTO::getTitle));
		message.getData()
		       .put("data", listDTOS);
		dataToWebClientPublisher.publish(writeValueAsString(message));
	}
}
