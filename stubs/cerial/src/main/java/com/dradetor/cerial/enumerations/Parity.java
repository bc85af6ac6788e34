// Stand-in for com.dradetor.cerial: serial parity, as jSerialComm numbers it.
package com.dradetor.cerial.enumerations;

import com.fazecast.jSerialComm.SerialPort;

public enum Parity
{
	None(SerialPort.NO_PARITY),
	Odd(SerialPort.ODD_PARITY),
	Even(SerialPort.EVEN_PARITY),
	Mark(SerialPort.MARK_PARITY),
	Space(SerialPort.SPACE_PARITY);

	private final int code;

	Parity(int code)
	{
		this.code = code;
	}

	public int toInt()
	{
		return code;
	}
}
