// Stand-in for com.dradetor.services.jsonrepresentation: JSON to and from objects with the default mapper.
package com.dradetor.services.jsonrepresentation;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.UncheckedIOException;

public interface IJsonRepresentation<J extends IJsonRepresentation<J>>
{
	/**
	 * The one mapper of the program; it is also bound as ObjectBinderKeys.DefaultObjectMapper.
	 */
	ObjectMapper DEFAULT_MAPPER = new ObjectMapper().registerModule(new JavaTimeModule())
	                                                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
	                                                .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
	                                                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

	static ObjectMapper getObjectMapper()
	{
		return DEFAULT_MAPPER;
	}

	default String toJson()
	{
		try
		{
			return DEFAULT_MAPPER.writeValueAsString(this);
		}
		catch (JsonProcessingException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	default J fromJson(String json)
	{
		try
		{
			return (J) DEFAULT_MAPPER.readValue(json, getClass());
		}
		catch (JsonProcessingException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
