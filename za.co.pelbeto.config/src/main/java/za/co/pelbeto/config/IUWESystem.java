package za.co.pelbeto.config;

import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.UncheckedIOException;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.TimeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;

/**
 * The system of the packhouse as every program sees it: the system farm, packing shed and session (set by the farm
 * server, kept in the shared Hazelcast maps), the live station tables, and JSON through the default mapper.
 * Every member is a default, so any class can take it on.
 */
public interface IUWESystem
{
	/**
	 * The id of the system farm, or null while none is set.
	 */
	default UUID getSystemFarmId()
	{
		return (UUID) systemMap().get(UWEHazelcastCaches.SystemFarmIdKey);
	}

	default void setSystemFarmId(UUID farmId)
	{
		putOrRemove(systemMap(), UWEHazelcastCaches.SystemFarmIdKey, farmId);
	}

	default UUID getSystemPackingShedId()
	{
		return (UUID) systemMap().get(UWEHazelcastCaches.SystemPackingShedIdKey);
	}

	default void setSystemPackingShedId(UUID packingShedId)
	{
		putOrRemove(systemMap(), UWEHazelcastCaches.SystemPackingShedIdKey, packingShedId);
	}

	default UUID getSystemPackingSessionId()
	{
		return (UUID) systemMap().get(UWEHazelcastCaches.SystemPackingSessionIdKey);
	}

	default void setSystemPackingSessionId(UUID packingSessionId)
	{
		putOrRemove(systemMap(), UWEHazelcastCaches.SystemPackingSessionIdKey, packingSessionId);
	}

	default void setSystemPackingSessionStatus(String status)
	{
		putOrRemove(systemMap(), UWEHazelcastCaches.SystemPackingSessionStatusKey, status);
	}

	/**
	 * The staff numbers in the slots of a station (-1 for an open slot); empty when the station has no entry.
	 */
	default Integer[] getStationUUIDS(int stationNumber)
	{
		Integer[] uuids = UWEHazelcastCaches.<Integer, Integer[]>getMap(UWEHazelcastCaches.StationUUIDSMapName)
		                                    .get(stationNumber);
		return uuids == null ? new Integer[0] : uuids;
	}

	default void setStationUUIDS(Integer stationNumber, Integer[] uuids)
	{
		putOrRemove(UWEHazelcastCaches.getMap(UWEHazelcastCaches.StationUUIDSMapName), stationNumber, uuids);
	}

	/**
	 * The last counts of a station's products (indexes 0-4) and waste (index 5); all zero until the station has
	 * running counts.
	 */
	default Integer[] getStationIndexRunningCounts(int stationNumber)
	{
		Integer[] counts = UWEHazelcastCaches.<Integer, Integer[]>getMap(UWEHazelcastCaches.StationRunningCountsMapName)
		                                     .get(stationNumber);
		return counts == null ? new Integer[]{0, 0, 0, 0, 0, 0} : counts;
	}

	default void setStationIndexRunningCounts(Integer stationNumber, Integer[] counts)
	{
		putOrRemove(UWEHazelcastCaches.getMap(UWEHazelcastCaches.StationRunningCountsMapName), stationNumber, counts);
	}

	/**
	 * The last weight totals of a station's products (indexes 0-4) and waste (index 5); all zero until the station has
	 * running totals.
	 */
	default Double[] getStationIndexRunningTotals(int stationNumber)
	{
		Double[] totals = UWEHazelcastCaches.<Integer, Double[]>getMap(UWEHazelcastCaches.StationRunningTotalsMapName)
		                                    .get(stationNumber);
		return totals == null ? new Double[]{0d, 0d, 0d, 0d, 0d, 0d} : totals;
	}

	default void setStationIndexRunningTotals(Integer stationNumber, Double[] totals)
	{
		putOrRemove(UWEHazelcastCaches.getMap(UWEHazelcastCaches.StationRunningTotalsMapName), stationNumber, totals);
	}

	default void resetStationRunningCounts()
	{
		UWEHazelcastCaches.getMap(UWEHazelcastCaches.StationRunningCountsMapName)
		                  .clear();
	}

	default void resetStationRunningTotals()
	{
		UWEHazelcastCaches.getMap(UWEHazelcastCaches.StationRunningTotalsMapName)
		                  .clear();
	}

	default void resetStationRunningLockouts()
	{
		UWEHazelcastCaches.getMap(UWEHazelcastCaches.StationRunningLockoutsMapName)
		                  .clear();
	}

	default String writeValueAsString(Object value)
	{
		return writeValueAsStringStatic(value);
	}

	default byte[] writeValueAsBytes(Object value)
	{
		try
		{
			return IJsonRepresentation.getObjectMapper()
			                          .writeValueAsBytes(value);
		}
		catch (JsonProcessingException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	static String writeValueAsStringStatic(Object value)
	{
		try
		{
			return IJsonRepresentation.getObjectMapper()
			                          .writeValueAsString(value);
		}
		catch (JsonProcessingException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> systemMap()
	{
		return UWEHazelcastCaches.getMap(UWEHazelcastCaches.SystemMapName);
	}

	/**
	 * A shared map holds no null values: null removes the entry.
	 */
	private static <K, V> void putOrRemove(Map<K, V> map, K key, V value)
	{
		if (value == null)
		{
			map.remove(key);
		}
		else
		{
			map.put(key, value);
		}
	}

	/**
	 * Loggers that write to their own daily rolling files under logs/.
	 */
	class Log4j2Utils
	{
		/**
		 * The logger of this name, created on first call: it writes at the given level to logs/{fileName}.log with
		 * the given layout, rolled over to logs/{fileName}-{datePattern}.log as the date pattern's value changes.
		 */
		public static synchronized Logger createLog4j2RollingLog(String name, String fileName, String pattern, String datePattern, Level level)
		{
			LoggerContext context = (LoggerContext) LogManager.getContext(false);
			Configuration config = context.getConfiguration();
			if (!config.getLoggers()
			           .containsKey(name))
			{
				RollingFileAppender appender = RollingFileAppender.newBuilder()
				                                                  .setName(name)
				                                                  .withFileName("logs/" + fileName + ".log")
				                                                  .withFilePattern("logs/" + fileName + "-" + datePattern + ".log")
				                                                  .setLayout(PatternLayout.newBuilder()
				                                                                          .withPattern(pattern)
				                                                                          .build())
				                                                  .withPolicy(TimeBasedTriggeringPolicy.newBuilder()
				                                                                                       .build())
				                                                  .setConfiguration(config)
				                                                  .build();
				appender.start();
				config.addAppender(appender);
				LoggerConfig loggerConfig = new LoggerConfig(name, level, false);
				loggerConfig.addAppender(appender, level, null);
				config.addLogger(name, loggerConfig);
				context.updateLoggers();
			}
			return context.getLogger(name);
		}
	}
}
