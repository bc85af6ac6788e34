// Stand-in for com.jwebmp.plugins.bootstrap.toasts: one toast message, written as JSON.
package com.jwebmp.plugins.bootstrap.toasts;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ToastInfo
{
	private String header;
	private String body;
	private String classname;
	private boolean autohide;

	public ToastInfo setHeader(String header)
	{
		this.header = header;
		return this;
	}

	public ToastInfo setBody(String body)
	{
		this.body = body;
		return this;
	}

	public ToastInfo setClassname(String classname)
	{
		this.classname = classname;
		return this;
	}

	public ToastInfo setAutohide(boolean autohide)
	{
		this.autohide = autohide;
		return this;
	}
}
