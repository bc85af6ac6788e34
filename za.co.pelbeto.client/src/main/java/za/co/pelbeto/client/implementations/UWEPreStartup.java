package za.co.pelbeto.client.implementations;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.dradetor.guicedinjection.interfaces.IGuicePreStartup;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import io.vertx.core.Future;

import java.util.List;

import lombok.extern.java.Log;

/**
 * Prepares the program's JSON mapper for the client classes before anything is injected. Sessions,
 * timesheets and barcodes travel between the programs as JSON, and their offset date-times must
 * come back with the offset they were written with (a timesheet's arrangement key and a barcode's
 * batch day are built from them), so they are not moved to UTC on reading.
 */
@Log
public class UWEPreStartup implements IGuicePreStartup<UWEPreStartup>
{
    @Override
    public List<Future<Boolean>> onStartup()
    {
        IJsonRepresentation.getObjectMapper()
                           .disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
        log.config("Client JSON mapper keeps date-time offsets as written");
        return List.of(Future.succeededFuture(true));
    }
}
