// Stand-in for com.entityassist: slowly-changing-dimension constants.
package com.entityassist;

import java.time.LocalDateTime;

public abstract class SCDEntity
{
	/**
	 * The effective-to date of a row that has not been closed off.
	 */
	public static final LocalDateTime EndOfTime = LocalDateTime.of(2999, 12, 31, 23, 59, 59);
}
