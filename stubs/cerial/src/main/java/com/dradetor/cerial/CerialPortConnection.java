// Stand-in for com.dradetor.cerial: one serial port on jSerialComm. COM port n is the device named by the setting
// COM_PORT_<n> (else "COM<n>"), so a pseudo-terminal can stand in for a device. Opens, reads (split into messages on the
// end-of-message chars), writes and reports each status change to its callbacks.
package com.dradetor.cerial;

import com.dradetor.cerial.enumerations.*;
import com.dradetor.cerial.implementations.ComPortMonitor;
import com.dradetor.cerial.implementations.DataSerialPortBytesListener;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortInvalidPortException;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("unchecked")
public class CerialPortConnection<J extends CerialPortConnection<J>>
{
	/**
	 * Milliseconds a write may block.
	 */
	private static final int WRITE_TIMEOUT = 5000;
	/**
	 * One jSerialComm port per device path, shared by every connection object of that COM port, so each sees whether
	 * the device is open and any of them can close it.
	 */
	private static final Map<String, SerialPort> DEVICES = new ConcurrentHashMap<>();

	private int comPort;
	private BaudRate baudRate = BaudRate.$9600;
	private DataBits dataBits = DataBits.$8;
	private StopBits stopBits = StopBits.$1;
	private Parity parity = Parity.None;
	private FlowType flow;
	/**
	 * jSerialComm flow-control flags, used when no flow type is set.
	 */
	private int flowControl = SerialPort.FLOW_CONTROL_DISABLED;
	private int bufferSize = 4096;
	/**
	 * A message ends at any of these chars (kept at its end): '#' ends a grader frame, CR/LF a line.
	 */
	private char[] endOfMessage = {'#', '\r', '\n'};
	/**
	 * Seconds without a read after which a running port is marked Silent; 0 = never.
	 */
	private int idleTimerSeconds;
	@JsonProperty
	private volatile ComPortStatus comPortStatus = ComPortStatus.Offline;
	private ComPortType comPortType;
	private volatile LocalDateTime lastMessageTime;
	private volatile boolean run;
	private Object callScoper;

	private SerialPort connectionPort;
	private Writer writer;
	private SerialPortDataListener serialPortMessageListener;
	private ComPortMonitor monitor = new ComPortMonitor();
	private Logger log = Logger.getLogger(CerialPortConnection.class.getName());

	private BiFunction<CerialPortConnection<?>, ComPortStatus, ?> comPortStatusUpdate;
	private TriConsumer<Throwable, CerialPortConnection<?>, ComPortStatus> comPortError;
	private BiConsumer<byte[], CerialPortConnection<?>> comPortRead;

	public CerialPortConnection()
	{
	}

	public CerialPortConnection(int comPort, BaudRate baudRate, int idleTimerSeconds)
	{
		this.comPort = comPort;
		this.baudRate = baudRate;
		this.idleTimerSeconds = idleTimerSeconds;
	}

	/**
	 * The device path of a COM port number: setting COM_PORT_n, else "COMn".
	 */
	public static String devicePath(int comPort)
	{
		return GlobalProperties.getSystemPropertyOrEnvironment("COM_PORT_" + comPort, "COM" + comPort);
	}

	/**
	 * Opens the port with this connection's settings: Missing when no device answers to the port number, InUse when it
	 * cannot be opened, else Silent until something is read.
	 */
	public void connect()
	{
		setComPortStatus(ComPortStatus.Opening);
		SerialPort port = getConnectionPort();
		if (port == null)
		{
			portError(new IOException("No serial device " + devicePath(comPort) + " for COM port " + comPort), ComPortStatus.Missing);
			return;
		}
		port.setComPortParameters(baudRate.toInt(), dataBits.toInt(), stopBits.toInt(), parity.toInt());
		port.setFlowControl(flow == null ? flowControl : flow.toInt());
		port.setComPortTimeouts(SerialPort.TIMEOUT_WRITE_BLOCKING, 0, WRITE_TIMEOUT);
		if (!port.isOpen() && !port.openPort())
		{
			portError(new IOException("Cannot open " + port.getSystemPortPath() + " for COM port " + comPort + ", error " + port.getLastErrorCode()),
			          ComPortStatus.InUse);
			return;
		}
		run = true;
		setComPortStatus(ComPortStatus.Silent);
		afterConnect();
	}

