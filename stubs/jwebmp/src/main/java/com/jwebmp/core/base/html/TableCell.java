// Stand-in for com.jwebmp.core.base.html: a <td> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class TableCell<J extends TableCell<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public TableCell()
	{
		super("td");
	}

	public TableCell(Object child)
	{
		super("td");
		add(child);
	}
}
