package za.co.pelbeto.server.services;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;

public interface TimeMappings
{
	/**
	 * The same instant as wall-clock time in this server's zone; null gives null. For example,
	 * 08:00Z becomes 10:00 in a UTC+2 zone.
	 */
	default LocalDateTime convertToLocalDateTime(OffsetDateTime offsetDateTime)
	{
		if (offsetDateTime == null)
		{
			return null;
		}
		return offsetDateTime.atZoneSameInstant(ZoneId.systemDefault())
		                     .toLocalDateTime();
	}
}
