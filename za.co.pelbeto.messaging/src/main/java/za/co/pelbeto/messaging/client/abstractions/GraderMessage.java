/*
 * Base for grader messages: holds the fields shared by sent and received frames and joins them
 * into one fixed-order text frame in generateMessage. Subclasses supply the command, the
 * acknowledging commands and the parse in deconstructMessage, and may override the framing hooks
 * (start character, checksum, sentinel). Jackson works mainly on the fields, not getters or
 * setters, and leaves empty values out. Most setters return the concrete subtype so calls chain.
 */
package za.co.pelbeto.messaging.client.abstractions;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Strings;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Objects;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
		fieldVisibility = JsonAutoDetect.Visibility.ANY,
		getterVisibility = JsonAutoDetect.Visibility.NONE,
		setterVisibility = JsonAutoDetect.Visibility.NONE)
public abstract class GraderMessage<J extends GraderMessage<J>>
		extends ServerMessage<J>
		implements IJsonRepresentation<J>,
				           Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Formats the value with numbersDecimalsFormat, taking null as 0, then strips every '.'; if
	 * the format gave "12.50" the result would be "1250".
	 */
	public static String toDecimalNoPointer(Double decimalInt)
	{
		var val = MessageFormats.numbersDecimalsFormat.format(decimalInt == null ? 0 : decimalInt);
		return val.replace(".", "");
	}

	/**
	 * These bounds apply only when a bean validator checks the object; the field itself starts at
	 * 0.
	 */
	@Min(value = 2, message = "Cannot have a grader number below 2")
	@Max(value = 255, message = "Cannot have a grader value higher than 255(all)")
	@NotNull(message = "Grader number must be set")
	private Integer graderNumber = 0;
	/**
	 * Seeded from the subclass's getCommand while the object is being built; equals and hashCode
	 * use this field, while generateMessage and toString call getCommand.
	 */
	private ServerCommands command = getCommand();
	/**
	 * getTime and getDate format this into the frame, so a frame carries the creation moment
	 * unless setCreatedOn changes it.
	 */
	private LocalDateTime createdOn = LocalDateTime.now();
	private Integer comPort;
	private int option;
	private String contentString1,
			contentString2,
			messageTimeString,
			messageDateString;

	/**
	 * Equal only for the same concrete class with the same grader number, command field and
	 * option; content, time and com port are ignored.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		GraderMessage<?> that = (GraderMessage<?>) o;
		return option == that.option && Objects.equals(graderNumber, that.graderNumber) && command == that.command;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(graderNumber, command, option);
	}

	@Override
	public String toString()
	{
		return getCommand() + "/" + getGraderNumber() + "/" + getOption();
	}

	@JsonProperty("command")
	public abstract ServerCommands getCommand();

	public J setCommand(ServerCommands command)
	{
		this.command = command;
		return (J) this;
	}

	@JsonProperty("ackCommand")
	public abstract Set<ServerCommands> getAckCommand();

	/**
	 * A command whose name starts with ACK is written as the bare text ACK, followed by grader and
	 * option. The sentinel ends the frame; the line ending is used only when getSentinel returns
	 * null. A failure while building is printed and a fixed placeholder string is returned instead
	 * of an exception.
	 */
	@Override
	public String generateMessage()
	{
		String command = getCommand()
				                 .toString()
				                 .startsWith("ACK") ? "ACK" : getCommand()
				                                                      .toString();
		try
		{
			return getStartChar()
			       + command
			       + getGraderString()
			       + MessageFormats.optionsNumberFormat.format(getOption())
			       + getContent1() + getContent2()
			       + getTime()
			       + getDate()
			       + getChkSum()
			       + (getSentinel() == null ? getLineEnding() : getSentinel());
		}
		catch (Throwable T)
		{
			T.printStackTrace();
			return "NOPENOPPOOOPPS";
		}
	}

	/**
	 * Strict deconstruction of a message that must provide a AckNumber and matches the send.
	 *
	 * @param message The message to deconstruct
	 */
	public abstract void deconstructMessage(String message)
			throws Exception;

	protected String getTime()
	{
		return MessageFormats.timeFormat.format(createdOn);
	}

	protected String getDate()
	{
		return MessageFormats.dateFormat.format(createdOn);
	}

	protected String getGraderString()
	{
		return MessageFormats.graderNumberFormat.format(getGraderNumber());
	}

	protected String getStartChar()
	{
		return "*";
	}

	/**
	 * Fixed placeholder text written where the checksum goes; subclasses may override it.
	 */
	protected String getChkSum()
	{
		return "CHKSUM";
	}

	protected String getSentinel()
	{
		return "#";
	}

	/**
	 * An empty getLineEndings gives CR LF; otherwise its characters are joined in iteration order.
	 */
	public String getLineEnding()
	{
		if (getLineEndings().isEmpty())
		{
			return "\r\n";
		}
		StringBuilder sb = new StringBuilder();
		for (Character lineEnding : getLineEndings())
		{
			sb.append(lineEnding);
		}
		return sb.toString();
	}

	/**
	 * Empty content is replaced by 0 in contentNumberFormat and stored, so getContentString1 also
	 * returns that zero afterwards.
	 */
	public String getContent1()
	{
		if (Strings.isNullOrEmpty(contentString1))
		{
			contentString1 = MessageFormats.contentNumberFormat.format(0L);
		}
		return contentString1;
	}

	public String getContent2()
	{
		if (Strings.isNullOrEmpty(contentString2))
		{
			contentString2 = MessageFormats.contentNumberFormat.format(0L);
		}
		return contentString2;
	}

	public Integer getGraderNumber()
	{
		return graderNumber;
	}

	public J setGraderNumber(Integer graderNumber)
	{
		this.graderNumber = graderNumber;
		return (J) this;
	}

	public LocalDateTime getCreatedOn()
	{
		return createdOn;
	}

	public J setCreatedOn(LocalDateTime createdOn)
	{
		this.createdOn = createdOn;
		return (J) this;
	}

	public Integer getComPort()
	{
		return comPort;
	}

	/**
	 * Returns the base type rather than J, so a chain continues with the base-class signature.
	 */
	public GraderMessage<J> setComPort(Integer comPort)
	{
		this.comPort = comPort;
		return this;
	}

	/**
	 * The int field unboxes the argument, so null throws NullPointerException; getOption boxes it
	 * back and so never returns null.
	 */
	public GraderMessage<J> setOption(Integer option)
	{
		this.option = option;
		return this;
	}

	public Integer getOption()
	{
		return option;
	}

	public String getContentString1()
	{
		return contentString1;
	}

	public J setContentString1(String contentString1)
	{
		this.contentString1 = contentString1;
		return (J) this;
	}

	public String getContentString2()
	{
		return contentString2;
	}

	public J setContentString2(String contentString2)
	{
		this.contentString2 = contentString2;
		return (J) this;
	}

	public String getMessageTimeString()
	{
		return messageTimeString;
	}

	public J setMessageTimeString(String messageTimeString)
	{
		this.messageTimeString = messageTimeString;
		return (J) this;
	}

	public String getMessageDateString()
	{
		return messageDateString;
	}

	public J setMessageDateString(String messageDateString)
	{
		this.messageDateString = messageDateString;
		return (J) this;
	}
}
