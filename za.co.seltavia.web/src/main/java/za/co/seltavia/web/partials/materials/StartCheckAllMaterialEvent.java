/*
 * Forwards a click as a request to check all materials. onClick wraps the Ajax call in a web
 * socket message through UWEFormDataService and publishes its string form on the CheckAllMaterials
 * queue. It adds no extra data and writes nothing to the response.
 */
package za.co.seltavia.web.partials.materials;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

public class StartCheckAllMaterialEvent extends ClickAdapter<StartCheckAllMaterialEvent>
{
	/**
	 * Resolved by name through injection; the constructors leave it untouched.
	 */
	@Inject
	@Named("CheckAllMaterials")
	private QueuePublisher checkAllMaterials;

	public StartCheckAllMaterialEvent()
	{
		//Nothing needed
	}

	public StartCheckAllMaterialEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		checkAllMaterials.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call)));
	}
}
