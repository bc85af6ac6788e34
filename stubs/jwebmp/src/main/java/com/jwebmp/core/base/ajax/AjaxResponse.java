// Stand-in for com.jwebmp.core.base.ajax: the answer sent back over the web socket (reactions, local and session
// storage, data responses), written as JSON.
package com.jwebmp.core.base.ajax;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@SuppressWarnings("unchecked")
public class AjaxResponse<J extends AjaxResponse<J>>
		implements IJsonRepresentation<J>
{
	private boolean success = true;
	private final List<AjaxResponseReaction> reactions = new ArrayList<>();
	private final Map<String, String> localStorage = new LinkedHashMap<>();
	private final Map<String, String> sessionStorage = new LinkedHashMap<>();
	private final Map<String, Object> dataReturns = new LinkedHashMap<>();

	public J addDataResponse(String name, Object data)
	{
		dataReturns.put(name, data);
		return (J) this;
	}

	public J addReaction(AjaxResponseReaction reaction)
	{
		reactions.add(reaction);
		return (J) this;
	}

	public Map<String, String> getLocalStorage()
	{
		return localStorage;
	}

	public Map<String, String> getSessionStorage()
	{
		return sessionStorage;
	}

	public J setSuccess(boolean success)
	{
		this.success = success;
		return (J) this;
	}
}
