// Stand-in for com.dradetor.cerial: serial baud rates (the rates the scanner form offers).
package com.dradetor.cerial.enumerations;

public enum BaudRate
{
	$9600(9600),
	$38400(38_400),
	$115200(115_200),
	$128000(128_000),
	$256000(256_000);

	private final int rate;

	BaudRate(int rate)
	{
		this.rate = rate;
	}

	public int toInt()
	{
		return rate;
	}
}
