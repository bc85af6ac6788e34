/*
 * A click adapter for editing staff, whose handler body is empty.
 */
package za.co.seltavia.web.partials.staff.events;

import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;
import com.jwebmp.core.events.click.ClickAdapter;

public class EditStaffEvent extends ClickAdapter<EditStaffEvent>
{

	public EditStaffEvent()
	{

	}

	public EditStaffEvent(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	/**
	 * No work is done and nothing is added to the response.
	 */
	@Override
	public void onClick(AjaxCall<?> call, AjaxResponse<?> response)
	{
	}
}
