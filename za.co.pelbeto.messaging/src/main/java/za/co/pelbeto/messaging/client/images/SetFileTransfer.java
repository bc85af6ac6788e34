/*
 * Builds the outgoing SFT request that puts a grader into a file transfer mode for one numbered
 * file and expects an ACK8 reply. Callers fill mode, file number, partial checksum and file size
 * through chained setters. The option and content getters then turn those fields into the message
 * fields that the TxMessage base reads. The file number also goes into the id and into equality,
 * so requests for different files stay distinct. simulateResponse returns an acknowledge tied to
 * this request without a real reply.
 */
package za.co.pelbeto.messaging.client.images;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import lombok.extern.java.Log;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@SendMessageDefinition(name = "Set Transfer Mode", command = ServerCommands.SFT, option = 0,
                       ackCommand = ServerCommands.ACK8,
                       firmware = {GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
@Log
public class SetFileTransfer
        extends TxMessage<SetFileTransfer, SetFileTransferAcknowledge>
        implements IUWESystem
{

    // Returned by getOption in place of the annotation's fixed option 0, so it stays null until
    // setMode is called.
    private Integer mode;
    // Must lie between 1 and 999 when bean validation runs. It is formatted into content 1 and
    // appended to the message id.
    @NotNull
    @Min(1)
    @Max(999)
    private Integer fileNumber;

    // Formatted with contentNumberFormat as the leading part of content 2.
    private Integer partialChecksum;

    // Left-padded with zeros to six characters at the end of content 2, for example 1234 becomes
    // "001234". Longer values are not cut.
    private Integer fileSize;

    public SetFileTransfer()
    {
    }

    public SetFileTransfer(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
    {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String generateId()
    {
        // Adding the file number keeps ids apart for requests that differ only by file, for
        // example a base id followed by "_7".
        return super.generateId() + "_" + fileNumber;
    }

    @Override
    public String friendlyName()
    {
        // The shown station is one less than the grader number, so grader 3 appears as "Station
        // 2".
        return "Station " + (getGraderNumber() - 1) + " / Transfer Mode";
    }

    @Override
    public Integer getOption()
    {
        return mode;
    }

    @Override
    public String getContent1()
    {
        return MessageFormats.contentNumberFormat.format(fileNumber);
    }

    @Override
    public String getContent2()
    {
        // Content 2 joins the formatted checksum, the fixed six-character field "000072" and the
        // six-character file size. A size of 1500 adds "001500".
        return MessageFormats.contentNumberFormat.format(partialChecksum)
                + org.apache.commons.lang3.StringUtils.leftPad("72", 6, '0')
                + org.apache.commons.lang3.StringUtils.leftPad("" + fileSize, 6, '0');
    }

    @Override
    public ServerCommands getCommand()
    {
        return ServerCommands.SFT;
    }

    @Override
    protected String getDate()
    {
        // The date and time fields are empty for this command.
        return "";
    }

    @Override
    protected String getTime()
    {
        return "";
    }

    @Override
    public Set<ServerCommands> getAckCommand()
    {
        // Builds a new mutable set on each call that holds only ACK8.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK8));
    }

    @Override
    public SetFileTransferAcknowledge simulateResponse()
    {
        // The acknowledge starts with no raw text, copies this request's grader number, and then
        // finishes through its own simulateResponse.
        return new SetFileTransferAcknowledge(null, this).setGraderNumber(getGraderNumber())
                                                         .setCommand(ServerCommands.ACK8)
                                                         .simulateResponse();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof SetFileTransfer that))
        {
            return false;
        }
        // Two requests are equal only when the file numbers match and the base class also reports
        // them equal.
        return getFileNumber().equals(that.getFileNumber()) && super.equals(o);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), getMode(), getFileNumber());
    }

    public Integer getMode()
    {
        return mode;
    }

    public SetFileTransfer setMode(Integer mode)
    {
        this.mode = mode;
        return this;
    }

    public Integer getFileNumber()
    {
        return fileNumber;
    }

    public SetFileTransfer setFileNumber(Integer fileNumber)
    {
        this.fileNumber = fileNumber;
        return this;
    }

    public Integer getPartialChecksum()
    {
        return partialChecksum;
    }

    public SetFileTransfer setPartialChecksum(Integer partialChecksum)
    {
        this.partialChecksum = partialChecksum;
        return this;
    }

    public Integer getFileSize()
    {
        return fileSize;
    }

    public SetFileTransfer setFileSize(Integer fileSize)
    {
        this.fileSize = fileSize;
        return this;
    }

}
