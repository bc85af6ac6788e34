// Stand-in for com.jwebmp.core.events.click: a click event; firing it runs onClick with the call.
package com.jwebmp.core.events.click;

import com.jwebmp.core.Event;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;

public abstract class ClickAdapter<J extends ClickAdapter<J>>
		extends Event
{
	public ClickAdapter()
	{
	}

	public ClickAdapter(IComponentHierarchyBase<?, ?> component)
	{
		super(component);
	}

	public abstract void onClick(AjaxCall<?> call, AjaxResponse<?> response);

	@Override
	public void fireEvent(AjaxCall<?> call, AjaxResponse<?> response)
	{
		onClick(call, response);
	}
}
