/*
 * Handles a click by reading the element's timesheetid attribute and publishing a delete request
 * for that timesheet on a message queue. The request starts from the call's web socket message,
 * gains the id under the key timeSheetId, and is serialized to a string before it is published.
 */
package za.co.seltavia.web.partials.session.timesheets;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

public class DeleteTimeSheetEvent extends ClickAdapter<DeleteTimeSheetEvent> {

  @Named("DeleteTimesheetRequestListener")
  @Inject
  private QueuePublisher deleteTimesheetRequestListener;

  @Override
  public void onClick(AjaxCall<?> call, AjaxResponse<?> ajaxResponse) {
    String timeSheetId = call.getAttribute("timesheetid");
    UWEServerMessage serverMessage = UWEFormDataService.getWebSocketMessage(call);
    serverMessage.getData()
      .put("timeSheetId", timeSheetId);
    deleteTimesheetRequestListener.publish(UWEFormDataService.getWebSocketMessageString(serverMessage));
  }
}
