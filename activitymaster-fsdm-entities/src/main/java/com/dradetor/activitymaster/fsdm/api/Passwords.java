package com.dradetor.activitymaster.fsdm.api;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * Encodes identifying values for storage as a decimal integer. The encoding is deterministic, so a stored value is
 * found by encoding the value searched for, and it is reversible, so the value is read back as given.
 */
public class Passwords
{
	private static final String PREFIX = "#";

	/**
	 * The bytes as one unsigned decimal integer, marked as encoded (a leading 1 byte keeps leading zero bytes).
	 */
	public String integerEncrypt(byte[] value)
	{
		byte[] marked = new byte[value.length + 1];
		marked[0] = 1;
		System.arraycopy(value, 0, marked, 1, value.length);
		return PREFIX + new BigInteger(1, marked);
	}

	/**
	 * The text an integerEncrypt value was made from; any other value unchanged.
	 */
	public static String integerDecrypt(String value)
	{
		if (value == null || !value.startsWith(PREFIX) || value.length() == 1)
		{
			return value;
		}
		try
		{
			byte[] marked = new BigInteger(value.substring(PREFIX.length())).toByteArray();
			int start = marked[0] == 0 ? 1 : 0;
			if (marked.length <= start || marked[start] != 1)
			{
				return value;
			}
			return new String(marked, start + 1, marked.length - start - 1, StandardCharsets.UTF_8);
		}
		catch (NumberFormatException e)
		{
			return value;
		}
	}

	/**
	 * The form an identifying value is stored in: encoded unless the system property "encrypt" is set to anything
	 * but "true" (the rule InvolvedPartyXInvolvedPartyIdentificationType.setValue applies).
	 */
	public static String storedForm(String value)
	{
		if (value != null && !value.isEmpty() && "true".equals(System.getProperty("encrypt", "true")))
		{
			return new Passwords().integerEncrypt(value.getBytes());
		}
		return value;
	}
}
