/*
 * Click adapter bound to a host component. Its onClick reads nothing from the call and writes
 * nothing to the response, so a click publishes no message and changes no session state.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

public class PackInstructionSelectEvent extends ClickAdapter<PackInstructionSelectEvent>
{
	public PackInstructionSelectEvent()
	{
		//Nothing needed
	}

	public PackInstructionSelectEvent(IComponentHierarchyBase<?, ?> hostComponent)
	{
		super(hostComponent);
	}

	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{

	}
}
