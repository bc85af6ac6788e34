// Stand-in for com.jwebmp.plugins.angularfileupload: an <input> component.
package com.jwebmp.plugins.angularfileupload;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;

public class AngularFileUpload
		extends ComponentHTMLAttributeBase<AngularFileUpload>
{
	public AngularFileUpload(String name)
	{
		super("input");
		addAttribute("type", "file");
		setName(name);
	}
}
