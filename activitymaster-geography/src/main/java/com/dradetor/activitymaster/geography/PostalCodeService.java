package com.dradetor.activitymaster.geography;

/**
 * Postal codes as geographies keep them.
 */
final class PostalCodeService
{
	/**
	 * Postal codes are four digits: a shorter numeric code gets leading zeros ("2" becomes "0002"); other codes are
	 * only trimmed.
	 */
	static String formatCode(String code)
	{
		if (code == null)
		{
			return null;
		}
		String trimmed = code.trim();
		if (!trimmed.isEmpty() && trimmed.length() < 4 && trimmed.chars()
		                                                         .allMatch(Character::isDigit))
		{
			return "0".repeat(4 - trimmed.length()) + trimmed;
		}
		return trimmed;
	}

	private PostalCodeService()
	{
	}
}
