package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

/**
 * The barcode EKW of every station of the session, in station order.
 */
@QueueDefinition("SendBarcodeEkwGraphOptionsToWebListener")
public class BarcodeEkwGraphOptionsToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return true;
    }

    @Override
    protected String getListenerName()
    {
        return "barcodeStationEkwGraph";
    }
}
