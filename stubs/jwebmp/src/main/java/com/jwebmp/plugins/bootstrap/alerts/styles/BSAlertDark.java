// Stand-in for com.jwebmp.plugins.bootstrap.alerts.styles: a <div> component.
package com.jwebmp.plugins.bootstrap.alerts.styles;

import com.jwebmp.plugins.bootstrap.alerts.BSAlert;

public class BSAlertDark
		extends BSAlert<BSAlertDark>
{
	public BSAlertDark()
	{
		super();
		addClass("alert-dark");
	}

	public BSAlertDark(String text)
	{
		this();
		setText(text);
	}
}
