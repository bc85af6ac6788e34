/*
 * Turns a web request into a task group in three steps. targetGraders resolves which graders of
 * the shed to reach. forGraders asks a factory for each grader's messages and passes each one
 * through address, which stamps the server number, com port, grader number and the chosen timing's
 * delay, retry and timeout. start then publishes an optional redirect followed by the group
 * itself. Graders not mapped to a server are skipped. The singleton holds no per-request state
 * beyond its two injected publishers.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Strings;
import com.google.inject.Singleton;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Builds grader task groups and hands them to the messaging server (StartTaskGroup), sending the
 * web to the task progress screen. The graders are the ones the web names: data.graderId,
 * data.graderNumber or data.selectedGraders, else every enabled grader of the shed.
 */
@Singleton
public class GraderTasks implements IUWESystem
{
    /**
     * Which of the server's timing settings a message is sent with.
     */
    public enum Timing
    {
        /**
         * Selects the general delay, retry and timeout. It is also the triple address falls back
         * to when the chosen one is incomplete.
         */
        General,
        Save,
        Image,
        ImageVerify,
        ClearSession,
        ClearFlashImages
    }

    /**
     * Receives the serialised UWEServerMessage whose data holds only the taskGroup.
     */
    @Inject
    @Named("StartTaskGroup")
    private QueuePublisher startTaskGroupPublisher;

    /**
     * Receives the redirect carrying data.pathRoute, which is published only when start is given a
     * route.
     */
    @Inject
    @Named("RedirectUpdate")
    private QueuePublisher redirectUpdatePublisher;

    /**
     * Precedence is graderId, then graderNumber, then selectedGraders, then all enabled graders.
     * The first key present decides even when it matches nothing, so an unknown graderNumber
     * yields an empty list rather than every grader.
     */
    public List<Grader> targetGraders(PackingShed<?> packingShed, UWEServerMessage message)
    {
        Map<String, Object> data = message.getData();
        List<Grader> graders = new ArrayList<>();
        // An empty-string graderId does not count as present, so the number keys are checked next.
        // A malformed id makes UUID.fromString throw IllegalArgumentException.
        if (data.get("graderId") != null && !Strings.isNullOrEmpty(data.get("graderId").toString()))
        {
            Grader grader = packingShed.getGrader(UUID.fromString(data.get("graderId").toString()));
            if (grader != null)
            {
                graders.add(grader);
            }
        }
        else if (data.get("graderNumber") != null)
        {
            // A non-integer value throws NumberFormatException out of the method.
            Grader grader = packingShed.getGrader(Integer.parseInt(data.get("graderNumber").toString()));
            if (grader != null)
            {
                graders.add(grader);
            }
        }
        else if (data.get("selectedGraders") != null)
        {
            var mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
            Object selected = data.get("selectedGraders");
            List<Map<String, Object>> rows;
            try
            {
                // The selection arrives either as JSON text or as an already parsed list; both end
                // up as rows of maps.
                rows = selected instanceof String text ? mapper.readValue(text, new TypeReference<List<Map<String, Object>>>() {})
                                                       : mapper.convertValue(selected, new TypeReference<List<Map<String, Object>>>() {});
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("Unreadable selected graders " + selected, e);
            }
            for (Map<String, Object> row : rows)
            {
                // Rows without an explicit selected false count as chosen. For example,
                // [{graderNumber:2,selected:true},{graderNumber:5,selected:false},{graderNumber:7}]
                // targets graders 2 and 7. A number listed twice adds that grader twice.
                if (Boolean.FALSE.equals(row.get("selected")) || row.get("graderNumber") == null)
                {
                    continue;
                }
                Grader grader = packingShed.getGrader(Integer.parseInt(row.get("graderNumber").toString()));
                if (grader != null)
                {
                    graders.add(grader);
                }
            }
        }
        else
        {
            // No key named any grader, so every enabled grader of the shed is targeted.
            graders.addAll(packingShed.getAllGradersEnabled());
        }
        return graders;
    }

    /**
     * The server the grader hangs off.
     */
    public Server serverOf(PackingShed<?> packingShed, Grader grader)
    {
        // The grader number is looked up in the shed's grader-to-server map; an unmapped grader
        // gives null.
        Integer serverNumber = packingShed.getGradersServerLocation()
                                          .get(grader.getGraderNumber());
        return serverNumber == null ? null : packingShed.getServer(serverNumber);
    }

