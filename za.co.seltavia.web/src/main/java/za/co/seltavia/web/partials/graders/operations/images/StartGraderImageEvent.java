/*
 * Handles a click by building a message from the call through the static helpers of
 * UWEFormDataService, adding the chosen grader fields, serialising it and publishing it to the
 * "GraderUpdateFilterv" queue. The response is never written, so the client learns of the work
 * only through whatever consumes that queue.
 */
package za.co.seltavia.web.partials.graders.operations.images;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

/**
 * At most one message goes to the filter queue. graderId wins over graderNumber, which wins over
 * selectedgraders. Parameters are checked before attributes, and when none is present nothing is
 * published.
 */
@SuppressWarnings("Duplicates")
public class StartGraderImageEvent extends ClickAdapter<StartGraderImageEvent>
{
	/**
	 * Filled only by injection, so an instance made with a plain new keeps this null and any
	 * branch that publishes throws.
	 */
	@Inject
	@Named("GraderUpdateFilterv")
	private QueuePublisher graderUpdateFilter;

	public StartGraderImageEvent()
	{
	}

	public StartGraderImageEvent(IComponentHierarchyBase<?, ?> component)
	{
		// The raw-type cast lets the wildcard-typed component pass to the superclass constructor.
		super((IComponentHierarchyBase) component);
	}

	/**
	 * The response argument goes unused, so this click returns no data of its own.
	 */
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The test is for the key, not the value: with graderId="" and graderNumber=7, this branch
		// still runs, publishes an empty graderId and ignores graderNumber.
		if (call.getParameters()
		        .containsKey("graderId"))
		{
			// The filter value is the one the Save button carries through [attr.filter].
			graderUpdateFilter.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                     .addData("filter", call.getAttribute("filter"))
			                                                                     .addData("graderId", call.getParameters()
			                                                                                              .get("graderId")
			                                                                             )
			                                                    )
			                          );
		}
		else if (call.getParameters()
		             .containsKey("graderNumber"))
		{
			// Built the same way as the graderId branch, with "filter" still read from the call's
			// attributes.
			graderUpdateFilter.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                     .addData("filter", call.getAttribute("filter"))
			                                                                     .addData("graderNumber", call.getParameters()
			                                                                                                  .get("graderNumber")
			                                                                             )
			                                                    )
			                          );
		}
		else if (call.getAttributes()
		             .containsKey("selectedgraders"))
		{
			// The selection is forwarded as its string form under "selectedGraders", with no
			// filter value.
			String graderString = call.getAttributes()
			                          .get("selectedgraders")
			                          .toString();

			// If the attribute is present but holds null, the toString above throws before
			// anything is published.
			graderUpdateFilter.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)
			                                                                     .addData("selectedGraders", graderString)
			                                                    )
			                          );
		}
	}
}