	/**
	 * Joins this connection to its open port: the data listener, the writer and the idle monitor.
	 */
	public void afterConnect()
	{
		SerialPort port = connectionPort;
		if (port == null || !port.isOpen())
		{
			return;
		}
		if (serialPortMessageListener == null)
		{
			serialPortMessageListener = new DataSerialPortBytesListener(endOfMessage, port, this);
		}
		port.removeDataListener();
		port.addDataListener(serialPortMessageListener);
		writer = new OutputStreamWriter(port.getOutputStream(), StandardCharsets.ISO_8859_1);
		monitor.start(this);
	}

	public void disconnect()
	{
		run = false;
		monitor.end();
		SerialPort port = connectionPort;
		if (port != null)
		{
			port.removeDataListener();
			if (port.isOpen())
			{
				port.closePort();
			}
		}
		writer = null;
		setComPortStatus(ComPortStatus.Offline);
	}

	/**
	 * Writes the message to the port; flags[0] also logs it.
	 */
	public void write(String message, boolean... flags)
	{
		Writer out = writer;
		if (out == null)
		{
			log.warning("COM " + comPort + " is not open, cannot write " + message);
			return;
		}
		try
		{
			out.write(message);
			out.flush();
			if (flags.length > 0 && flags[0])
			{
				log.fine("COM " + comPort + " > " + message);
			}
		}
		catch (IOException e)
		{
			portError(e, ComPortStatus.GeneralException);
		}
	}

	/**
	 * A message read from the port: the port is Running and the read callback gets it.
	 */
	public void messageReceived(byte[] message)
	{
		lastMessageTime = LocalDateTime.now();
		if (comPortStatus != ComPortStatus.Running)
		{
			setComPortStatus(ComPortStatus.Running);
		}
		BiConsumer<byte[], CerialPortConnection<?>> read = comPortRead;
		if (read != null)
		{
			read.accept(message, this);
		}
	}

	/**
	 * Sets the status and hands the error to the error callback.
	 */
	public void portError(Throwable error, ComPortStatus status)
	{
		log.log(Level.WARNING, "COM " + comPort + " - " + status, error);
		setComPortStatus(status);
		TriConsumer<Throwable, CerialPortConnection<?>, ComPortStatus> handler = comPortError;
		if (handler != null)
		{
			handler.accept(error, this, status);
		}
	}

	@JsonIgnore
	public J setComPortStatus(ComPortStatus comPortStatus)
	{
		return setComPortStatus(comPortStatus, true);
	}

	/**
	 * Sets the status; with notify, a change is reported to the status callback.
	 */
	public J setComPortStatus(ComPortStatus comPortStatus, boolean notify)
	{
		ComPortStatus old = this.comPortStatus;
		this.comPortStatus = comPortStatus;
		if (notify && old != comPortStatus)
		{
			statusChanged(old, comPortStatus);
		}
		return (J) this;
	}

	protected void statusChanged(ComPortStatus oldStatus, ComPortStatus newStatus)
	{
		BiFunction<CerialPortConnection<?>, ComPortStatus, ?> update = comPortStatusUpdate;
		if (update != null)
		{
			update.apply(this, newStatus);
		}
	}

	/**
	 * The serial port of the device this COM port number maps to; null while no such device exists.
	 */
	@JsonIgnore
	public SerialPort getConnectionPort()
	{
		if (connectionPort == null && comPort > 0)
		{
			String path = devicePath(comPort);
			try
			{
				connectionPort = DEVICES.computeIfAbsent(path, SerialPort::getCommPort);
			}
			catch (SerialPortInvalidPortException e)
			{
				log.fine("No serial device " + path + " for COM port " + comPort + ": " + e.getMessage());
			}
		}
		return connectionPort;
	}

	public J setConnectionPort(SerialPort connectionPort)
	{
		this.connectionPort = connectionPort;
		return (J) this;
	}

	public int getComPort()
	{
		return comPort;
	}

	public J setComPort(int comPort)
	{
		if (this.comPort != comPort)
		{
			connectionPort = null;
		}
		this.comPort = comPort;
		return (J) this;
	}

	public BaudRate getBaudRate()
	{
		return baudRate;
	}

	public J setBaudRate(BaudRate baudRate)
	{
		this.baudRate = baudRate;
		return (J) this;
	}

	public DataBits getDataBits()
	{
		return dataBits;
	}

	public J setDataBits(DataBits dataBits)
	{
		this.dataBits = dataBits;
		return (J) this;
	}

	public StopBits getStopBits()
	{
		return stopBits;
	}

	public J setStopBits(StopBits stopBits)
	{
		this.stopBits = stopBits;
		return (J) this;
	}

