/*
 * Received reply from a grader: parses fixed-width reply text into the shared fields, keeps an id
 * made of command, option and grader number, and records the outcome in a lazily created server
 * message. acknowledge drives the flow: it marks the update with the ack time and the sent
 * message, calls deconstructMessage, then flags a success count or, through expire, a failed
 * count. simulateResponse fills the same fields with a fake successful reply whose command comes
 * from the class's ReceiveMessageDefinition.
 */
package za.co.pelbeto.messaging.client.abstractions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Strings;

import java.io.BufferedReader;
import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Set;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@Log
public abstract class RxMessage<J extends RxMessage<J>>
		extends GraderMessage<J>
		implements IUWESystem
{
	private static final long serialVersionUID = 1L;
	private LocalDateTime expiresOn;
	private String message;
	private LocalDate messageDate;
	private LocalTime messageTime;
	private boolean expirable = true;
	private boolean success;
	private boolean simulatedMessage = true;
	private String id;
	@JsonIgnore
	private UWEServerMessage graderUpdateServerMessage;

	/**
	 * Built lazily from generateId; command X, option 5 and grader 3 give "X|5|3". setGraderNumber
	 * rebuilds it, replacing any id given through setId.
	 */
	public String getId()
	{
		if (id == null)
		{
			id = generateId();
		}
		return id;
	}

	public RxMessage<J> setId(String id)
	{
		this.id = id;
		return this;
	}

	public String generateId()
	{
		return getCommand() + "|" + getOption() + "|" + getGraderNumber();
	}

	public boolean isExpirable()
	{
		return expirable;
	}

	public RxMessage<J> setExpirable(boolean expirable)
	{
		this.expirable = expirable;
		return this;
	}

	public RxMessage(String message, TxMessage<?, J> txMessage)
	{
		this.message = message;
	}

	protected RxMessage() {}

	/**
	 * Strict deconstruction of a message that must provide a AckNumber and matches the send.
	 *
	 * @param message The message to deconstruct
	 */
	@Override
	public void deconstructMessage(String message)
			throws Exception
	{
		// Text stored earlier, such as through the constructor, takes precedence; the argument is
		// used only when nothing is stored yet.
		if (getMessage() == null && !Strings.isNullOrEmpty(message))
		{
			setMessage(message);
		}
		if (!Strings.isNullOrEmpty(getMessage()))
		{
			try (StringReader sr = new StringReader(getMessage());
			     BufferedReader br = new BufferedReader(sr);)
			{
				// Fixed widths read from the first character: command 3, grader 3, option 2, two
				// contents of 8, time 6 and date 6, 36 in all. A read past the end leaves NUL
				// characters in the array, so short text yields padded strings or parse errors.
				char[] read;
				br.read(read = new char[3]);
				String command = new String(read);
				br.read(read = new char[3]);
				String grader = new String(read);
				br.read(read = new char[2]);
				String option = new String(read);
				setOption(option);
				// For ACK the option is folded into the command name: option "05" parses to 5,
				// giving ACK5 for the enum lookup.
				if ("ACK".equalsIgnoreCase(command))
				{
					command = command + Integer.parseInt(option);
					setCommand(ServerCommands.valueOf(command));
				}
				// Set after the command and option, so the id it refreshes carries both. Non-numeric
				// grader text throws NumberFormatException, which acknowledge catches and turns into
				// an expiry.
				setGraderNumber(Integer.valueOf(grader));
				br.read(read = new char[8]);
				setContentString1(new String(read));
				br.read(read = new char[8]);
				setContentString2(new String(read));
				br.read(read = new char[6]);
				setMessageTimeString(new String(read));
				br.read(read = new char[6]);
				setMessageDateString(new String(read));

				// An unparsable time or date falls back to the current clock rather than failing
				// the parse.
				try
				{
					setMessageTime(LocalTime.from(MessageFormats.timeFormat.parse(getMessageTimeString())));
				}
				catch (DateTimeParseException dtpe)
				{
					setMessageTime(LocalTime.now());
				}
				try
				{
					setMessageDate(LocalDate.from(MessageFormats.dateFormat.parse(getMessageDateString())));
				}
				catch (DateTimeParseException dtpe)
				{
					setMessageDate(LocalDate.now());
				}
			}
		}
	}

	/**
	 * True when raw reply text is present, whether it came from the constructor or a parse.
	 */
	public boolean isFromServer()
	{
		return !Strings.isNullOrEmpty(message);
	}

	/**
	 * Reads the annotation from the runtime class; simulateResponse takes its command from it, so
	 * a subclass needs the annotation to simulate.
	 */
	public ReceiveMessageDefinition getDefinition()
	{
		return getClass().getAnnotation(ReceiveMessageDefinition.class);
	}

	@Override
	public J simulateResponse()
	{
		setContentString1("0");
		setContentString2("0");
		setOption(getOption());
		setCreatedOn(LocalDateTime.now());
		setCommand(this.getDefinition()
				           .value());
		setMessageDateString(MessageFormats.dateFormat.format(LocalDateTime.now()));
		setMessageTimeString(MessageFormats.timeFormat.format(LocalDateTime.now()));
		setSuccess(true);
		return (J) this;
	}

	@Override
	public Set<ServerCommands> getAckCommand()
	{
		return null;
	}

	/**
	 * increaseSuccessCount is set only after a successful parse; a failed parse marks
	 * increaseFailedCount.
	 */
	public boolean acknowledge(TxMessage<?, ?> txMessage, String message)
			throws Exception
	{
		// Both entries are put before parsing, so the update carries them whether the parse
		// succeeds or not.
		getGraderUpdateServerMessage().getData()
				.put("lastAckTime", "true");
		// The acknowledged message goes with the update, so the farm keeps the settings it carried.
		getGraderUpdateServerMessage().getData()
				.put("originatingMessage", txMessage);
		try
		{
			deconstructMessage(message);
			getGraderUpdateServerMessage().getData()
					.put("increaseSuccessCount", "true");
			setSuccess(true);
			return true;
		}
		catch (Throwable e)
		{
			// Any Throwable from the parse, such as NumberFormatException or an unknown enum name,
			// is logged and turned into a false result after expire.
			log.log(Level.SEVERE, "Cannot deconstruct message", e);
			expire(txMessage);
			return false;
		}
	}

	/**
	 * Marks the update for a failed count and always returns true; the sent message is not read
	 * here.
	 */
	public boolean expire(TxMessage<?, ?> txMessage)
			throws Exception
	{
		getGraderUpdateServerMessage().getData()
				.put("increaseFailedCount", "true");
		return true;
	}

	public LocalDateTime getExpiresOn()
	{
		return expiresOn;
	}

	public RxMessage<J> setExpiresOn(LocalDateTime expiresOn)
	{
		this.expiresOn = expiresOn;
		return this;
	}

	public String getMessage()
	{
		return message;
	}

	public RxMessage<J> setMessage(String message)
	{
		this.message = message;
		return this;
	}

	/**
	 * Parses the text as a decimal int, so "05" sets 5; non-numeric text throws
	 * NumberFormatException.
	 */
	public J setOption(String integer)
	{
		return (J) super.setOption(Integer.parseInt(integer));
	}

	@Override
	public J setGraderNumber(Integer graderNumber)
	{
		super.setGraderNumber(graderNumber);

		// getOption never returns null, so the id is rebuilt whenever a command is known and the
		// grader number is not null.
		if (getCommand() != null && getGraderNumber() != null && getOption() != null)
		{
			id = generateId();
		}

		return (J) this;
	}

	public LocalDate getMessageDate()
	{
		return messageDate;
	}

	public RxMessage<J> setMessageDate(LocalDate messageDate)
	{
		this.messageDate = messageDate;
		return this;
	}

	public LocalTime getMessageTime()
	{
		return messageTime;
	}

	public RxMessage<J> setMessageTime(LocalTime messageTime)
	{
		this.messageTime = messageTime;
		return this;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public RxMessage<J> setSuccess(boolean success)
	{
		this.success = success;
		return this;
	}

	public boolean isSimulatedMessage()
	{
		return simulatedMessage;
	}

	public RxMessage<J> setSimulatedMessage(boolean simulatedMessage)
	{
		this.simulatedMessage = simulatedMessage;
		return this;
	}

	/**
	 * Created on first use and kept out of JSON; acknowledge and expire add their entries to this
	 * same instance.
	 */
	public UWEServerMessage getGraderUpdateServerMessage()
	{
		if (graderUpdateServerMessage == null)
		{
			graderUpdateServerMessage = new UWEServerMessage();
		}
		return graderUpdateServerMessage;
	}

	public RxMessage<J> setGraderUpdateServerMessage(UWEServerMessage serverMessage)
	{
		this.graderUpdateServerMessage = serverMessage;
		return this;
	}
}
