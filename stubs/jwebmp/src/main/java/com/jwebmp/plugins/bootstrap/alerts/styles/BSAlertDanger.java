// Stand-in for com.jwebmp.plugins.bootstrap.alerts.styles: a <div> component.
package com.jwebmp.plugins.bootstrap.alerts.styles;

import com.jwebmp.plugins.bootstrap.alerts.BSAlert;

public class BSAlertDanger<J extends BSAlertDanger<?>>
		extends BSAlert<J>
{
	public BSAlertDanger()
	{
		super();
		addClass("alert-danger");
	}

	public BSAlertDanger(String text)
	{
		this();
		setText(text);
	}
}
