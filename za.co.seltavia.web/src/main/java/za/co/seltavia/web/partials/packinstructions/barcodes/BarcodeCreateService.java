/*
 * Handles the server side of barcode creation. getData sends the pack instruction id and the
 * serialized navigation history to the "BarcodeCreateToWeb" queue and returns no data. receiveData
 * gets the submitted form, picks out the selected grader numbers and adds a date-time stamp. It
 * wraps the message as an AddBarcodeBatch farm action, publishes it to the "FarmUpdate" queue and
 * sends a toast to the client.
 */
package za.co.seltavia.web.partials.packinstructions.barcodes;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("barcode-create-service")
@NgComponentReference(BarcodeCreateDataType.class)
public class BarcodeCreateService extends UWEFormDataService<BarcodeCreateService>
		implements INgDataService<BarcodeCreateService>
{
	@Inject
	@Named("BarcodeCreateToWeb")
	private QueuePublisher barcodeCreateToWeb;

	@Inject
	@Named("FarmUpdate")
	private QueuePublisher farmUpdateQueue;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = getWebSocketMessage(call);
		// The id is added only when the parameter is neither null nor empty. Otherwise the message
		// keeps whatever the base message already holds.
		if (!Strings.isNullOrEmpty(call.getParameters().get("packInstructionId")))
		{
			serverMessge.getData().put("packInstructionId", call.getParameters().get("packInstructionId"));
		}

		// The call's history is serialized under "state", so the queued message carries the
		// client's navigation state.
		barcodeCreateToWeb.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));

		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		Map<String, Map<?, ?>> datas = (Map<String, Map<?, ?>>) call.getUnknownFields().get("data");
		List<Integer> graders = new ArrayList<>();
		// The client must send a "selectedGraders" list of maps, because the loop below iterates
		// it without a null check.
		var selectedGraders = (List<Map<String, Object>>) call.getUnknownFields().get("selectedGraders");
		for (Map<String, Object> selectedGrader : selectedGraders)
		{
			// Only a value equal to Boolean true counts, so a string "true" is skipped. For
			// example, [{selected:true, graderNumber:3}, {selected:false, graderNumber:4}] gives
			// [3].
			if (selectedGrader.containsKey("selected") && selectedGrader.get("selected").equals(true))
			{
				// The number is parsed from its text form, so 3 and "3" both become 3. Text that
				// is not an integer throws NumberFormatException.
				graders.add(Integer.valueOf(selectedGrader.get("graderNumber")
				                                          .toString()));
			}
		}
		UWEServerMessage serverMessage = getWebSocketMessage(call);
		Map<?, ?> piMap = (Map<?, ?>) datas.get("packInstructionDataType");

		// Unlike getData, this always writes the key, even when the parameter is missing and the
		// value is null.
		serverMessage.getData().put("packInstructionId", call.getParameters().get("packInstructionId"));
		serverMessage.getData().put("graders", graders);
		// ISO_DATE_TIME keeps the server's current offset in the stamp.
		serverMessage.getData().put("barcodeBatchLocalDate", OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME));

		FarmIdentifiableAction<?> fia = new FarmIdentifiableAction<>(serverMessage);
		fia.setFarmAction(FarmAction.AddBarcodeBatch);

		// The farm action is queued before the toast is added to the response.
		farmUpdateQueue.publish(writeValueAsString(fia));

		response.addDataResponse("toasts-service", new DynamicData().addData(new ToastInfo().setHeader("Barcodes Creating")
		                                                                                       .setBody("The barcodes are being created, Please wait....")
		                                                                                       .setClassname("bg-success")
		                                                                                       .setAutohide(true)));
		// The toast is returned to the caller only after the action is queued. It says "being created" because the
		// batch has not finished yet.
	}
}
