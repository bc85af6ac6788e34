// Stand-in for com.entityassist.querybuilder: date handling of slowly-changing-dimension query builders.
package com.entityassist.querybuilder;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

public abstract class QueryBuilderSCD
{
	/**
	 * Reads the time as wall-clock time in the default zone and gives the same instant at UTC.
	 */
	public static OffsetDateTime convertToUTCDateTime(LocalDateTime ldt)
	{
		if (ldt == null)
		{
			return null;
		}
		return ldt.atZone(ZoneId.systemDefault())
		          .toOffsetDateTime()
		          .withOffsetSameInstant(ZoneOffset.UTC);
	}
}
