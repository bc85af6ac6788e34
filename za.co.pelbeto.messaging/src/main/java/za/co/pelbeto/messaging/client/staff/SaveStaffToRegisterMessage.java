/*
 * Builds the USS command that stores one staff member in a grader's register and expects an ACK23
 * reply, which is answered in simulation by a SaveStaffToRegisterAcknowledge carrying the same
 * staff number. The first content field is six hex characters followed by the name fixed at twelve
 * characters, eighteen in all, and the second field is empty. The staff number travels only in the
 * id and the reply, not in the content.
 */
package za.co.pelbeto.messaging.client.staff;

import com.google.common.base.Strings;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;

@SendMessageDefinition(name = "Save Staff",
		command = ServerCommands.USS,
		option = 0,
		ackCommand = ServerCommands.ACK23,
		firmware = {GraderFirmwareVersions.V1_1_15,
				GraderFirmwareVersions.V1_1_16,
				GraderFirmwareVersions.V1_1_17,
		}

)
@Getter
@Setter
@Accessors(chain = true)
public class SaveStaffToRegisterMessage extends TxMessage<SaveStaffToRegisterMessage, SaveStaffToRegisterAcknowledge>
{
	// Stored already cut to six characters by setLast6HexDigits.
	private String last6HexDigits;

	private String staffName;
	private Integer staffNumber;

	public SaveStaffToRegisterMessage()
	{
	}

	public SaveStaffToRegisterMessage(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
	{
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String generateId()
	{
		return super.generateId() + "_" + staffNumber;
	}

	public String getLast6HexDigits()
	{
		return last6HexDigits;
	}

	// Keeps only the last six characters of the input, left-padding with '0' first. "0012AB34CD"
	// gives "AB34CD", "ABC" gives "000ABC" and null gives "000000".
	public SaveStaffToRegisterMessage setLast6HexDigits(String fullHexString)
	{
		this.last6HexDigits = LogInOutGraderMessage.getLast6Hex(fullHexString);
		return this;
	}

	public String getStaffName()
	{
		// Truncates to twelve characters, then pads with spaces on the right: "Jo" gives "Jo" plus
		// ten spaces, "Christopher Smith" gives "Christopher " and null gives twelve spaces.
		return StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staffName), 12), 12, ' ');
	}

	public SaveStaffToRegisterMessage setStaffName(String staffName)
	{
		this.staffName = staffName;
		// The stored name is normalised at once, so the field already holds the fixed
		// twelve-character form the getter returns.
		this.staffName = StringUtils.rightPad(StringUtils.truncate(Strings.nullToEmpty(staffName), 12), 12, ' ');
		return this;
	}

	@Override
	public String friendlyName()
	{
		return "Station " + (getGraderNumber() - 1) + " / " + getStaffName();
	}

	@Override
	public String getContent1()
	{
		return getLast6HexDigits() +
		       getStaffName();
	}

	@Override
	public String getContent2()
	{
		return "";
	}

	@Override
	public Integer getOption()
	{
		// Fixed at 2, whatever was passed to setOption.
		return 2;
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.USS;
	}

	@Override
	public Set<ServerCommands> getAckCommand()
	{
		return new HashSet<>(EnumSet.of(ServerCommands.ACK23));
	}

	@Override
	public SaveStaffToRegisterAcknowledge simulateResponse()
	{
		// The simulated reply copies the grader and, after the base simulation, this message's
		// staff number.
		return new SaveStaffToRegisterAcknowledge(null, this)
				.setGraderNumber(getGraderNumber())
				.simulateResponse()
				.setStaffNumber(staffNumber);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof SaveStaffToRegisterMessage))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}
		SaveStaffToRegisterMessage that = (SaveStaffToRegisterMessage) o;
		// Equality adds command, grader, option and padded name to the base check; staff number
		// and hex digits are not compared, so names that pad to the same twelve characters match.
		return Objects.equals(getCommand(), that.getCommand()) &&
		       Objects.equals(getGraderNumber(), that.getGraderNumber()) &&
		       Objects.equals(getOption(), that.getOption()) &&
		       Objects.equals(getStaffName(), that.getStaffName());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(super.hashCode(), getCommand(), getGraderNumber(), getOption(), getStaffName());
	}
}
