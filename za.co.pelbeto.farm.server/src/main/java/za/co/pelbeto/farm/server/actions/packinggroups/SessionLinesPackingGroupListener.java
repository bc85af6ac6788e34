/*
 * Serves the session line packing form, with two modes chosen by the message data. If
 * data.packInstructionId is present, only that instruction's list DTO is sent to
 * GetPackInstructionWebUpdates. Otherwise, the line's assigned group is flattened into a map of
 * its fields and its five instructions and sent to SessionLinesPackingGroupWebUpdates. A missing
 * farm or shed sends nothing.
 */
package za.co.pelbeto.farm.server.actions.packinggroups;

import com.dradetor.rabbit.QueueDefinition;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.actions.packInstructions.PackInstructionMappings;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends the packing group of a session line (data.lineId) to the line's packing form (data
 * service SessionLinesPackingGroupWebUpdates), or one pack instruction (data.packInstructionId) to
 * the instruction picker (GetPackInstructionWebUpdates).
 */
@QueueDefinition("SessionLinesPackingGroupDataFetch")
public class SessionLinesPackingGroupListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed == null)
        {
            return;
        }
        Object packInstructionId = message.getData()
                                          .get("packInstructionId");
        // The instruction branch takes precedence: when both ids are present, lineId is ignored.
        if (packInstructionId != null)
        {
            // An id that is not a UUID makes UUID.fromString throw.
            PackInstruction packInstruction = farm.getPackInstruction(UUID.fromString(packInstructionId.toString()));
            if (packInstruction != null)
            {
                // An unknown instruction sends nothing, so the picker gets no reply.
                sendToWeb(message, UWEWebSocketGroups.GetPackInstructionWebUpdates.toString(), PackInstructionMappings.toListDTO(packInstruction, packingShed));
            }
            return;
        }
        PackingSession<?> session = getPackingSession(packingShed, message);
        Object lineId = message.getData()
                               .get("lineId");
        // A missing session, or a missing or blank line id, gives no line, and then no reply is
        // sent at all.
        SessionLine line = session == null || lineId == null || lineId.toString()
                                                                      .isBlank() ? null : session.getLine(UUID.fromString(lineId.toString()));
        if (line == null)
        {
            return;
        }
        PackInstructionGroup group = line.getAssignedPackInstructionGroup();
        // A LinkedHashMap keeps the keys in the order they are put.
        Map<String, Object> packingGroup = new LinkedHashMap<>();
        // A line without a group still gets a reply, an empty map, so the form can show that no
        // group is set.
        if (group != null)
        {
            packingGroup.put("id", group.getId());
            packingGroup.put("name", group.getName());
            packingGroup.put("description", group.getDescription());
            packingGroup.put("createdDate", group.getCreatedDate());
            packingGroup.put("deleted", group.isDeleted());
            packingGroup.put("containsDeleted", group.hasDisabledPackInstructions());
            // Only the count of missing graders is sent, not their details.
            packingGroup.put("missingGraders", group.getMissingGraderDetails(packingShed)
                                                    .size());
            // The five slots are resolved against the farm, so any slot can be null.
            PackInstruction[] instructions = {group.getInstruction1(farm), group.getInstruction2(farm), group.getInstruction3(farm),
                    group.getInstruction4(farm), group.getInstruction5(farm)};
            for (int i = 0; i < instructions.length; i++)
            {
                // Null slots keep their key with a null value; index 0 becomes "instruction1".
                packingGroup.put("instruction" + (i + 1), instructions[i] == null ? null : PackInstructionMappings.toListDTO(instructions[i], packingShed));
            }
        }
        sendToWeb(message, UWEWebSocketGroups.SessionLinesPackingGroupWebUpdates.toString(), packingGroup);
    }
}
