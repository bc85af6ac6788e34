/*
 * Checks a grader's reply to a pack instruction save against the checksum the request expected,
 * then keeps or drops that grader's checksum entry on the instruction and saves the farm either
 * way.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader saved a pack instruction (ACK19, the request under data.originatingMessage): when it
 * holds the expected checksum, the instruction is recorded as on that grader.
 */
@QueueDefinition("SavePackInstructionSuccess")
public class SavePackInstructionSuccessListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        Map<String, Object> request = request(message);
        Object fileIndex = request.get("fileIndex");
        Object expectedChecksum = request.get("expectedChecksum");
        Object content = reply(message).get("contentString2");
        // Any missing grader, request field or reply content ends the call with nothing changed.
        if (grader == null || fileIndex == null || expectedChecksum == null || content == null)
        {
            return;
        }
        PackInstruction packInstruction = farm.getPackInstruction(Integer.parseInt(fileIndex.toString()));
        if (packInstruction == null)
        {
            return;
        }
        Integer checksum = Integer.valueOf(expectedChecksum.toString());
        // The reply text is trimmed before parsing, so expected 4521 matches " 4521 " and is
        // recorded; non-numeric text makes Integer.valueOf throw.
        if (checksum.equals(Integer.valueOf(content.toString()
                                                   .trim())))
        {
            packInstruction.addGraderChecksum(grader.getGraderNumber(), checksum);
        }
        else
        {
            // A mismatch removes any entry the grader had, so the instruction is no longer taken
            // as held there.
            packInstruction.getGraderChecksums()
                           .remove(grader.getGraderNumber());
        }
        saveFarm(farm);
    }
}
