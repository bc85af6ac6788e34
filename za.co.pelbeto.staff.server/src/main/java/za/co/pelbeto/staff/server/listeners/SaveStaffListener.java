/*
 * Exports all staff to a spreadsheet file and then tells the web to redirect to the staff page.
 * The staff service builds the workbook bytes, which are written to a file named with the current
 * day. The redirect message carries whether that write worked.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.IStaffService;

@QueueDefinition("SaveAllStaff")
public class SaveStaffListener extends DefaultStaffListener
{
	@Inject
	@Named("RedirectUpdate")
	private QueuePublisher redirectUpdatePublisher;

	@Override
	public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
	{
		System.out.println("Export Staff...");

		IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
		byte[] excelFile = staffService.exportStaff();
		boolean exported = true;
		//Export the data
		try
		{
			// The file name holds only the day in yyyyMMdd form and append is false, so a second
			// export on the same day replaces the first.
			FileUtils.writeByteArrayToFile(new File("c:/PelbeTo2025/StaffExport_" + DateTimeFormatter
					                                                                          .ofPattern("yyyyMMdd")
					                                                                          .format(LocalDateTime.now()) +
			                                                        ".xlsx"), excelFile, false);
		}
		catch (IOException e)
		{
			// A write failure is printed. The redirect below then goes out with success set
			// to false.
			e.printStackTrace();
			exported = false;
		}
		System.out.println("Finished");

		serverMessage.setSuccess(exported);
		// Map.of replaces all incoming data with just the route, so the reply carries no export
		// details.
		serverMessage.setData(Map.of("pathRoute", "staff/"));
		redirectUpdatePublisher.publish(writeValueAsString(serverMessage));
	}
}
