/*
 * Default helpers mapping null or empty strings to null, else to trimmed text or a UUID.
 */
package za.co.pelbeto.server.services;

import com.google.common.base.Strings;

import java.util.UUID;

public interface StringCleanMappings
{
	default String cleanString(String val)
	{
		if(Strings.isNullOrEmpty(val))
		{
			return null;
		}
		else{

			// Whitespace-only input such as "  " becomes "", not null.
			return val.trim();
		}
	}
	default UUID cleanUUID(String uuid)
	{
		if(Strings.isNullOrEmpty(uuid))
		{
			return null;
		}
		else {
			// Malformed text throws IllegalArgumentException.
			return UUID.fromString(uuid);
		}
	}
}
