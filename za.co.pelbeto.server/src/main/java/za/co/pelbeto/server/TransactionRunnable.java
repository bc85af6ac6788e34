/*
 * A Runnable that holds a grader, session line, packing session, station service, farm and packing
 * shed as package-private fields; run is marked @Transactional so that an intercepting container
 * can wrap it in a transaction.
 */
package za.co.pelbeto.server;

import jakarta.transaction.Transactional;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.server.services.IStationService;

public class TransactionRunnable
        implements Runnable
{
    Grader grader;
    SessionLine sessionLine;
    PackingSession<?> packingSession;
    IStationService<?> stationService;
    Farm<?> farm;
    PackingShed<?> packingShed;

    @Override
    @Transactional
    public void run()
    {

    }
}
