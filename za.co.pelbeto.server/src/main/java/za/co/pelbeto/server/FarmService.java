/*
 * Keeps an in-memory map of farm objects, keyed by id, in front of a party store where each farm
 * is an involved party and a resource item. The party carries a Farm identification, name types
 * and classifications, and the resource item holds the farm's JSON state. createFarm writes a new
 * farm's party, names, defaulted classifications and state item. getFarm returns the held farm or
 * builds one with toFarm, which reads a classification pivot and merges the state JSON, gzipped or
 * plain, into the object. updateFarm rewrites the classifications and calls updateCache, which
 * publishes the farm on the Vert.x "farm.update" address so other running instances merge it
 * through the consumer registered in setup. setup must run before any other method, since it
 * creates the map.
 */
package za.co.pelbeto.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedinjection.pairing.Pair;

import io.vertx.core.Vertx;
import io.vertx.core.eventbus.DeliveryOptions;
import io.vertx.core.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

import javax.cache.annotation.CacheKey;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.FarmClassifications;
import za.co.pelbeto.server.dbfields.GraderIdentificationTypes;
import za.co.pelbeto.server.services.IFarmService;

/**
 * Manages a list of Farms as in memory objects for lookup and encapsulation.  All code dealing with Farms should use this service to read/write data in an ActivityMaster system and to access active farm objects on a system
 */
@Singleton
@Log
public class FarmService implements IFarmService<FarmService>, IUWESystem {

	/**
	 * Used by getFarm and farmIdToNameMap; createFarm instead fetches its own instance from
	 * IGuiceContext into a local of the same name.
	 */
	@Inject
	private IInvolvedPartyService<?> involvedPartyService;

	/**
	 * Held farms keyed by id. It is null until setup runs, and it is a ConcurrentHashMap so the
	 * event-bus consumer, getFarm and the unsynchronized methods can use it together. Entries are
	 * added by every create, get, toFarm and update path and removed only by removeCache.
	 */
	private Map<UUID, Farm<?>> farms;

	/**
	 * Names this program on the farm.update events it publishes.
	 */
	private static final String Origin = UUID.randomUUID().toString();

	/**
	 * Used only to register the consumer in setup; updateCache publishes through a Vertx it
	 * fetches from IGuiceContext.
	 */
	@Inject
	private Vertx vertx;

