/*
 * Builds chart option maps of the stations' EKW in a packing session and publishes them to the
 * web. consume loads the stored session, getChart sorts its stations by EKW from highest to lowest
 * and passes them to selectStations, which picks and orders the stations to show, then builds an
 * EKW bar and a target line for each. Subclasses choose between scale and barcode totals through
 * isBarcode and supply the default listener name. The reply replaces the message's data with the
 * listener-name and the chart and goes to DataToWebClient, while any exception becomes a failure
 * toast on ToastsUpdate. getChartPerHour instead builds one line per station, bucketed by hour,
 * from the stored measurement units.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.Totals;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.ISessionLineService;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;

/**
 * The stations' EKW graphs of a session (scale or barcode) as chart options: a bar per station of
 * the EKW packed, and a line of the station's target. The answer goes to the listener-name the
 * chart put in its request.
 */
public abstract class StationEkwGraphOptionsToWebListener extends DefaultStaffListener
{
    @Inject
    @Named(value = "DataToWebClient")
    private QueuePublisher dataToWebClient;

    @Inject
    @Named(value = "ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    /**
     * True for the barcode graphs, false for the scale graphs.
     */
    protected abstract boolean isBarcode();

    /**
     * The listener-name of the chart, when the request carries none.
     */
    protected abstract String getListenerName();

    /**
     * The stations the graph shows, out of the session's stations sorted by EKW, highest first.
     */
    protected List<Station<?>> selectStations(List<Station<?>> stationsByEkw)
    {
        // By default the given list is sorted in place by station number, which replaces the EKW
        // order getChart applied before the call.
        stationsByEkw.sort(Comparator.comparing(Station::getStationNumber));
        return stationsByEkw;
    }

    @Override
    public void consume(UWEServerMessage message)
    {
        Object listenerName = message.getData()
                                     .getOrDefault("listener-name", getListenerName());
        try
        {
            PackingSession<?> session = getStoredSession(message.getPackingSessionId());
            Map<String, Object> chart = getChart(session);

            message.setSuccess(true);
            // A new map is used, so the reply carries only listener-name and data and none of the
            // request's fields.
            message.setData(new HashMap<>());
            message.getData()
                   .put("listener-name", listenerName);
            message.getData()
                   .put("data", chart);
            dataToWebClient.publish(writeValueAsString(message));
        }
        catch (Exception pse)
        {
            // Map.of rejects null values, so a null exception message is passed through
            // String.valueOf and becomes the text "null".
            message.setData(Map.of("success", "false",
                                   "header", "Station EKW Graph Fetch Failed",
                                   "body", String.valueOf(pse.getMessage())));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }
    }

    protected Map<String, Object> getChart(PackingSession<?> session)
    {
        List<Station<?>> stations = session.getStations();
        // The order is descending by EKW, and getEkw is summed again on each comparison.
        stations.sort(Comparator.comparing((Station<?> station) -> getEkw(station))
                                .reversed());
        List<String> labels = new ArrayList<>();
        List<Double> ekw = new ArrayList<>();
        List<Double> target = new ArrayList<>();
        for (Station<?> station : selectStations(stations))
        {
            labels.add(station.getStationName());
            ekw.add(getEkw(station));
            // The target in kg is divided by the bonus structure's target reach, so a 9 kg target
            // with a reach of 4.5 plots as 2.0.
            target.add(station.getStationTargetKg(session) / session.getBonusStructure()
                                                                    .getTargetReachEKW());
        }
        // The EKW bar dataset comes first and the target line second, and chart sets the overall
        // type to bar while each dataset keeps its own type.
        return chart(labels, List.of(dataset("bar", "EKW", ekw), dataset("line", "Target EKW", target)));
    }

    /**
     * The EKW each station packed in each hour of the session, from the session's stored
     * measurement units: a line per station.
     */
    protected Map<String, Object> getChartPerHour(PackingSession<?> session)
    {
        ISessionLineService<?> lineService = IGuiceContext.get(ISessionLineService.class);
        double targetReach = session.getBonusStructure()
                                    .getTargetReachEKW();
        // The TreeMap keeps the hours in time order, so labels and every station's data list line
        // up by index, and the TreeSet yields station numbers in ascending order.
        TreeMap<OffsetDateTime, Map<Integer, Double>> hours = new TreeMap<>();
        TreeSet<Integer> stationNumbers = new TreeSet<>();
        for (PackingMeasurementUnit unit : lineService.getMeasurementUnits(session, system, identityToken))
        {
            // Waste units are skipped, as are units of the kind (scale or barcode) this listener
            // does not chart.
            if (unit.isWaste() || unit.isBarcode() != isBarcode())
            {
                continue;
            }
            stationNumbers.add(unit.getStationNumber());
            // Each unit falls into the bucket of its hour and adds kg divided by the target reach;
            // units of 2.25 kg at 10:05 and 10:40 with a reach of 4.5 sum to 1.0 under 10:00.
            hours.computeIfAbsent(unit.getCreatedDate()
                                      .truncatedTo(ChronoUnit.HOURS), hour -> new HashMap<>())
                 .merge(unit.getStationNumber(), unit.getKgs() / targetReach, Double::sum);
        }
        List<String> labels = new ArrayList<>();
        hours.keySet()
             .forEach(hour -> labels.add(DateTimeFormatter.ofPattern("HH:mm")
                                                          .format(hour)));
        List<Map<String, Object>> datasets = new ArrayList<>();
        for (Integer stationNumber : stationNumbers)
        {
            List<Double> ekw = new ArrayList<>();
            // A station with no units in an hour gets 0.0 there, so each dataset has exactly one
            // value per label.
            hours.values()
                 .forEach(stations -> ekw.add(stations.getOrDefault(stationNumber, 0.0)));
            Station<?> station = session.getStation(stationNumber);
            // If the session has no station with that number, the dataset is labelled by the
            // number instead.
            datasets.add(dataset("line", station == null ? "Station " + stationNumber : station.getStationName(), ekw));
        }
        return chart(labels, datasets);
    }

    /**
     * The EKW the station packed, over its scale or barcode totals.
     */
    protected double getEkw(Station<?> station)
    {
        // EKW is summed over the station's totals of the chosen kind, one per pack instruction,
        // and is 0 when the station has none.
        double ekw = 0;
        for (Totals<?> totals : isBarcode() ? station.getBarcodeResults()
                                                     .values() : station.getScaleResults()
                                                                        .values())
        {
            ekw += totals.getEkwCount();
        }
        return ekw;
    }

    protected static Map<String, Object> dataset(String type, String label, List<Double> data)
    {
        // The LinkedHashMap keeps keys in insertion order when the map is written as JSON.
        Map<String, Object> dataset = new LinkedHashMap<>();
        dataset.put("type", type);
        dataset.put("label", label);
        dataset.put("data", data);
        return dataset;
    }

    protected static Map<String, Object> chart(List<String> labels, List<Map<String, Object>> datasets)
    {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("labels", labels);
        data.put("datasets", datasets);
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("type", "bar");
        chart.put("data", data);
        chart.put("options", Map.of("responsive", true, "maintainAspectRatio", false));
        return chart;
    }
}
