/*
 * Sends a staff member's details to the web client's staff create form. When staffNumber is
 * present the member is loaded through IStaffService; otherwise a new empty PackingStaff is used.
 * Either one is mapped to a StaffDTO and published on DataToWebClient for staff-create-service. A
 * failure while building or publishing sends a toast on ToastsUpdate instead.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.StaffDTO;

@QueueDefinition("StaffToWeb")
public class StaffToWebListener extends DefaultStaffListener
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;
	
	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdatePublisher;
	
	
	@Override
	public void consume(UWEServerMessage message)
	{
		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		
		PackingStaff packingStaff = null;
		if (message.getData()
		           .get("staffNumber") != null)
		{
			// The number is parsed from its text, so 42 or "42" works. A value such as "42.0"
			// throws NumberFormatException outside the try, and no toast is sent.
			Integer staffId = Integer.valueOf(message.getData()
			                                         .get("staffNumber")
			                                         .toString());
			
			IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
			packingStaff = staffService.getStaff(staffId);
		}
		else
		{
			packingStaff = new PackingStaff();
		}
		
		try
		{
			message.setSuccess(true);
			message.setData(new HashMap<>());
			message.getData()
			       .put("socketId", message.getSocketId());
			message.getData()
			       .put("listener-name", "staff-create-service");
			
			StaffDTO dto = TypeMappings.INSTANCE.toStaffDTO(packingStaff);
			message.getData()
			       .put("data", dto);
			dataToWebClientPublisher.publish(writeValueAsString(message));
		}
		catch (Exception pse)
		{
			// The body falls back to the exception's toString when it has no message, so the toast
			// never carries null text.
			message.setData(Map.of("success", "false", "header", "Staff Create Fetch Failed", "body", pse.getMessage() != null ? pse.getMessage() : pse.toString()));
			toastsUpdatePublisher.publish(writeValueAsString(message));
		}
	}
}