	/**
	 * Creates the shared in memory farm lookup
	 */
	@Inject
	void setup() {
		farms = new ConcurrentHashMap<>();
		// A farm another program changed is changed here too, field by field as toFarm reads a stored state; a farm
		// not held here is read from the store when it is first asked for.
		vertx.eventBus().<JsonObject>consumer("farm.update", message -> {
			// A farmId that is not UUID text makes UUID.fromString throw inside the handler before
			// any check.
			Farm<?> farm = farms.get(UUID.fromString(message.body().getString("farmId")));
			// Events from this instance are skipped because updateCache has already changed the
			// same object here; the origin header is compared with Origin.
			if (farm == null || Origin.equals(message.headers().get("origin"))) {
				return;
			}
			// readerForUpdating merges into the held object, so fields missing from the JSON keep
			// their current values and every caller holding this reference sees the change.
			try {
				IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper)
				             .readerForUpdating(farm)
				             .readValue(message.body().getString("farm"));
			} catch (IOException e) {
				// A bad payload is only logged, and the held farm may be left with the fields read
				// before the failure already set.
				log.log(Level.SEVERE, "Cannot read the farm another program changed", e);
			}
		});
		log.config("Created the farms shared lookup instance");
	}


	@Override
	public Farm<?> createFarm(String farmName, ISystems<?,?> system, UUID... identityToken) {
		// Delegates with autoOpen false.
		return createFarm(farmName, false, system, identityToken);
	}

	@Override
	public Farm<?> createFarm(String farmName, boolean autoOpen, ISystems<?,?> system, UUID... identityToken) {
		// The random id is provisional; the four-argument createFarm sets the id again from the
		// party the store creates.
		Farm<?> farm = new Farm()
				.setId(UUID.randomUUID())
				.setName(farmName)
				.setAutoOpen(autoOpen)
				;
		return createFarm(farmName,farm, system, identityToken);
	}


	/**
	 * Creates a new farm
	 *
	 * @param farmName
	 * @param farm
	 * @return
	 */
	@Override
	public Farm<?> createFarm(String farmName, Farm<?> farm, ISystems<?,?> system, UUID... identityToken) {
		// Writes the farm in steps: a party whose Farm identification value is farmName, three
		// name types, ten classifications with defaults for unset values, then a state resource
		// item. Only party creation blocks. The FarmState classification is added later on another
		// thread when the item future completes, so the farm is returned and cached before that
		// link exists.
		IInvolvedParty<?, ?> farmIp = null;
		IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
		Pair<String, String> idType = new Pair<String, String>().setKey(GraderIdentificationTypes.Farm.toString())
		                                                        .setValue(farmName);
		try {
			// get() waits for the party; an interruption or a failed creation is rethrown
			// unchecked and nothing is cached.
			farmIp = involvedPartyService.create(system, farm.getId()
			                                             .toString(), idType, false, identityToken)
			                             .get();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} catch (ExecutionException e) {
			throw new RuntimeException(e);
		}

		//Add a first or given name as well as a surname
		farmIp.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.FirstNameType.toString(), null, system, identityToken);
		farmIp.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.SurnameType.toString(), farmName, system, identityToken);
		farmIp.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.PreferredNameType.toString(), farmName, system, identityToken);
		// Zero or empty values get defaults. For example, a projector duration of 0 is stored as
		// "60" and 30 as "30", and a script number of 0 is stored as "41".
		farmIp.addOrReuseClassification(FarmClassifications.ProjectorMessageDuration, farm.getProjectorMessageDuration() == 0 ? "60" : "" + farm.getProjectorMessageDuration(), system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.DatabaseScriptNumber, farm.getDatabaseScriptNumber() == 0 ? "41" : "" + farm.getDatabaseScriptNumber(), system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.ReportServerURL, Strings.isNullOrEmpty(farm.getReportServerURL()) ? "ReportServer" : farm.getReportServerURL(), system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.PrinterName, Strings.isNullOrEmpty(farm.getPrinterName()) ? "BarcodePrinter" : farm.getPrinterName(), system, identityToken);
		// PPLB is written as "1" or "0" while the other flags are "true" or "false"; toFarm
		// accepts both forms for this one.
		farmIp.addOrReuseClassification(FarmClassifications.PrinterPPLB, farm.isPrinterPPLB() ? "1" : "0", system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.FarmAutoOpen, "" + farm.isAutoOpen(), system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.FarmSystem, "" + farm.isSystem(), system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.FarmCompressed, "" + farm.isCompressed(), system, identityToken);
		// Dates are stored as LocalDateTime text, which LocalDateTime.parse in toFarm reads back.
		farmIp.addOrReuseClassification(FarmClassifications.FarmCreatedOn, "" + farm.getCreatedOn(), system, identityToken);
		farmIp.addOrReuseClassification(FarmClassifications.FarmLastUpdated, "" + farm.getLastUpdated(), system, identityToken);
		farm.setInvolvedParty(farmIp);
		// The farm's id becomes the created party's id, which is the key used in farms below and
		// the id that toFarm and farmIdToNameMap report.
		farm.setId(UUID.fromString(farmIp.getId()
		                                 .toString()));

		IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
		// The state item's key is the farm's state id, so getStateId must be non-null here. The
		// FarmState classification records the item's own id, not the state id.
		CompletableFuture<IResourceItem<?, ?>> ri = resourceItemService.create(FarmClassifications.FarmState.toString(), farm.getStateId()
		                                                                                                                     .toString(), farm.getName(), system, identityToken);
		ri.thenAcceptAsync(resourceItem -> {
			farm.getInvolvedParty()
			    .addOrReuseClassification(FarmClassifications.FarmState, resourceItem.getId()
			                                                                         .toString(), system, identityToken);

		});
		farms.put(farm.getId(), farm);
		return farm;
	}
	
	/**
	 * Returns all farms currently held in memory
	 */
	@Override
	public List<Farm<?>> getAllFarms() {
		// A copy made at call time, so callers can change the list without touching the map,
		// though the farm objects are shared. Only farms held in memory appear.
		return new ArrayList<>(farms.values());
	}

	/**
	 * Gets the correct farm from the service
	 *
	 * @param uuid
	 * @return
	 */
	@Override
	public synchronized Farm<?> getFarm(@CacheKey UUID uuid, ISystems<?,?> system, UUID... identityToken) {
		// synchronized lets only one caller at a time build a missing farm, so two callers asking
		// for the same new id get the same object; no other method takes this lock.
		if (uuid == null) {
			return null;
		}
		if (farms.containsKey(uuid)) {
			return farms.get(uuid);
		}
		// On a miss, the party is read from the store. A null party, or one with no pivot rows,
		// gives null and caches nothing, so the store is asked again on the next call.
		IInvolvedParty<?, ?> byID = involvedPartyService.findByID(uuid);
		Farm<?> farm = toFarm(byID, system, identityToken);
		if (farm != null) {
			// toFarm already cached the farm under the party's id; this also keys it under the id
			// asked for.
			farms.put(uuid, farm);
		}

		return farm;
	}


	/**
	 * Returns a collection of farm ids to farm names, only farm ids that have a connection to a farm code will appear in here
	 *
	 * @return
	 */
	@Override
	public Map<UUID, String> farmIdToNameMap() {
		// Reads every party with a Farm identification from the store, not from farms. Each name
		// is the identification value, that is the farmName passed to createFarm, which can differ
		// from the preferred name that getFarmName reads. A party listed twice keeps its last
		// value.
		Map<UUID, String> out = new HashMap<>();
		List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?>> allFarms = involvedPartyService.findAllByIdentificationType(GraderIdentificationTypes.Farm.classificationValue(), null);
		for (IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?> allFarm : allFarms) {
			IInvolvedParty<?, ?> farmIp = allFarm.getPrimary();
			String farmName = allFarm.getValue();
			out.put(UUID.fromString(farmIp.getId()
			                              .toString()), farmName);
		}
		return out;
	}


	/**
	 * Gets the preferred name of this farm
	 *
	 * @return
	 */
	@Override
	public String getFarmName(IInvolvedParty<?, ?> farmInvolvedParty, ISystems<?,?> system, UUID... identityToken) {
		// orElseThrow throws NoSuchElementException when the party has no preferred name; the raw
		// IRelationshipValue cast gives access to the name's value.
		String farmName = ((IRelationshipValue)farmInvolvedParty.findInvolvedPartyNameType(
		                                                                                 DefaultClassifications.NoClassification.toString(),
		                                                                                 NameTypes.PreferredNameType.toString(),
		                                                                                 null,
		                                                                                 system,
		                                                                                 true,
		                                                                                 true, identityToken
		                                                                                ).orElseThrow())
				                  .getValue();
		return farmName;
		
	}

	/**
	 * Creates a Farm instance
	 *
	 * @param farmInvolvedParty
	 * @return
	 */
	@Override
	public Farm<?> toFarm(IInvolvedParty<?, ?> farmInvolvedParty, ISystems<?,?> system, UUID... identityToken) {
		// Builds a fresh Farm from three sources in order: the party (id, preferred name,
		// warehouse creation time), a one-row classification pivot, then the state item's JSON
		// merged on top, so JSON fields win. The result replaces any held farm with the same id,
		// even when this method is called directly rather than through getFarm.
		Farm<?> farm = new Farm();
		if(farmInvolvedParty == null)
			return null;

		farm.setId(UUID.fromString(farmInvolvedParty.getId().toString()));

		farm.setName(((IRelationshipValue)farmInvolvedParty.findInvolvedPartyNameType(
		                                                                                 DefaultClassifications.NoClassification.toString(),
		                                                                                 NameTypes.PreferredNameType.toString(),
		                                                                                 null,
		                                                                                 system,
		                                                                                 true,
		                                                                                 false, identityToken
		                                                                                 ).orElseThrow())
				                  .getValue());
		// Fallback creation time, replaced by the FarmCreatedOn classification when that has a
		// value.
		farm.setCreatedOn(farmInvolvedParty.getWarehouseCreatedTimestamp().toLocalDateTime());

		// The pivot has one column per classification name. Columns 1 to 11 are read below in the
		// order the names are passed here, starting with ProjectorMessageDuration in column 1.
		// With no rows, null is returned.
		List<Object[]> rows = ((IInvolvedPartyQueryBuilder) farmInvolvedParty.builder()).getClassificationsValuePivot(FarmClassifications.ProjectorMessageDuration.toString(),
		                                                                              "" + farmInvolvedParty.getId(),
		                                                                              system,
		                                                                              identityToken,new String[]{FarmClassifications.DatabaseScriptNumber.toString(),
				                                                                              FarmClassifications.ReportServerURL.toString(),
				                                                                              FarmClassifications.PrinterName.toString(),
				                                                                              FarmClassifications.PrinterPPLB.toString(),
				                                                                              FarmClassifications.FarmAutoOpen.toString(),
				                                                                              FarmClassifications.FarmState.toString(),
				                                                                              FarmClassifications.FarmCreatedOn.toString(),
				                                                                              FarmClassifications.FarmLastUpdated.toString(),
				                                                                              FarmClassifications.FarmSystem.toString(),
				                                                                              FarmClassifications.FarmCompressed.toString()
		                                                                              
		                                                                              }

		                                                                             );
		if (rows.isEmpty())
			return null;

		// Only the first row is used.
		Object[] row = rows.get(0);
		// A null cell throws here; only row[11] tolerates null, and rows 8 and 9 tolerate empty
		// text and the text "null" that createFarm stores for an unset date.
		farm.setProjectorMessageDuration(Integer.parseInt(row[1].toString()));
		farm.setDatabaseScriptNumber(Integer.parseInt(row[2].toString()));
		farm.setReportServerURL(row[3].toString());
		farm.setPrinterName(row[4].toString());
		// Accepts "1" as createFarm writes it and also "true"; for example "0" or "false" gives
		// false.
		farm.setPrinterPPLB("1".equals(row[5].toString()) || Boolean.parseBoolean(row[5].toString()));
		farm.setAutoOpen(Boolean.parseBoolean(row[6].toString()));
		// Column 7 holds the state item id written by createFarm's asynchronous step; it is also
		// the id looked up below.
		farm.setStateId(UUID.fromString(row[7].toString()));
		if(!Strings.isNullOrEmpty(row[8].toString()) && !"null".equals(row[8]))
			farm.setCreatedOn(LocalDateTime.parse(row[8].toString()));
		if(!Strings.isNullOrEmpty(row[9].toString()) && !"null".equals(row[9]))
			farm.setLastUpdated(LocalDateTime.parse(row[9].toString()));
		farm.setSystem(Boolean.parseBoolean(row[10].toString()));
		// A null or empty compressed flag counts as compressed. For example, null or "" gives
		// true, and "false" gives false.
		if (!Strings.isNullOrEmpty((String) row[11])) {
			farm.setCompressed(Boolean.parseBoolean(row[11].toString()));
		} else {
			farm.setCompressed(true);
		}

		farm.setId(UUID.fromString(farmInvolvedParty.getId()
		                                            .toString()));
		farm.setInvolvedParty(farmInvolvedParty);
		IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
		IResourceItem<?, ?> byUUID = resourceItemService.findByUUID(farm.getStateId())
		                                                ;
		byte[] data = null;
		// With no state item, merging {} changes nothing, so the farm stays as the classifications
		// built it.
		if (byUUID == null) {
			data = "{}".getBytes(StandardCharsets.UTF_8);
		}
		else {
			// Bytes flagged as compressed are gunzipped. Bytes that are not gzip throw IOException
			// and are then used as they are, so plain JSON is still read when the flag is wrong.
			if (farm.isCompressed()) {
				byte[] compressed = byUUID.getData();
				try (ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
				     GZIPInputStream gzip = new GZIPInputStream(bais);) {
					byte[] output = gzip.readAllBytes();
					data = output;
				}
				catch (IOException e) {
					data = byUUID.getData();
				}
			}
			else {
				data = byUUID.getData();
			}
		}
		ObjectMapper om = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
		try {
			// Merges into the same object, so JSON fields override the classification values set
			// above and absent fields keep them.
			om.readerForUpdating(farm)
			  .readValue(data);
		} catch (Throwable e) {
			System.out.println("NOOOOOOOOOO");
			e.printStackTrace();
			log.log(Level.WARNING, "Cannot read JSON : " + new String(data));
			log.log(Level.SEVERE, "Cannot save down farm", e);
		}
		// Caches under the party id; getFarm relies on this and also puts the farm under the id it
		// was asked for.
		farms.put(farm.getId(), farm);
		data = null;
		return farm;
	}
	
	/**
	 * Saves the farm classifications to activity master and refreshes the cached farm
	 */
	@Override
	public Farm<?> updateFarm(UUID farmId, Farm<?> farm, ISystems<?,?> system, UUID... identityToken) {
		// Writes eight classifications through addOrUpdate and needs the party that createFarm or
		// toFarm set. Unlike createFarm, it writes no defaults, no dates and no FarmState.
		IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();

		farmIp.addOrUpdateClassification(FarmClassifications.ProjectorMessageDuration, "" + farm.getProjectorMessageDuration(), system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.DatabaseScriptNumber, "" + farm.getDatabaseScriptNumber(), system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.ReportServerURL, farm.getReportServerURL(), system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.PrinterName, farm.getPrinterName(), system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.PrinterPPLB, farm.isPrinterPPLB() ? "1" : "0", system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.FarmAutoOpen, "" + farm.isAutoOpen(), system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.FarmSystem, "" + farm.isSystem(), system, identityToken);
		farmIp.addOrUpdateClassification(FarmClassifications.FarmCompressed,"" + farm.isCompressed(), system, identityToken);
		// updateCache either publishes the change to other instances or, when the state item is
		// gone, creates the farm in the store; the put after it also keys the farm under farmId.
		updateCache(farmId, farm, system, identityToken);
		farms.put(farmId,farm);
		return farm;
	}
	@Override
	public void removeCache(UUID farmId, ISystems<?,?> system, UUID... identityToken) {
		// Only this instance's map changes. Nothing is published and the store is untouched, so
		// the next getFarm reads the farm again.
		farms.remove(farmId);
	}
	
	/**
	 * Creates the farm if its state item is missing, otherwise publishes a farm update event on the event bus, then caches the farm
	 *
	 * @param farm
	 * @return
	 */
	@Override
	public Farm<?> updateCache(UUID farmId, Farm<?> farm, ISystems<?,?> system, UUID... identityToken) {
		long start = System.nanoTime();
		// Without a state id nothing is read or published; the farm is only cached below.
		if (farm.getStateId() != null) {
			IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
			IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>> resourceItem = resourceItemService.findByUUID(farm.getStateId())
			                                                                                                                                                                                             ;
			if (resourceItem == null) {
				// A missing state item makes createFarm write a new party and state item. That
				// replaces the farm's id with the new party's id, and no event is sent in this
				// branch.
				createFarm(farm.getName(), farm, system, identityToken);
			}
			else
			{
				// The event carries the farm JSON, the system id and the identity tokens. The
				// stored state item data is not written here, so other instances get the change
				// only through this event.
				JsonObject farmUpdateEvent = new JsonObject()
						.put("farmId", farmId.toString())
						.put("farm", farm.toJson())
						.put("system", String.valueOf(system.getId()))
						.put("identityToken", Arrays.stream(identityToken)
						                   .map(UUID::toString)
						                   .collect(Collectors.toList())
						);
				
				Vertx vertx = IGuiceContext.get(Vertx.class);
				
				// publish reaches every consumer, including the one this instance registered in
				// setup, which drops it because of the origin header.
				vertx.eventBus().publish("farm.update", farmUpdateEvent, new DeliveryOptions().addHeader("origin", Origin));
				
				log.fine("Published FarmUpdateEvent to event bus for farmId: " + farmId);
				
			}
		}
		long end = System.nanoTime();
		// The elapsed time is logged in whole milliseconds; for example, 2,500,000 ns logs 2.
		log.fine("Farm Update Request Publish Time (ms): " + TimeUnit.NANOSECONDS.toMillis(end - start));
		// Keyed by farm.getId(), which can differ from farmId after createFarm ran above.
		farms.put(farm.getId(), farm);
		return farm;
	}

}
