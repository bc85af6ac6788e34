// Stand-in for com.dradetor.cerial: serial flow control (the names the scanner form sends), as jSerialComm flags.
package com.dradetor.cerial.enumerations;

import com.fazecast.jSerialComm.SerialPort;

public enum FlowType
{
	None(SerialPort.FLOW_CONTROL_DISABLED),
	XONXOFF(SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED | SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED),
	RTSCTS(SerialPort.FLOW_CONTROL_RTS_ENABLED | SerialPort.FLOW_CONTROL_CTS_ENABLED);

	private final int flags;

	FlowType(int flags)
	{
		this.flags = flags;
	}

	public int toInt()
	{
		return flags;
	}
}
