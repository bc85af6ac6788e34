/*
 * Models a barcode scanner on a serial port: a port connection whose message listener gets a set
 * of end characters, the allowed letters, digits, * and #, and the barcode pattern. A scanner is
 * built either from a port number at 9600 baud or by copying an existing connection through from.
 * Scanners sort by port number and print as "Scanner" with that number.
 */
package za.co.pelbeto.barcode.server.devices;

import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.BaudRate;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.cerial.implementations.DataSerialPortBytesListener;
import com.dradetor.guicedinjection.representations.ICopyable;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class UWEGraderScanner  extends CerialPortConnection<UWEGraderScanner> implements ICopyable<UWEGraderScanner>, Comparable<UWEGraderScanner>
{

	/**
	 * Matches 18 to 21 digits in order, with optional whitespace between them: a year of 21 to 25,
	 * month, day, three orchard digits, four of hour and minute, four pack instruction digits and
	 * one to four customer digits. Example: 2503141230815000712 splits as 25, 03, 14, 123, 0815,
	 * 0007, 12.
	 */
	public static final Pattern barcodePattern = Pattern.compile("\\s*?2\\s*?[1|2|3|4|5]" +//year
			"\\s*?(\\s*?0\\s*?[\\s*?1-9]|\\s*?1[\\s*?0-2])" + //month
			"\\s*?(\\s*?0\\s*?[1-9]|\\s*?[12]\\s*?[0-9]|\\s*?3[\\s*?01])" + //day
			"\\s*?\\d\\s*?\\d\\s*?\\d" +  //orchard
			"\\s*?\\d\\s*?\\d\\s*?\\d\\s*?\\d" +//hour minute
			"\\s*?\\d\\s*?\\d\\s*?\\d\\s*?\\d" +  //packinstructionfile#
			"\\s*?\\d\\d?\\d?\\d?");         //customer

	/**
	 * The copied connection first runs afterConnect, then its listener is replaced by one bound to
	 * this scanner's port, pattern and allowed chars.
	 */
	public static UWEGraderScanner from(CerialPortConnection<?> comPortConnection) {
		UWEGraderScanner r = ScannerMapper.INSTANCE.toScanner(comPortConnection);
		if (r != null) {
			r.afterConnect();
			r.setSerialPortMessageListener(new DataSerialPortBytesListener(
							new char[]{'\n', '\r', '\n', '\003', '\004'},
							r.getConnectionPort(),
							r)
							.setPatternMatch(barcodePattern)
					.setAllowedChars(getAlphabeticAndNumericCharacters())
					.setMode(DataSerialPortBytesListener.Mode.All)
			);
			return r;
		}
		throw new RuntimeException("Could not convert connection to scanner - " + comPortConnection);
	}

	public UWEGraderScanner()
	{
		super();
		// The no-argument form sets only the port type; it is the form the mapper fills in.
		setComPortType(ComPortType.Scanner);
	}

	public UWEGraderScanner(int comPort)
	{
		super(comPort, BaudRate.$9600, 60);
		setComPortType(ComPortType.Scanner);
		setSerialPortMessageListener(new DataSerialPortBytesListener(new char[]{'\n', '\r', '\n', '\003', '\004'},
				getConnectionPort(),
				this)
				.setPatternMatch(barcodePattern)
				.setAllowedChars(getAlphabeticAndNumericCharacters())
				.setMode(DataSerialPortBytesListener.Mode.All));
	}

	/**
	 * Provides a natural ordering, ascending of port numbers
	 */
	@Override
	public int compareTo(UWEGraderScanner o) {
		return Integer.compare(getComPort(), o.getComPort());
	}

	@Override
	public String toString() {
		return "Scanner " + getComPort();
	}

	/**
	 * Builds a new set on each call, 64 characters in all: 26 upper case, 26 lower case, 10
	 * digits, plus * and #.
	 */
	public static Set<Character> getAlphabeticAndNumericCharacters() {
		Set<Character> characters = new HashSet<>();

		// Add uppercase letters A-Z
		for (char c = 'A'; c <= 'Z'; c++) {
			characters.add(c);
		}

		// Add lowercase letters a-z
		for (char c = 'a'; c <= 'z'; c++) {
			characters.add(c);
		}

		// Add numbers 0-9
		for (char c = '0'; c <= '9'; c++) {
			characters.add(c);
		}
		characters.add('*');
		characters.add('#');

		return characters;
	}
}
