// Stand-in for com.jwebmp.plugins.bootstrap.alerts.styles: a <div> component.
package com.jwebmp.plugins.bootstrap.alerts.styles;

import com.jwebmp.plugins.bootstrap.alerts.BSAlert;

public class BSAlertWarning<J extends BSAlertWarning<?>>
		extends BSAlert<J>
{
	public BSAlertWarning()
	{
		super();
		addClass("alert-warning");
	}

	public BSAlertWarning(String text)
	{
		this();
		setText(text);
	}
}
