/*
 * Sends a grader image file line by line as $NO messages, one line for each send. Each image
 * number has a source file and a sending file under uwe/imagebuffers, below JWEBMP_ROOT_PATH or
 * the user home, and both are cached in static maps. writeFile writes each source line into the
 * sending file as many times as the assigned retry count. It then sets the assigned retry to the
 * total line count, and generateMessage picks its line from assigned retry minus remaining tries.
 * setFileNumber writes at once unless the noWrite overload is used, so the retry count has to be
 * set first.
 */
package za.co.pelbeto.messaging.client.images;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.guicedinjection.properties.GlobalProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import lombok.extern.java.Log;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.NoResponse;

@Log
public class TransferImage
        extends TxMessage<TransferImage, NoResponse>
{

    /**
     * Chooses the source and sending files and takes part in the id and in equality.
     */
    private int fileNumber;
    /**
     * Starts at 1 and is overwritten by onRetry.
     */
    private int currentRetry = 1;
    /**
     * Holds the lines of the sending file that generateMessage serves. It is transient and ignored
     * by JSON, so a deserialised copy reloads it.
     */
    @JsonIgnore
    private transient String[] lines;
    /**
     * Set once generateMessage has read the sending file, so later calls reuse the lines already
     * held.
     */
    private boolean populated;

    /**
     * Keeps the retry value given to the constructor, because writeFile replaces the assigned
     * retry with a line count.
     */
    private Double originalRetryCount;

    public TransferImage()
    {
    }

    public TransferImage(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
    {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
        this.originalRetryCount = assignedRetry;
    }

    /**
     * Caches File objects by image number, one map for source files and one for sending files. All
     * instances share them and entries are never removed.
     */
    private static final Map<Integer, File> imageFiles = new HashMap<>();
    private static final Map<Integer, File> imageSendingFiles = new HashMap<>();

    @Override
    public String generateId()
    {
        return super.generateId() + "_" + fileNumber;
    }


    public static File getFileForImage(int imageNumber, boolean... sending)
    {
        // Passing any sending value, even false, selects the sending name. Image 5 gives
        // "grader__send_5.txt" against "grader_5.txt".
        var filename = "grader_" + (sending.length > 0 ? "_send_" : "") + imageNumber + ".txt";
        File f = null;

        if (imageFiles.containsKey(imageNumber) && sending.length == 0)
        {
            return imageFiles.get(imageNumber);
        }
        if (imageSendingFiles.containsKey(imageNumber) && sending.length > 0)
        {
            return imageSendingFiles.get(imageNumber);
        }
        try
        {
            // The root is the JWEBMP_ROOT_PATH system property or environment value, or else the
            // canonical user home directory.
            var userDir = GlobalProperties.getSystemPropertyOrEnvironment("JWEBMP_ROOT_PATH", FileUtils.getUserDirectory()
                                                                                                       .getCanonicalPath());
            var bufferDirectory = new File(userDir + "/uwe/imagebuffers/");
            System.out.println("Checking for image file - " + bufferDirectory.getCanonicalPath());

            // Creates the buffer directory and its parent. A failure here is caught below and the
            // method returns null.
            FileUtils.forceMkdirParent(bufferDirectory);
            FileUtils.forceMkdir(bufferDirectory);

            f = new File(FilenameUtils.concat(bufferDirectory.getCanonicalPath(), filename));
            if (sending.length > 0)
            {
                try
                {
                    f = new File(FilenameUtils.concat(bufferDirectory.getCanonicalPath(), filename));
                    imageSendingFiles.put(imageNumber, f);
                }
                catch (Throwable T)
                {
                    log.log(Level.SEVERE, "Unable to write the send image file after couldn't find it - " + f.getCanonicalPath(), T);
                }
                return imageSendingFiles.get(imageNumber);
            }
            // The source file is cached even when it does not exist. Its existence is only
            // printed.
            imageFiles.put(imageNumber, f);
            System.out.println("Fetching image - " + f.getCanonicalPath() + " - Exists - " + f.exists());
            return imageFiles.get(imageNumber);
        }
        catch (Throwable e)
        {
            log.log(Level.SEVERE, "Unable to get file for image-\n", e);
        }
        return null;
    }

    /**
     * Sets the file number and writes the file
     */
    public TransferImage setFileNumber(int fileNumber)
    {
        this.fileNumber = fileNumber;
        writeFile();
        return this;
    }

    /**
     * Sets the file number without writing the file
     */
    public TransferImage setFileNumber(int fileNumber, boolean noWrite)
    {
        this.fileNumber = fileNumber;
        return this;
    }

    @Override
    public String friendlyName()
    {
        return "Server " + getServerNumber() + " / Image " + fileNumber;
    }

    /**
     * Writes the image to the sending file, repeating each line by the assigned retry count
     */
    public void writeFile(boolean... searchForSendingFile)
    {
        // The sending file is written from the source file, which must already be readable. A read
        // failure is rethrown as RuntimeException.
        var newFile = getFileForImage(fileNumber, true);
        var existingFile = getFileForImage(fileNumber);
        var lineCount = 0;

        List<String> lines = null;

        try
        {
            lines = Files.readAllLines(existingFile.toPath());
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        try (FileOutputStream fos = new FileOutputStream(newFile))
        {
            for (String line : lines)
            {
                // The retry count is read again on each pass. With a retry of 3 and 4 source
                // lines, 12 lines are written.
                for (int i = 0; i < getAssignedRetry(); i++)
                {
                    fos.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                    lineCount++;
                }
            }
        }
        catch (Throwable e)
        {
            log.log(Level.SEVERE, "Cannot read all lines from file into output", e);
        }

        // The assigned retry becomes the written line count, 12 in the example above. A later call
        // multiplies each source line by this new count.
        setAssignedRetry((double) lineCount);
        try
        {
            // Loads the lines just written so that generateMessage can serve them.
            this.lines = Files.readAllLines(newFile.toPath())
                              .toArray(new String[0]);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the sending file's lines when none are held. The rebuild runs only if that read fails:
     * it writes the repeated source lines into newFile and then tries the sending file again.
     */
    public void writeFile(File newFile) throws IOException
    {
        if (lines == null || lines.length == 0)
        {
            try
            {
                this.lines = Files.readAllLines(getFileForImage(fileNumber, true)
                                                        .toPath())
                                  .toArray(new String[0]);
            }
            catch (IOException e)
            {
                // a missing sending file is rebuilt below
            }
        }
        // An empty but successful read leaves a non-null array, so no rebuild happens.
        if (lines == null)
        {
            var lineCount = 0;
            try (FileOutputStream fos = new FileOutputStream(newFile))
            {
                List<String> all_lines = Files.readAllLines(getFileForImage(fileNumber)
                                                                    .toPath());

                for (String line : all_lines)
                {
                    for (int i = 0; i < getAssignedRetry(); i++)
                    {
                        fos.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                        lineCount++;
                    }
                }
            }
            catch (Throwable e)
            {
                log.log(Level.SEVERE, "Cannot read all lines from file into output", e);
                // Logs the failure and rethrows it as an IOException to the caller.
                throw new IOException("Cannot read all lines from file into output", e);
            }
            setAssignedRetry((double) lineCount);

            try
            {
                this.lines = Files.readAllLines(getFileForImage(fileNumber, true)
                                                        .toPath())
                                  .toArray(new String[0]);
            }
            catch (IOException ioException)
            {
            }
        }
    }

    @Override
    public String generateMessage()
    {
        var file = getFileForImage(fileNumber, true);
        // The sending file is read only once for each instance. A failed read leaves populated
        // false, so the next call tries again.
        if (!populated)
        {
            try
            {
                List<String> strings = FileUtils.readLines(file, StandardCharsets.UTF_8);
                lines = strings.toArray(new String[0]);

                populated = true;
            }
            catch (Throwable e)
            {
                log.log(Level.SEVERE, "EXCEPTION on reading the file iterator - \n" + ExceptionUtils.getStackTrace(e));
            }
        }
        try
        {
            int line = (int) (getAssignedRetry() - getRemainingTries()) - 1;
            String next = lines[line];
            if (null != next)
            {
                return next;
            }
        }
        catch (Throwable T)
        {
            return "";
        }
        return "";
    }

    /**
     * Records the current retry before resending
     */
    @Override
    public void onRetry(double retryCount, double totalRetries)
    {
        // Keeps the retry count, cut to an int, before the base class handles the retry.
        currentRetry = (int) retryCount;

        super.onRetry(retryCount, totalRetries);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof TransferImage))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        TransferImage that = (TransferImage) o;
        // Equal when the base class agrees and both objects have the same file number.
        return fileNumber == that.fileNumber;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), fileNumber);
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
        return new NoResponse(null, this);
    }

    public Double getOriginalRetryCount()
    {
        return originalRetryCount;
    }

    public TransferImage setOriginalRetryCount(Double originalRetryCount)
    {
        this.originalRetryCount = originalRetryCount;
        return this;
    }
}
