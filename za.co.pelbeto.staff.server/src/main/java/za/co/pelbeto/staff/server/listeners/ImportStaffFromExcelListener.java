/*
 * Splits an uploaded staff spreadsheet into one create-staff message per row. The Base64 upload is
 * decoded and the rows of Sheet1 are read as PackingStaff. Each row is turned into a map, which
 * replaces the message data before it is published.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("ImportStaff")
@Log
public class ImportStaffFromExcelListener extends DefaultStaffListener
{
	@Inject
	@Named("CreateStaff")
	private QueuePublisher createStaffPublisher;

	@Override
	@Transactional
	public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
	{
		var datas = serverMessage.getData();
		serverMessage.getData();
		String base64 = datas.get("base64Output").toString();

		// Invalid Base64 throws IllegalArgumentException, which the IOException catch below does
		// not handle.
		final byte[] excelFile = Base64.getDecoder().decode(base64);

		datas.remove("base64Output");

		try(var bais = new ByteArrayInputStream(excelFile))
		{
			List<PackingStaff> packingStaffs = new ImportStaffExcelRow()
					                                   .fromExcel(bais, PackingStaff.class, "Sheet1");
			for (PackingStaff packingStaff : packingStaffs) {
				Map<String, Object> map = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                     .convertValue(packingStaff, Map.class);
				// Rows whose staffID is -10111 are skipped and never published.
				if(map.get("staffID") != null && (int)map.get("staffID") == -10111)
				{
					continue;
				}
				// The same message object is reused, so each publish carries only the current
				// row's fields.
				serverMessage.setData(map);
				createStaffPublisher.publish(writeValueAsString(serverMessage));
			}
		}
		catch (IOException e)
		{
			// A read failure is logged here and not rethrown.
			log.log(Level.SEVERE,"Cannot read excel file",e);
		}
	}
}
