package za.co.pelbeto.farm.server.actions.graders;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Base of the consumers of grader replies. Some acknowledgements publish a UWEServerMessage (the
 * reply under data.message, the request under data.originatingMessage), others the reply itself;
 * the latter is read as data.message of a message for the system farm.
 */
public abstract class GraderReplyListener extends DefaultFarmListener
{
    @Override
    protected UWEServerMessage read(String body) throws Exception
    {
        var mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
        Map<String, Object> tree = mapper.readValue(body, new TypeReference<Map<String, Object>>() {});
        if (tree.containsKey("data") && tree.get("data") instanceof Map)
        {
            return mapper.convertValue(tree, UWEServerMessage.class);
        }
        UWEServerMessage message = new UWEServerMessage();
        message.setData(new HashMap<>());
        message.getData()
               .put("message", tree);
        return message;
    }

    /**
     * The grader's reply.
     */
    protected Map<String, Object> reply(UWEServerMessage message)
    {
        return asMap(message.getData()
                            .get("message"));
    }

    /**
     * The request the grader replied to.
     */
    protected Map<String, Object> request(UWEServerMessage message)
    {
        return asMap(message.getData()
                            .get("originatingMessage"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value)
    {
        return value instanceof Map ? (Map<String, Object>) value : Map.of();
    }

    /**
     * The replying grader of the message's shed, or null.
     */
    protected Grader replyingGrader(Farm<?> farm, UWEServerMessage message)
    {
        Object graderNumber = reply(message).get("graderNumber");
        if (graderNumber == null)
        {
            graderNumber = message.getData()
                                  .get("graderNumber");
        }
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        return packingShed == null || graderNumber == null ? null : packingShed.getGrader(Integer.parseInt(graderNumber.toString()));
    }
}
