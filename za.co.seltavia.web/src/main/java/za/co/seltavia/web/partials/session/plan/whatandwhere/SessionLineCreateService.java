/*
 * Backs the session-line create form. getData gives a new line a random id, and receiveData turns
 * a submission into a queue message. On submit it builds the call's websocket message and parses
 * the `selectedGraders` attribute onto it as a list of GraderSelectDataType. It then publishes the
 * message through the CreateLineListener queue and replies with a toast saying creation is in
 * progress.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.graders.GraderSelectDataType;
import za.co.seltavia.web.partials.session.lines.SessionLineDataType;
import za.co.pelbeto.client.session.SessionLine;

@NgDataService("session-line-create-service")
@NgComponentReference(SessionLineDataType.class)
public class SessionLineCreateService
        extends UWEFormDataService<SessionLineCreateService>
        implements INgDataService<SessionLineCreateService>
{
    /**
     * Injected by the name CreateLineListener, so a binding with that exact name must exist.
     */
    @Inject
    @Named("CreateLineListener")
    private QueuePublisher createLineListener;

    @Override
    public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // An existing line gets no defaults; a new line starts with a fresh id
        if (call.getAttributes()
                .containsKey("packingSessionLineId"))
        {
            return new DynamicData();
        }
        else
        {
            // A fresh UUID is made on every call, so two fetches for a new line return two
            // different ids.
            return new DynamicData().addData(new SessionLine().setId(UUID.randomUUID()));
        }
    }

    @Override
    public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
    {
        Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields()
                                                              .get("data");

        var message = getWebSocketMessage(call);
        var selectedGraders = call.getAttribute("selectedGraders");
        // Without this attribute nothing is published and no toast is sent.
        if (selectedGraders == null)
        {
            return;
        }
        try
        {
            // The anonymous TypeReference keeps the element type, so a JSON array of two objects
            // becomes a list of two GraderSelectDataType rather than two maps.
            message.getData()
                   .put("selectedGraders", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                        .readValue(selectedGraders,
                                                                new TypeReference<List<GraderSelectDataType>>()
                                                                {
                                                                }));
        }
        catch (JsonProcessingException e)
        {
            // After a parse failure the trace is printed and execution goes on, so the message is
            // still published, only without `selectedGraders`.
            e.printStackTrace();
        }

        createLineListener.publish(getWebSocketMessageString(message));

        // The toast goes to `toasts-service`, styled green and hiding itself.
        response.addDataResponse("toasts-service", new DynamicData().addData(new ToastInfo().setHeader("Session Line is Creating")
                .setBody("The session line is being created, Please wait....")
                .setClassname("bg-success")
                .setAutohide(true)));
    }
}
