// Stand-in for com.jwebmp.plugins.bootstrap.popovers: a <span> component.
package com.jwebmp.plugins.bootstrap.popovers;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.plugins.bootstrap.BSPlacements;
import java.util.List;
import java.util.StringJoiner;

public class BSPopOver<J extends BSPopOver<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSPopOver()
	{
		super("span");
	}

	public void setPopOverTitle(BSPopOverTitle<?> title)
	{
		addAttribute("data-bs-title", title.toString(0));
	}

	public void setPopOverContent(BSPopOverContent<?> content)
	{
		addAttribute("data-bs-content", content.toString(0));
	}

	public void setPlacement(BSPlacements placement)
	{
		addAttribute("data-bs-placement", placement);
	}

	public void setContainInBody(boolean containInBody)
	{
		if (containInBody)
		{
			addAttribute("data-bs-container", "body");
		}
	}

	public void setTriggers(List<?> triggers)
	{
		StringJoiner names = new StringJoiner(" ");
		triggers.forEach(trigger -> names.add(trigger.toString()));
		addAttribute("data-bs-trigger", names.toString());
	}
}
