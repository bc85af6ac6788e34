// Stand-in for com.jwebmp.core.base.html: a <p> component.
package com.jwebmp.core.base.html;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class Paragraph<J extends Paragraph<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public Paragraph()
	{
		super("p");
	}

	public Paragraph(String text)
	{
		super("p");
		setText(text);
	}
}
