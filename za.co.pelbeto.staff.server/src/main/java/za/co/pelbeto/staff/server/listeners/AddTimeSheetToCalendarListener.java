/*
 * Turns a timesheet carried in a message into a calendar event DTO and sends it to the web client
 * queue. The reply replaces the message data with a fresh map that holds only the socket id, a
 * listener name and the event.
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
import za.co.pelbeto.web.dto.TimeSheetEventDTO;

@QueueDefinition("AddTimeSheetToCalendarListener")
public class AddTimeSheetToCalendarListener
        extends DefaultStaffListener
{

    @Inject
    @Named("DataToWebClient")
    private QueuePublisher dataToWebClientPublisher;

    @Override
    public void consume(UWEServerMessage serverMessage)
    {
        Map<String, Object> timesheetMap = (Map<String, Object>) serverMessage.getData()
                .get("timeSheet");
        PackingStaffTimesheet timesheet = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(timesheetMap, PackingStaffTimesheet.class);

        TimeSheetEventDTO outcome = TypeMappings.INSTANCE.toTimeSheetEventDTO(timesheet);


        // The incoming message object is reused as the reply. It is marked successful, and its
        // original data, including the timesheet, is discarded on the next line.
        serverMessage.setSuccess(true);

        serverMessage.setData(new HashMap<>());
        // putIfAbsent behaves like put here, because the map was created empty one step earlier.
        serverMessage.getData()
                .putIfAbsent("socketId", serverMessage.getSocketId());
        serverMessage.getData()
                .putIfAbsent("listener-name", "sessionTimesheetsAdd");

        serverMessage.getData()
                .put("data", outcome);
        dataToWebClientPublisher.publish(writeValueAsString(serverMessage));
    }
}
