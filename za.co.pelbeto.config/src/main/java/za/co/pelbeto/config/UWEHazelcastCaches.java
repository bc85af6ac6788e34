package za.co.pelbeto.config;

import com.dradetor.guicedhazelcast.GuicedHazelcast;

import java.util.Map;

/**
 * The maps the programs share through the cluster of their embedded Hazelcast members, so every program on the
 * machine reads and writes the same entries.
 */
public class UWEHazelcastCaches
{
	/**
	 * The system farm, packing shed and session ids and the system session status, by name.
	 */
	static final String SystemMapName = "UWESystem";
	static final String SystemFarmIdKey = "systemFarmId";
	static final String SystemPackingShedIdKey = "systemPackingShedId";
	static final String SystemPackingSessionIdKey = "systemPackingSessionId";
	static final String SystemPackingSessionStatusKey = "systemPackingSessionStatus";
	/**
	 * The staff numbers logged in to each station's slots, by station number.
	 */
	static final String StationUUIDSMapName = "UWEStationUUIDS";
	static final String StationRunningCountsMapName = "UWEStationRunningCounts";
	static final String StationRunningTotalsMapName = "UWEStationRunningTotals";
	static final String StationRunningLockoutsMapName = "UWEStationRunningLockouts";
	static final String StaffMapName = "UWEStaff";

	/**
	 * The packing staff by id.
	 */
	public static <K, V> Map<K, V> getStaffMap()
	{
		return getMap(StaffMapName);
	}

	static <K, V> Map<K, V> getMap(String name)
	{
		return GuicedHazelcast.getInstance()
		                      .getMap(name);
	}
}
