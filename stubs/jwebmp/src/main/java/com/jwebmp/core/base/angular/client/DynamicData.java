// Stand-in for com.jwebmp.core.base.angular.client: the rows a data service returns, written as JSON {"out":[...]}.
package com.jwebmp.core.base.angular.client;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.ArrayList;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		isGetterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DynamicData
		implements IJsonRepresentation<DynamicData>
{
	private final List<Object> out = new ArrayList<>();

	public DynamicData addData(Object data)
	{
		out.add(data);
		return this;
	}
}
