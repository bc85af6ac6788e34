// Stand-in for com.jwebmp.core.htmlbuilder.javascript: an options object that holds its values and writes them as JSON.
package com.jwebmp.core.htmlbuilder.javascript;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.UncheckedIOException;

public abstract class JavaScriptPart<J extends JavaScriptPart<J>>
		implements IJsonRepresentation<J>
{
	public String toJson(boolean pretty)
	{
		try
		{
			return pretty ? IJsonRepresentation.getObjectMapper()
			                                   .writerWithDefaultPrettyPrinter()
			                                   .writeValueAsString(this) : toJson();
		}
		catch (JsonProcessingException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String toString()
	{
		return toJson();
	}
}
