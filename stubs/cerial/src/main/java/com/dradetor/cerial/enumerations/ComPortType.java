// Stand-in for com.dradetor.cerial: what is attached to a serial port.
package com.dradetor.cerial.enumerations;

import java.util.EnumSet;
import java.util.Set;

public enum ComPortType
{
	Server,
	Scanner;

	/**
	 * Grader servers.
	 */
	public static final Set<ComPortType> deviceServerSim = EnumSet.of(Server);
	/**
	 * Barcode scanners.
	 */
	public static final Set<ComPortType> scanners = EnumSet.of(Scanner);
	public static final Set<ComPortType> scannersAndSim = EnumSet.of(Scanner);
}
