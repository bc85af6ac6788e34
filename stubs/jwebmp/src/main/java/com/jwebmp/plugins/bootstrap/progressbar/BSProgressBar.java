// Stand-in for com.jwebmp.plugins.bootstrap.progressbar: a <div> component.
package com.jwebmp.plugins.bootstrap.progressbar;

import com.jwebmp.core.base.ComponentHTMLAttributeBase;
import com.jwebmp.core.htmlbuilder.css.measurement.MeasurementCSSImpl;

public class BSProgressBar<J extends BSProgressBar<?>>
		extends ComponentHTMLAttributeBase<J>
{
	public BSProgressBar()
	{
		super("div");
		addClass("progress");
	}

	public void setHeight(MeasurementCSSImpl height)
	{
		addStyle("height", height.toString());
	}
}
