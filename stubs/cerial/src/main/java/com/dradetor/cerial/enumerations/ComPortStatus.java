// Stand-in for com.dradetor.cerial: the state of a serial port connection.
package com.dradetor.cerial.enumerations;

import java.util.EnumSet;
import java.util.Set;

public enum ComPortStatus
{
	/**
	 * Closed.
	 */
	Offline,
	Opening,
	/**
	 * Open, nothing read lately.
	 */
	Silent,
	/**
	 * Open and reading.
	 */
	Running,
	/**
	 * The device exists but could not be opened.
	 */
	InUse,
	/**
	 * No device for the port number.
	 */
	Missing,
	GeneralException;

	public static final Set<ComPortStatus> onlineServerStatus = EnumSet.of(Silent, Running);
}
