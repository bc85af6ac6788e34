// Stand-in for com.jwebmp.plugins.bootstrap.buttons: a button CSS class.
package com.jwebmp.plugins.bootstrap.buttons;

import com.jwebmp.core.base.interfaces.ICssClassName;

public enum BSButtonOptions implements ICssClassName
{
	Btn("btn"),
	Btn_Outline_Danger("btn-outline-danger"),
	Btn_Outline_Primary("btn-outline-primary"),
	Btn_Outline_Success("btn-outline-success"),
	Btn_Outline_Warning("btn-outline-warning");

	private final String text;

	BSButtonOptions(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
