/*
 * Builds the calendar events for every timesheet of a packing session, styled for either scale or
 * barcode mode. The mode comes from the scaleOrBarcode entry and the timesheets come from
 * IStaffTimesheetService. Each non-null timesheet has its CSS classes cleared and rebuilt from its
 * counts, bonus and staff number, and TypeMappings then turns the list into TimeSheetEventDTOs.
 * The events go out on DataToWebClient for the sessionTimesheets listener. Nothing is caught, so
 * any failure propagates out of consume.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.TimeSheetEventDTO;

@QueueDefinition("StaffTimeSheetsListDataFetch")
public class StaffTimeSheetsListListener extends DefaultStaffListener
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;
	
	@Override
	public void consume(UWEServerMessage message) throws Exception
	{
		Object object = message.getData()
		                       .get("scaleOrBarcode");
		// A missing scaleOrBarcode entry makes toString throw NullPointerException. Only the exact
		// text "Scale" selects scale mode; any other value, including "scale" in lower case, sets
		// barcode rendering.
		String scaleOrBarcode = object.toString();
		boolean barcode;
		if ("Scale".equals(scaleOrBarcode))
		{
			barcode = false;
		}
		else
		{
			barcode = true;
		}
		IStaffTimesheetService<?> staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
		
		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		var packShed = farm.getPackingShed(message.getPackshedId());
		
		var packingSession = packingSessionService.getSession(message.getPackingSessionId());
		
		// Timesheets are fetched by the id of the session loaded from the message, so if
		// getSession returns null, getId throws NullPointerException.
		List<PackingStaffTimesheet> sessionTimeSheets = staffTimesheetService.getSessionTimeSheetsMap(packingSession.getId());
		List<PackingStaffTimesheet> workables = new ArrayList<>();
		
		// Null entries are skipped. Every other timesheet is styled in place and collected into
		// workables in list order, whatever the switch below decides.
		sessionTimeSheets.stream()
		                 .filter(Objects::nonNull)
		                 .forEach(sessionTimeSheet -> {
			                 // Clearing first means each timesheet ends up holding only the
			                 // classes chosen below.
			                 sessionTimeSheet.clearAppliedClasses();
			                 sessionTimeSheet.setRenderValues(true);
			                 sessionTimeSheet.setRenderForBarcode(barcode);
			                 var noEkw = false;
			                 // The switch uses the raw text, so a value other than "Scale" or
			                 // "Barcode" matches no case. Such a timesheet keeps no classes but is
			                 // still sent, rendered for barcode.
			                 switch (scaleOrBarcode)
			                 {
				                 case "Scale":
					                 // Scale mode picks one of three states in order: nothing
					                 // weighed, weighed with a positive bonus, or weighed without
					                 // one. Within each state, staff number -10111 gets danger
					                 // styling in place of the usual colours. For example, 5
					                 // weighed and 30 bonus cents for staff number 12 fails the
					                 // first test, passes the second and gets bg-success and
					                 // text-light. The same counts for -10111 give bg-danger and
					                 // text-light.
					                 if (sessionTimeSheet.getTotalWeighedCount() == 0D)
					                 {
						                 if (sessionTimeSheet.getStaffMemberNumber()
						                                     .equals(-10111))
						                 {
							                 noEkw = true;
							                 sessionTimeSheet.addAppliedClassName("bg-secondary");
							                 sessionTimeSheet.addAppliedClassName("border-danger");
							                 sessionTimeSheet.addAppliedClassName("text-dark");
						                 }
						                 else
						                 {
							                 sessionTimeSheet.addAppliedClassName("border-primary");
							                 sessionTimeSheet.addAppliedClassName("bg-dark");
							                 sessionTimeSheet.addAppliedClassName("text-dark");
						                 }
					                 }
					                 else if (sessionTimeSheet.getWeighedBonusCents() > 0D)
					                 {
						                 if (sessionTimeSheet.getStaffMemberNumber()
						                                     .equals(-10111))
						                 {
							                 sessionTimeSheet.addAppliedClassName("bg-danger");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
						                 else
						                 {
							                 sessionTimeSheet.addAppliedClassName("bg-success");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
					                 }
					                 else
					                 {
						                 if (sessionTimeSheet.getStaffMemberNumber()
						                                     .equals(-10111))
						                 {
							                 sessionTimeSheet.addAppliedClassName("border-danger");
							                 sessionTimeSheet.addAppliedClassName("bg-danger");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
						                 else
						                 {
							                 sessionTimeSheet.addAppliedClassName("bg-primary");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
					                 }
					                 break;
				                 case "Barcode":
					                 // Barcode mode repeats the scale rules, using the scanned
					                 // count and scanned bonus in place of the weighed ones. The
					                 // two branches must be changed together to keep the colours
					                 // matching.
					                 if (sessionTimeSheet.getTotalScannedCount() == 0)
					                 {
						                 if (sessionTimeSheet.getStaffMemberNumber()
						                                     .equals(-10111))
						                 {
							                 noEkw = true;
							                 sessionTimeSheet.addAppliedClassName("bg-secondary");
							                 sessionTimeSheet.addAppliedClassName("border-danger");
							                 sessionTimeSheet.addAppliedClassName("text-dark");
						                 }
						                 else
						                 {
							                 sessionTimeSheet.addAppliedClassName("border-primary");
							                 sessionTimeSheet.addAppliedClassName("bg-dark");
							                 sessionTimeSheet.addAppliedClassName("text-dark");
						                 }
					                 }
					                 else if (sessionTimeSheet.getScannedBonusCents() > 0D)
					                 {
						                 if (sessionTimeSheet.getStaffMemberNumber()
						                                     .equals(-10111))
						                 {
							                 sessionTimeSheet.addAppliedClassName("bg-danger");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
						                 else
						                 {
							                 sessionTimeSheet.addAppliedClassName("bg-success");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
					                 }
					                 else
					                 {
						                 if (sessionTimeSheet.getStaffMemberNumber()
						                                     .equals(-10111))
						                 {
							                 sessionTimeSheet.addAppliedClassName("border-danger");
							                 sessionTimeSheet.addAppliedClassName("bg-danger");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
						                 else
						                 {
							                 sessionTimeSheet.addAppliedClassName("bg-primary");
							                 sessionTimeSheet.addAppliedClassName("text-light");
						                 }
					                 }
					                 break;
			                 }
			                 workables.add(sessionTimeSheet);
		                 });
		// The mapping receives only the styled timesheets, so event order follows the order
		// returned by getSessionTimeSheetsMap.
		List<TimeSheetEventDTO> outcome = TypeMappings.INSTANCE.toTimeSheetEventDTOs(workables);
		
		message.setSuccess(true);
		// putIfAbsent acts like put here because the map has just been replaced with an empty one.
		message.setData(new HashMap<>());
		message.getData()
		       .putIfAbsent("socketId", message.getSocketId());
		message.getData()
		       .putIfAbsent("listener-name", "sessionTimesheets");
		message.getData()
		       .put("data", outcome);
		dataToWebClientPublisher.publish(writeValueAsString(message));
	}
}
