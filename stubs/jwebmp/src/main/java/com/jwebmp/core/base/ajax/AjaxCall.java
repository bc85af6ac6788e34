// Stand-in for com.jwebmp.core.base.ajax: the call a page sends over the web socket, read from its JSON. Fields the
// call does not name (such as "data" and "url") are kept as unknown fields.
package com.jwebmp.core.base.ajax;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
public class AjaxCall<J extends AjaxCall<J>>
{
	/**
	 * "data" (getData), "receive" (receiveData) or "event".
	 */
	private String type;
	/**
	 * The data service name, or the event's class name.
	 */
	private String className;
	/**
	 * The route of the page the call comes from.
	 */
	private String route;
	private Map<String, String> parameters = new LinkedHashMap<>();
	private Map<String, String> localStorage = new LinkedHashMap<>();
	private Map<String, String> sessionStorage = new LinkedHashMap<>();
	private Map<String, Object> attributes = new LinkedHashMap<>();
	private Map<String, Object> history = new LinkedHashMap<>();
	private final Map<String, Object> unknownFields = new LinkedHashMap<>();

	@JsonAnySetter
	void setUnknownField(String name, Object value)
	{
		unknownFields.put(name, value);
	}

	public String getType()
	{
		return type;
	}

	public String getClassName()
	{
		return className;
	}

	public String getRoute()
	{
		return route;
	}

	public Map<String, String> getParameters()
	{
		return parameters;
	}

	public Map<String, String> getLocalStorage()
	{
		return localStorage;
	}

	public Map<String, String> getSessionStorage()
	{
		return sessionStorage;
	}

	/**
	 * The attributes of the element the call comes from, names in lower case as the page gives them.
	 */
	public Map<String, Object> getAttributes()
	{
		return attributes;
	}

	public String getAttribute(String name)
	{
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}

	public Map<String, Object> getHistory()
	{
		return history;
	}

	public Map<String, Object> getUnknownFields()
	{
		return unknownFields;
	}
}
