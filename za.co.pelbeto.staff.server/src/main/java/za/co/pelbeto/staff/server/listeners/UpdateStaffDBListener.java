/*
 * Saves staff edits sent from the web. The message data is converted to a StaffDTO, and the
 * existing PackingStaff with the DTO's staff id is loaded and overwritten with the DTO's fields by
 * TypeMappings. The result is stored through IStaffService inside one transaction.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import jakarta.transaction.Transactional;

import java.util.Map;

import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.StaffDTO;

public class UpdateStaffDBListener extends DefaultStaffListener
{
	@Override
	@Transactional
	public void consume(UWEServerMessage message) throws JsonProcessingException
	{
		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		StaffDTO staffDTO = null;
		Map<String, Object> staffMap = message.getData();
		staffDTO = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
				.convertValue(staffMap, StaffDTO.class);
		IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
		PackingStaff staff = TypeMappings.INSTANCE.updateStaff(staffService.getStaff(staffDTO.getStaffID()), staffDTO);
		staff = staffService.updateStaffMember(farm.getName(), farm, staff.getUserName(), staff, system, identityToken);
		// The saved member's id is written back into the same data map, so whoever holds the
		// message afterwards can read staffNumber.
		message.getData().put("staffNumber", staff.getStaffID());
	}
}
