package za.co.seltavia.web.partials.materials;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;

/**
 * When someone clicks on a material removal icon.
 */
public class DeleteMaterialEvent
		extends ClickAdapter<DeleteMaterialEvent>
{

	@Inject
	@Named("DeleteMaterial")
	private QueuePublisher deleteMaterialPublisher;

	/**
	 * Acts on the value of a data record
	 */
	public DeleteMaterialEvent()
	{

	}

	/**
	 * Just one component that gets data
	 *
	 * @param component
	 * 		The component the click event is attached to
	 */
	public DeleteMaterialEvent(IComponentHierarchyBase<?, ?> component)
	{
		// The raw cast adapts the wildcard-typed component to the superclass constructor.
		super((IComponentHierarchyBase) component);
	}

	/**
	 * Both "materialid" and "farmid" must be present on the call. A missing one is null, and its
	 * toString() throws before anything is published.
	 */
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
		Object materialId = call.getAttributes()
								 .get("materialid");
		Object farmId = call.getAttributes()
							.get("farmid");
		deleteMaterialPublisher.publish(UWEFormDataService.getWebSocketMessageString(UWEFormDataService.getWebSocketMessage(call).addData("farmId", farmId.toString())
																						   .addData("materialId", materialId.toString())));
	}
}
