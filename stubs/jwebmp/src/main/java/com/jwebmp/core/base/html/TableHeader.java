// Stand-in for com.jwebmp.core.base.html: a <th> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class TableHeader
		extends ComponentHTMLAttributeBase<TableHeader>
{
	public TableHeader()
	{
		super("th");
	}

	public TableHeader(String text)
	{
		super("th");
		setText(text);
	}
}
