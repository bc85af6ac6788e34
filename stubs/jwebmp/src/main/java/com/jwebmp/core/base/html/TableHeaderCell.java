// Stand-in for com.jwebmp.core.base.html: a <th> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

@SuppressWarnings("unchecked")
public class TableHeaderCell<J extends TableHeaderCell<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public TableHeaderCell()
	{
		super("th");
	}

	public TableHeaderCell(Object child)
	{
		super("th");
		add(child);
	}

	public J setColumnSpan(int columns)
	{
		return addAttribute("colspan", columns);
	}

	public J setTiny(boolean tiny)
	{
		getProperties().put("tiny", tiny);
		return (J) this;
	}
}
