// Stand-in for com.jwebmp.plugins.bootstrap.alerts.styles: a <div> component.
package com.jwebmp.plugins.bootstrap.alerts.styles;

import com.jwebmp.plugins.bootstrap.alerts.BSAlert;

public class BSAlertInfo
		extends BSAlert<BSAlertInfo>
{
	public BSAlertInfo()
	{
		super();
		addClass("alert-info");
	}

	public BSAlertInfo(String text)
	{
		this();
		setText(text);
	}
}