    /**
     * Addresses the message to the grader through its server's port, with the server's timings.
     */
    public <T extends TxMessage<?, ?>> T address(T txMessage, PackingShed<?> packingShed, Grader grader, Timing timing)
    {
        Server server = serverOf(packingShed, grader);
        if (server == null)
        {
            // forGraders checks serverOf first, so the grader lists built there never reach this
            // throw.
            throw new IllegalStateException("Grader " + grader.getGraderNumber() + " is not on a server");
        }
        UWEGraderConnectionProperties<?> properties = server.getProperties();
        // Each case copies one delay, retry and timeout triple from the server's connection
        // properties; General takes the default branch.
        switch (timing)
        {
            case Save -> txMessage.setAssignedDelay(properties.getSaveMessageDelay())
                                  .setAssignedRetry(properties.getSaveMessageRetry())
                                  .setAssignedTimeout(properties.getSaveMessageTimeout());
            case Image -> txMessage.setAssignedDelay(properties.getImageMessageDelay())
                                   .setAssignedRetry(properties.getImageMessageRetry())
                                   .setAssignedTimeout(properties.getImageMessageTimeout());
            case ImageVerify -> txMessage.setAssignedDelay(properties.getImageVerifyMessageDelay())
                                         .setAssignedRetry(properties.getImageVerifyMessageRetry())
                                         .setAssignedTimeout(properties.getImageVerifyMessageTimeout());
            case ClearSession -> txMessage.setAssignedDelay(properties.getClearSessionMessageDelay())
                                          .setAssignedRetry(properties.getClearSessionMessageRetry())
                                          .setAssignedTimeout(properties.getClearSessionMessageTimeout());
            case ClearFlashImages -> txMessage.setAssignedDelay(properties.getClearFlashesImagesMessageDelay())
                                              .setAssignedRetry(properties.getClearFlashesImagesMessageRetry())
                                              .setAssignedTimeout(properties.getClearFlashesImagesMessageTimeout());
            default -> txMessage.setAssignedDelay(properties.getGeneralMessageDelay())
                                .setAssignedRetry(properties.getGeneralMessageRetry())
                                .setAssignedTimeout(properties.getGeneralMessageTimeout());
        }
        // A server's presets leave some timings unset (the flash image clears): those messages go
        // with the general timings.
        if (txMessage.getAssignedDelay() == null || txMessage.getAssignedRetry() == null || txMessage.getAssignedTimeout() == null)
        {
            // For example, ClearFlashImages with an unset delay but a set retry and timeout gets
            // all three general values, not a mix of the two.
            txMessage.setAssignedDelay(properties.getGeneralMessageDelay())
                     .setAssignedRetry(properties.getGeneralMessageRetry())
                     .setAssignedTimeout(properties.getGeneralMessageTimeout());
        }
        // The routing fields are set last, whatever timing was chosen, and they overwrite any
        // earlier values on the message.
        txMessage.setServerNumber(server.getServerNumber());
        txMessage.setComPort(server.getConnection()
                                   .getComPort());
        txMessage.setGraderNumber(grader.getGraderNumber());
        return txMessage;
    }

    /**
     * One message per target grader, made by the factory and addressed with the timing, sent as
     * one task group.
     */
    public TaskGroupRequest<?> forGraders(PackingShed<?> packingShed, UWEServerMessage message, String title, Timing timing,
                                          Function<Grader, List<TxMessage<?, ?>>> factory)
    {
        // The group is built even when no grader qualifies, so the returned group can hold no
        // messages.
        TaskGroupRequest<?> taskGroup = new TaskGroupRequest();
        taskGroup.setTitle(title);
        for (Grader grader : targetGraders(packingShed, message))
        {
            // Graders without a server are dropped silently. A request whose targets all lack one
            // still produces a group, but an empty one.
            if (serverOf(packingShed, grader) == null)
            {
                continue;
            }
            // The factory runs once per grader, so it may vary the content by grader. A message
            // that already has a com port is taken as addressed and kept unchanged, timings
            // included.
            for (TxMessage<?, ?> txMessage : factory.apply(grader))
            {
                // A factory may address a message itself (one whose content depends on its timing).
                taskGroup.addMessage(txMessage.getComPort() == null ? address(txMessage, packingShed, grader, timing) : txMessage);
            }
        }
        return taskGroup;
    }

    /**
     * Sends the web to the task screen (when a route is given) and the group to the messaging
     * server.
     */
    public void start(UWEServerMessage message, TaskGroupRequest<?> taskGroup, String tasksRoute)
    {
        // A null or empty route skips the redirect; GraderTaskListener passes
        // graders/configure/tasks by default.
        if (!Strings.isNullOrEmpty(tasksRoute))
        {
            UWEServerMessage redirect = message.copy();
            redirect.setSuccess(true);
            // Map.of replaces the data, so the redirect carries only pathRoute and none of the
            // request's fields.
            redirect.setData(Map.of("pathRoute", tasksRoute));
            redirectUpdatePublisher.publish(writeValueAsString(redirect));
        }
        // Both outgoing messages start from message.copy(); the redirect is published first, then
        // this one.
        UWEServerMessage start = message.copy();
        start.setData(new HashMap<>());
        start.getData()
             .put("taskGroup", taskGroup);
        startTaskGroupPublisher.publish(writeValueAsString(start));
    }
}
