/*
 * Sends one chosen line of an image file as a $NO message, picked by image number and line number.
 * The file path is fixed and built from the image number. Each generateMessage call reads the
 * whole file again, and the only reply is a NoResponse.
 */
package za.co.pelbeto.messaging.client.images;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.NoResponse;

public class TransferImageData
        extends TxMessage<TransferImageData, NoResponse>
{

    /**
     * Both fields are serialised to JSON and stay null until they are set.
     */
    @JsonProperty
    private Integer imageNumber;
    @JsonProperty
    private Integer lineNumber;

    public TransferImageData()
    {

    }

    public TransferImageData(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
    {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }


    public String getFileName()
    {
        // The path is absolute and fixed, for example image 4 reads
        // /opt/uwe/images/grader_new_4.txt.
        return "/opt/uwe/images/grader_new_" + imageNumber + ".txt";

    }


    @Override
    public String friendlyName()
    {
        // The name shows the image number and the COM port, not the line number.
        return "Image [" + imageNumber + "]  / C [" + getComPort() + "]";
    }

    /**
     * JsonIgnore keeps the line out of JSON, so serialising does not read the file.
     */
    @JsonIgnore
    @Override
    public String generateMessage()
    {
        String specific_line_text = null;
        try
        {
            // lineNumber is zero-based. An out-of-range or null value throws, because only
            // IOException is caught. A read failure throws UncheckedIOException.
            specific_line_text = Files.readAllLines(Paths.get(getFileName()))
                                      .get(lineNumber);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("Cannot read image file " + getFileName(), e);
        }
        return specific_line_text;
    }

    @Override
    public ServerCommands getCommand()
    {
        // Both the command and the expected acknowledge are $NO.
        return ServerCommands.$NO;
    }

    @Override
    public Set<ServerCommands> getAckCommand()
    {
        return new HashSet<>(EnumSet.of(ServerCommands.$NO));
    }

    @Override
    public NoResponse simulateResponse()
    {
        // The simulated reply is a NoResponse with no raw text, tied to this message.
        return new NoResponse(null, this);
    }
}
