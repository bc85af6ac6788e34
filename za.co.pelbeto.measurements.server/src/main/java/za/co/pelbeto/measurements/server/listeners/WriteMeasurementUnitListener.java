/*
 * Handles messages from the ProcessNewMeasurement queue. It turns the packingMeasurementUnit entry
 * of the message data into a PackingMeasurementUnit and adds it to the matching station of the
 * message's packing session. It runs inside the scope that the base consume entered, and the base
 * consume logs any exception thrown here.
 */
package za.co.pelbeto.measurements.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.Map;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.measurements.server.implementations.DefaultMeasurementsListener;
import za.co.pelbeto.server.services.ISessionLineService;

@com.dradetor.rabbit.QueueDefinition("ProcessNewMeasurement")
public class WriteMeasurementUnitListener
        extends DefaultMeasurementsListener
{
  @Override
  public void consume(UWEServerMessage message) throws JsonProcessingException
  {
    // The inherited system and identity token used for this lookup are passed again when the unit
    // is written.
    Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
    farm.getPackingShed(message.getPackshedId());
    PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
    
    @SuppressWarnings("unchecked")
    Map<String, Object> pmuMap = (Map<String, Object>) message.getData()
                                                              .get("packingMeasurementUnit");
    // If the packingMeasurementUnit entry is missing or malformed, the conversion or the station
    // lookup below throws, so nothing is written for that message.
    PackingMeasurementUnit packingMeasurementUnit = com.dradetor.client.IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                                                     .convertValue(pmuMap, PackingMeasurementUnit.class);
    
    Station<?> station = packingSession.getStation(packingMeasurementUnit.getStationNumber());
    
    ISessionLineService<?> lineService = com.dradetor.client.IGuiceContext.get(ISessionLineService.class);
    lineService.addMeasurementUnitToStation(farm, packingSession, station, packingMeasurementUnit, system, identityToken);
  }
  
}
