// Stand-in for com.jwebmp.core: an event a component carries; the web host fires it with the call the page sent.
package com.jwebmp.core;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.interfaces.IComponentHierarchyBase;

public abstract class Event
{
	protected Event()
	{
	}

	/**
	 * Attaches the event to the given component.
	 */
	protected Event(IComponentHierarchyBase<?, ?> component)
	{
		if (component instanceof ComponentHTMLAttributeBase<?> base)
		{
			base.addEvent(this);
		}
	}

	/**
	 * Runs the event's handler for the call.
	 */
	public abstract void fireEvent(AjaxCall<?> call, AjaxResponse<?> response);
}
