package za.co.pelbeto.farm.server;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.config.IUWESystem;

/**
 * The farm server sets the system farm, packing shed and session that every program reads from
 * the shared maps: the system farm, its system shed, and that shed's current session.
 */
public final class FarmSystem implements IUWESystem
{
    private static final FarmSystem INSTANCE = new FarmSystem();

    private FarmSystem()
    {
    }

    /**
     * Publishes the farm's system shed and session when the farm is the system farm.
     */
    public static void select(Farm<?> farm)
    {
        if (farm == null || !farm.isSystem())
        {
            return;
        }
        PackingShed<?> packingShed = farm.getSystemPackingShed();
        PackingSessionMetaData session = packingShed == null ? null : packingShed.getCurrentSessionMetaData();
        INSTANCE.setSystemFarmId(farm.getId());
        INSTANCE.setSystemPackingShedId(packingShed == null ? null : packingShed.getId());
        INSTANCE.setSystemPackingSessionId(session == null ? null : session.getPackingSessionId());
        INSTANCE.setSystemPackingSessionStatus(session == null || session.getStatus() == null ? null : session.getStatus()
                                                                                                            .toString());
    }
}
