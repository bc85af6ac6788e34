package za.co.pelbeto.farm.server.actions.scanners;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * The barcode server registered a scanner port (property scanner, its connection): the shed keeps
 * the scanner under its port, so the barcode server opens it at its next start.
 */
@FarmActionable(FarmAction.AddScannerAction)
public class AddScannerAction extends DefaultFarmAction<AddScannerAction>
{
    @Inject
    @Named("ScannersListDataFetch")
    private QueuePublisher scannersListDataFetchPublisher;

    @Override
    public void perform() throws Exception
    {
        Map<String, Object> connection = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                      .readValue(getPropertyString("scanner"), new TypeReference<Map<String, Object>>() {});
        Integer comPort = Integer.valueOf(connection.get("comPort")
                                                    .toString());
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        // PackingShed.removeScanner also closes the port through the serial service, which is not
        // open in this server, so the definition is replaced by its port here.
        packingShed.getScanners()
                   .removeIf(existing -> comPort.equals(existing.getComPort()));
        UWEGraderScannerDefinition scanner = new UWEGraderScannerDefinition().setComPort(comPort)
                                                                             .setComPortStatus(String.valueOf(connection.get("comPortStatus")));
        Object id = connection.get("id");
        scanner.setId(id == null ? UUID.randomUUID() : UUID.fromString(id.toString()));
        packingShed.addScanner(scanner);
        saveFarm(farm);
        scannersListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                        .setPackshedId(packingShed.getId())
                                                                                        .setSendToGroup(true)));
    }
}
