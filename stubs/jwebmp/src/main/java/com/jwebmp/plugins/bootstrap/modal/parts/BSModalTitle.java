// Stand-in for com.jwebmp.plugins.bootstrap.modal.parts: a <h5> component.
package com.jwebmp.plugins.bootstrap.modal.parts;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class BSModalTitle<J extends BSModalTitle<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSModalTitle()
	{
		super("h5");
		addClass("modal-title");
	}
}
