// Stand-in for com.dradetor.cerial: reads a port's bytes, cuts them into messages at the end-of-message chars (kept at
// the message's end) and hands each to the connection; optionally keeps only allowed chars and only pattern matches.
package com.dradetor.cerial.implementations;

import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSerialPortBytesListener implements SerialPortDataListener
{
	public enum Mode
	{
		/**
		 * Every pattern match in a message is handed on, each as a message of its own.
		 */
		All
	}

	private final char[] endOfMessage;
	private final SerialPort port;
	private final CerialPortConnection<?> connection;
	private final StringBuilder buffer = new StringBuilder();
	private Set<Character> allowedChars;
	private Pattern patternMatch;
	private Mode mode = Mode.All;

	public DataSerialPortBytesListener(char[] endOfMessage, SerialPort port, CerialPortConnection<?> connection)
	{
		this.endOfMessage = endOfMessage;
		this.port = port;
		this.connection = connection;
	}

	@Override
	public int getListeningEvents()
	{
		return SerialPort.LISTENING_EVENT_DATA_RECEIVED | SerialPort.LISTENING_EVENT_PORT_DISCONNECTED;
	}

	@Override
	public void serialEvent(SerialPortEvent event)
	{
		if (event.getEventType() == SerialPort.LISTENING_EVENT_PORT_DISCONNECTED)
		{
			connection.portError(new IOException("Serial device " + (port == null ? "" : port.getSystemPortPath()) + " of COM port " + connection.getComPort() + " disconnected"),
			                     ComPortStatus.GeneralException);
			return;
		}
		byte[] data = event.getReceivedData();
		if (data == null)
		{
			return;
		}
		// ISO-8859-1 maps each byte to one char and back.
		for (char c : new String(data, StandardCharsets.ISO_8859_1).toCharArray())
		{
			buffer.append(c);
			if (isEndOfMessage(c))
			{
				String message = buffer.toString();
				buffer.setLength(0);
				handOn(message);
			}
		}
	}

	private boolean isEndOfMessage(char c)
	{
		for (char end : endOfMessage)
		{
			if (end == c)
			{
				return true;
			}
		}
		return false;
	}

	private void handOn(String message)
	{
		// end chars alone (the LF of a CRLF) are no message
		if (message.chars()
		           .allMatch(c -> isEndOfMessage((char) c)))
		{
			return;
		}
		if (allowedChars != null)
		{
			StringBuilder kept = new StringBuilder();
			for (char c : message.toCharArray())
			{
				if (allowedChars.contains(c))
				{
					kept.append(c);
				}
			}
			message = kept.toString();
		}
		if (message.isEmpty())
		{
			return;
		}
		if (patternMatch == null)
		{
			connection.messageReceived(message.getBytes(StandardCharsets.ISO_8859_1));
			return;
		}
		Matcher matcher = patternMatch.matcher(message);
		while (matcher.find())
		{
			connection.messageReceived(matcher.group()
			                                  .getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	public DataSerialPortBytesListener setAllowedChars(Set<Character> allowedChars)
	{
		this.allowedChars = allowedChars;
		return this;
	}

	public DataSerialPortBytesListener setPatternMatch(Pattern patternMatch)
	{
		this.patternMatch = patternMatch;
		return this;
	}

	public DataSerialPortBytesListener setMode(Mode mode)
	{
		this.mode = mode;
		return this;
	}
}
