// Stand-in for com.jwebmp.core.base.html: a <tr> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class TableRow<J extends TableRow<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public TableRow()
	{
		super("tr");
	}
}