	public Parity getParity()
	{
		return parity;
	}

	public J setParity(Parity parity)
	{
		this.parity = parity;
		return (J) this;
	}

	public FlowType getFlow()
	{
		return flow;
	}

	public J setFlow(FlowType flow)
	{
		this.flow = flow;
		return (J) this;
	}

	public int getFlowControl()
	{
		return flowControl;
	}

	public J setFlowControl(int flowControl)
	{
		this.flowControl = flowControl;
		return (J) this;
	}

	public int getBufferSize()
	{
		return bufferSize;
	}

	public J setBufferSize(int bufferSize)
	{
		this.bufferSize = bufferSize;
		return (J) this;
	}

	public char[] getEndOfMessage()
	{
		return endOfMessage;
	}

	public J setEndOfMessage(char[] endOfMessage)
	{
		this.endOfMessage = endOfMessage;
		return (J) this;
	}

	public int getIdleTimerSeconds()
	{
		return idleTimerSeconds;
	}

	public J setIdleTimerSeconds(int idleTimerSeconds)
	{
		this.idleTimerSeconds = idleTimerSeconds;
		return (J) this;
	}

	public ComPortStatus getComPortStatus()
	{
		return comPortStatus;
	}

	public ComPortType getComPortType()
	{
		return comPortType;
	}

	public J setComPortType(ComPortType comPortType)
	{
		this.comPortType = comPortType;
		return (J) this;
	}

	public LocalDateTime getLastMessageTime()
	{
		return lastMessageTime;
	}

	public J setLastMessageTime(LocalDateTime lastMessageTime)
	{
		this.lastMessageTime = lastMessageTime;
		return (J) this;
	}

	@JsonIgnore
	public boolean isRun()
	{
		return run;
	}

	public J setRun(boolean run)
	{
		this.run = run;
		return (J) this;
	}

	/**
	 * An object the owner keeps with the connection; copied along with it.
	 */
	@JsonIgnore
	public Object getCallScoper()
	{
		return callScoper;
	}

	public J setCallScoper(Object callScoper)
	{
		this.callScoper = callScoper;
		return (J) this;
	}

	@JsonIgnore
	public Writer getWriter()
	{
		return writer;
	}

	public J setWriter(Writer writer)
	{
		this.writer = writer;
		return (J) this;
	}

	@JsonIgnore
	public SerialPortDataListener getSerialPortMessageListener()
	{
		return serialPortMessageListener;
	}

	/**
	 * The listener reading the port; one set while the port is open takes over at once.
	 */
	public J setSerialPortMessageListener(SerialPortDataListener serialPortMessageListener)
	{
		this.serialPortMessageListener = serialPortMessageListener;
		if (run && connectionPort != null && connectionPort.isOpen())
		{
			connectionPort.removeDataListener();
			connectionPort.addDataListener(serialPortMessageListener);
		}
		return (J) this;
	}

	@JsonIgnore
	public ComPortMonitor getMonitor()
	{
		return monitor;
	}

	public J setMonitor(ComPortMonitor monitor)
	{
		this.monitor = monitor;
		return (J) this;
	}

	@JsonIgnore
	public Logger getLog()
	{
		return log;
	}

	public J setLog(Logger log)
	{
		this.log = log;
		return (J) this;
	}

	@JsonIgnore
	public BiFunction<CerialPortConnection<?>, ComPortStatus, ?> getComPortStatusUpdate()
	{
		return comPortStatusUpdate;
	}

	/**
	 * Called with the connection and the new status on each status change.
	 */
	public J setComPortStatusUpdate(BiFunction<CerialPortConnection<?>, ComPortStatus, ?> comPortStatusUpdate)
	{
		this.comPortStatusUpdate = comPortStatusUpdate;
		return (J) this;
	}

	@JsonIgnore
	public TriConsumer<Throwable, CerialPortConnection<?>, ComPortStatus> getComPortError()
	{
		return comPortError;
	}

	/**
	 * Called with the error, the connection and the status the error left it in.
	 */
	public J setComPortError(TriConsumer<Throwable, CerialPortConnection<?>, ComPortStatus> comPortError)
	{
		this.comPortError = comPortError;
		return (J) this;
	}

	/**
	 * Called with each message read (bytes, ending chars included) and the connection.
	 */
	public J setComPortRead(BiConsumer<byte[], CerialPortConnection<?>> comPortRead)
	{
		this.comPortRead = comPortRead;
		return (J) this;
	}
}
