// Stand-in for com.jwebmp.plugins.bootstrap.modal.parts: a <div> component.
package com.jwebmp.plugins.bootstrap.modal.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.base.html.Button;
import com.jwebmp.core.base.html.interfaces.events.GlobalEvents;

public class BSModalHeader<J extends BSModalHeader<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSModalHeader()
	{
		super("div");
		addClass("modal-header");
	}

	public BSModalTitle<?> addTitle()
	{
		BSModalTitle<?> title = new BSModalTitle<>();
		add(title);
		return title;
	}

	public Button<?, ?, ?, GlobalEvents<?>, ?> addDismissIcon()
	{
		Button<?, ?, ?, GlobalEvents<?>, ?> dismiss = new Button<>();
		add(dismiss.addClass("btn-close")
		           .addAttribute("aria-label", "Close"));
		return dismiss;
	}
}
