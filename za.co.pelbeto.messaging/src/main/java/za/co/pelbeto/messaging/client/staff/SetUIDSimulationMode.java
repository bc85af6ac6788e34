/*
 * Builds the SUS command that selects a UID simulation mode for a grader and tells it which staff
 * numbers to cycle through. The option comes from the chosen mode, and the first content field is
 * the interval as four digits. The second field is a run of four-digit staff numbers, padded with
 * zero blocks to seven entries. The staff range is worked out inside setGraderNumber, so
 * perServer, staffCount and, in per-server mode, the server number must be set before the grader
 * number. Time, date and checksum are replaced by empty strings.
 */
package za.co.pelbeto.messaging.client.staff;

import jakarta.validation.constraints.NotNull;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@SendMessageDefinition(name = "Set UID Simulation Mode",
		command = ServerCommands.SUS,
		option = 0,
		ackCommand = ServerCommands.ACK41,
		firmware = {
				GraderFirmwareVersions.V1_1_09,
				GraderFirmwareVersions.V1_1_15,
				GraderFirmwareVersions.V1_1_16,
				GraderFirmwareVersions.V1_1_17
		}

)
@Getter
@Setter
@Accessors(chain = true)
public class SetUIDSimulationMode extends TxMessage<SetUIDSimulationMode, SetUIDSimulationModeAcknowledge>
{
	// A null mode is replaced by Disable on the next getOptionMode call, so getOption never sees
	// null.
	@NotNull
	private UIDOptionModes optionMode = UIDOptionModes.Disable;
	private Integer interval = 10;

	private int firstNumber;
	private int lastNumber;
	private int staffCount = 5;
	private boolean perServer = false;

	public SetUIDSimulationMode()
	{
	}

	public SetUIDSimulationMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
	{
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	// Prints a Continuous-mode message for grader 2, whose range is staff 1 to 5.
	public static void main(String[] args)
	{
		System.out.println(new SetUIDSimulationMode()
				                   .setOptionMode(UIDOptionModes.Continuous)
				                   .setGraderNumber(2)
				                   .generateMessage());
	}

	@Override
	public String friendlyName()
	{
		return "Set UID Simulation Mode / Station " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
	}

	@Override
	public Integer getOption()
	{
		return getOptionMode().getOptionValue();
	}

	@Override
	public String getContent1()
	{
		// The interval goes out as four zero-padded digits, so the default 10 is sent as "0010".
		return StringUtils.leftPad("" + interval, 4, '0');
	}

	@Override
	public SetUIDSimulationMode setGraderNumber(Integer graderNumber)
	{
		super.setGraderNumber(graderNumber);
		if(perServer) {
			Integer serverNumber = this.getServerNumber();
			// Per-server mode numbers the block by server: server 2 with five staff gives last 10
			// and first 6. The server number must be set, because a null fails when unboxed.
			lastNumber = serverNumber * staffCount;
			firstNumber = lastNumber - (staffCount - 1);
		}else{
			// Otherwise the block follows the station: grader 3 with five staff gives last 10 and
			// first 6.
			lastNumber = (getGraderNumber() - 1) * staffCount;
			firstNumber = lastNumber - (staffCount - 1);
		}
		return this;
	}

	@Override
	public String getContent2()
	{
		StringBuilder uidOut = new StringBuilder();

		// Grader 3 with five staff yields "0006000700080009001000000000": five numbers, then two
		// zero blocks, seven four-digit entries in all.
		for (int i = firstNumber ; i <= lastNumber; i++)
		{
			uidOut.append(StringUtils.leftPad("" + i, 4, '0'));
		}
		// With more than seven staff this loop does not run, and the field grows past 28
		// characters.
		for (int i = 0; i < 7 - staffCount; i++)
		{
			uidOut.append(StringUtils.leftPad("0", 4, '0'));
		}
		return uidOut.toString();
	}

	@Override
	protected String getTime()
	{
		return "";
	}

	@Override
	protected String getDate()
	{
		return "";
	}

	@Override
	protected String getChkSum()
	{
		return "";
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.SUS;
	}

	@Override
	public Set<ServerCommands> getAckCommand()
	{
		return new HashSet<>(EnumSet.of(ServerCommands.ACK41));
	}

	@Override
	public SetUIDSimulationModeAcknowledge simulateResponse()
	{
		return new SetUIDSimulationModeAcknowledge(null, this)
				.setGraderNumber(getGraderNumber())
				.simulateResponse();
	}

	public Integer getInterval()
	{
		return interval;
	}

	public SetUIDSimulationMode setInterval(Integer interval)
	{
		this.interval = interval;
		return this;
	}

	public UIDOptionModes getOptionMode()
	{
		if(optionMode == null){
			setOptionMode(UIDOptionModes.Disable);
		}
		return optionMode;
	}

	public SetUIDSimulationMode setOptionMode(UIDOptionModes optionMode)
	{
		this.optionMode = optionMode;
		return this;
	}

	public int getFirstNumber()
	{
		return firstNumber;
	}

	public SetUIDSimulationMode setFirstNumber(int firstNumber)
	{
		// Overrides the computed range until setGraderNumber runs again.
		this.firstNumber = firstNumber;
		return this;
	}

	public int getLastNumber()
	{
		return lastNumber;
	}

	public SetUIDSimulationMode setLastNumber(int lastNumber)
	{
		this.lastNumber = lastNumber;
		return this;
	}

	public int getStaffCount()
	{
		return staffCount;
	}

	public SetUIDSimulationMode setStaffCount(int staffCount)
	{
		// Changing the count after setGraderNumber alters only the zero padding, not the range,
		// until the grader number is set again.
		this.staffCount = staffCount;
		return this;
	}

	public boolean isPerServer()
	{
		return perServer;
	}

	public SetUIDSimulationMode setPerServer(boolean perServer)
	{
		this.perServer = perServer;
		return this;
	}

	// Each mode's number is sent as the SUS option: Disable 0, Continuous 1, SelfTerminate 2.
	public enum UIDOptionModes
	{
		Disable(0),
		Continuous(1),
		SelfTerminate(2);

		private final int optionValue;

		UIDOptionModes(int filterValue)
		{
			optionValue = filterValue;
		}

		public int getOptionValue()
		{
			return optionValue;
		}
	}
}
