// Stand-in for com.dradetor.cerial: serial stop bits, as jSerialComm numbers them (1, 2, 3 = one and a half).
package com.dradetor.cerial.enumerations;

import com.fazecast.jSerialComm.SerialPort;

public enum StopBits
{
	$1(SerialPort.ONE_STOP_BIT),
	$2(SerialPort.TWO_STOP_BITS),
	$1_5(SerialPort.ONE_POINT_FIVE_STOP_BITS);

	private final int code;

	StopBits(int code)
	{
		this.code = code;
	}

	public int toInt()
	{
		return code;
	}
}
