// Stand-in for com.jwebmp.core.utilities.regex: the named patterns forms check their fields against.
package com.jwebmp.core.utilities.regex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegularExpressionsDTO
{
	private static final Map<String, String> EXPRESSIONS = new ConcurrentHashMap<>();

	public RegularExpressionsDTO addDefaults()
	{
		EXPRESSIONS.put("textFieldMin3", "^[a-zA-Z@._ -]{3,}$");
		EXPRESSIONS.put("alphaNumericFieldMin3", "^[a-zA-Z0-9@._ -]{3,}$");
		return this;
	}

	/**
	 * A password of at least the given length, needing each kind of character asked for.
	 */
	public void addPasswordRegex(int minimumLength, boolean upperCase, boolean lowerCase, boolean digit, boolean symbol)
	{
		String pattern = "^" + (upperCase ? "(?=.*[A-Z])" : "") + (lowerCase ? "(?=.*[a-z])" : "") + (digit ? "(?=.*\\d)" : "")
				+ (symbol ? "(?=.*[^A-Za-z0-9])" : "") + ".{" + minimumLength + ",}$";
		EXPRESSIONS.put("password", pattern);
	}
}
