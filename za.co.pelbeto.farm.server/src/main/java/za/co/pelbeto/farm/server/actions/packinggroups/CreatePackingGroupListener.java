/*
 * Turns a line's packing form into a packing group: the five chosen instructions are gathered into
 * a draft group, an existing non-deleted farm group with the same position-to-file-number map is
 * reused, and otherwise the draft is created through IPackingGroupService. Every station of the
 * line then points at that group, the session cache and farm are saved, a toast confirms the
 * change, and a line-list fetch is published to the whole group. No grader messages are sent here;
 * the Set and Configure listeners do that.
 */
package za.co.pelbeto.farm.server.actions.packinggroups;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.services.IPackingGroupService;

/**
 * Puts the pack instructions chosen on a line's packing form (data.packingGroup, its
 * instruction1..5 by id) on the line (data.sessionLineId): the farm's group with the same
 * instructions is reused, otherwise one is created, and every station of the line packs it.
 */
@QueueDefinition("CreatePackingGroup")
public class CreatePackingGroupListener extends DefaultFarmListener
{
    /**
     * Publishes to the session lines list fetch queue after each change, so the name must match
     * that listener's queue definition.
     */
    @Inject
    @Named("SessionLinesListDataFetch")
    private QueuePublisher sessionLinesListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        Object lineId = message.getData()
                               .get("sessionLineId");
        // A missing or blank line id yields no line, but a non-blank value that is not a UUID
        // makes UUID.fromString throw.
        SessionLine line = session == null || lineId == null || lineId.toString()
                                                                      .isBlank() ? null : session.getLine(UUID.fromString(lineId.toString()));
        Object form = message.getData()
                             .get("packingGroup");
        // Both the line and the form are required; either one missing ends the call with a failure
        // toast and no changes.
        if (line == null || form == null)
        {
            sendToast(message, false, "Packing Group Not Set", "No session line or packing group");
            return;
        }
        var mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
        // The form may arrive as JSON text or as an already parsed structure, and both become a
        // string-keyed map; malformed text makes readValue throw out of consume.
        Map<String, Object> groupForm = form instanceof String text ? mapper.readValue(text, new TypeReference<Map<String, Object>>() {})
                                                                    : mapper.convertValue(form, new TypeReference<Map<String, Object>>() {});
        PackInstructionGroup chosen = new PackInstructionGroup();
        // Each pass reads the key "instruction" plus the position, so position 3 reads
        // instruction3; an absent or unknown entry leaves that slot null.
        for (int position = 1; position <= 5; position++)
        {
            PackInstruction packInstruction = instruction(farm, groupForm.get("instruction" + position));
            switch (position)
            {
                case 1 -> chosen.setInstruction1(packInstruction);
                case 2 -> chosen.setInstruction2(packInstruction);
                case 3 -> chosen.setInstruction3(packInstruction);
                case 4 -> chosen.setInstruction4(packInstruction);
                // Default covers position 5, the last value the loop reaches.
                default -> chosen.setInstruction5(packInstruction);
            }
        }
        // Groups are matched on their position-to-file-number maps alone, so names are ignored; if
        // several match, whichever the stream meets first is reused.
        PackInstructionGroup group = farm.getPackInstructionGroupMap()
                                         .values()
                                         .stream()
                                         .filter(existing -> !existing.isDeleted() && Objects.equals(existing.getGroupPositionToPackInstructionFileNumberMap(),
                                                                                                     chosen.getGroupPositionToPackInstructionFileNumberMap()))
                                         .findFirst()
                                         .orElse(null);
        if (group == null)
        {
            // A new id and creation time are set only when no match exists, so a reused group
            // keeps its own.
            chosen.setId(UUID.randomUUID());
            chosen.setCreatedDate(LocalDateTime.now());
            // A missing or blank form name falls back to the group's full name built from the
            // farm.
            String name = groupForm.get("name") == null || groupForm.get("name")
                                                                    .toString()
                                                                    .isBlank() ? chosen.getFullName(farm) : groupForm.get("name")
                                                                                                                     .toString();
            // From here on, the group the service returns is used, not the draft.
            group = IGuiceContext.get(IPackingGroupService.class)
                                 .createPackGroup(farm.getName(), farm, name, chosen.setName(name), system, identityToken);
        }
        // Every station of the line gets the group id, replacing whatever group it had.
        for (Station<?> station : line.getStations())
        {
            station.setPackInstructionGroupID(group.getId());
        }
        // The session cache is updated before the farm is saved; both are written before any
        // message goes out.
        packingSessionService.updateCache(session.getId(), session, system, identityToken);
        saveFarm(farm);
        sendToast(message, true, "Packing Group Set", group.getName() + " is packed on " + line.getName());
        // A copy of the message is sent with no socket id and the group flag set, so all clients
        // refresh while the incoming message stays unchanged.
        sessionLinesListDataFetchPublisher.publish(writeValueAsString(message.copy()
                                                                             .setSocketId(null)
                                                                             .setSendToGroup(true)));
    }

    /**
     * Form slots are expected as maps with an id key; any other value, including a bare id string,
     * yields null, and a non-UUID id makes UUID.fromString throw.
     */
    private static PackInstruction instruction(Farm<?> farm, Object value)
    {
        Object id = value instanceof Map<?, ?> map ? map.get("id") : null;
        return id == null || id.toString()
                               .isBlank() ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
    }
}
