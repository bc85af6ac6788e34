// Stand-in for com.dradetor.cerial: serial data bits per character.
package com.dradetor.cerial.enumerations;

public enum DataBits
{
	$5(5),
	$6(6),
	$7(7),
	$8(8);

	private final int bits;

	DataBits(int bits)
	{
		this.bits = bits;
	}

	public int toInt()
	{
		return bits;
	}
}
