/*
 * Trims stored farm data for every farm the farm service lists, then writes each farm back to the
 * service cache. Per farm it empties the four staff lookup maps, drops pack shed session metadata,
 * daily summaries and barcode batches dated over six months back, and removes deleted pack
 * instructions along with any instruction groups that reference their file number. All work runs
 * inside a scope entered before the loop and exited in finally.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;

@Log
@SortedUpdate(sortOrder = 800, taskCount = 5, force = false)
public class FarmJSONCleanupUpdate implements ISystemUpdate, IUWESystem
{
	@Inject
	private IResourceItemService<?> resourceItemService;

	@Inject
	private IClassificationService<?> classificationService;

	/**
	 * Entered before the farm loop and exited in finally, so the scope is released even when a
	 * farm fails.
	 */
	@Inject
	protected ServiceScoper scope;

	@Override
	@Transactional
	public void update(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");

		logProgress("Farms System", "Clearing up old farm data.....");

		IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
		Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();

		try
		{
			scope.enter(getSystemFarmId(), getSystemPackingShedId(), getSystemPackingSessionId(), null, 2025);

			// A throwable from any farm leaves the forEach and lands in the catch below, so later
			// farms are skipped while earlier ones have already been written back by updateCache.
			uuidStringMap.forEach((farmId, farmName) -> {
				Farm<?> farm = farmService.getFarm(farmId, system, identityToken);

				farm.setStaffHexMap(new HashMap<>());
				farm.setStaffIDMap(new HashMap<>());
				farm.setStaffTagsMap(new HashMap<>());
				farm.setStaffMap(new HashMap<>());

				for (PackingShed<?> packingShed : farm.getPackingSheds())
				{
					// Metadata with no planning date is kept; the cutoff is recomputed from now on
					// each check, so run on the 15th of a month, the 15th six months back is kept
					// and the 14th is removed, since isBefore is strict.
					packingShed.getPackingSessionMetaData().removeIf(packingSessionMetaData -> packingSessionMetaData.getPackingSessionPlanningDate() != null && packingSessionMetaData.getPackingSessionPlanningDate().isBefore(OffsetDateTime.now().minusMonths(6)));


				}
				Collection<PackInstruction> packInstructions = farm.getPackInstructions();
				Set<UUID> removePackInstructions = new HashSet<>();
				for (PackInstruction packInstruction : packInstructions)
				{
					Set<LocalDate> removableSummaries = new HashSet<>();
					// localDates is the summaries map's key set, so removeAll on it further down
					// also deletes the matching map entries; dates are collected first because
					// removing inside forEach would change the set while it is being walked.
					Set<LocalDate> localDates = packInstruction.getDailySummaries()
							.keySet();
					localDates.forEach(f -> {
						if (f.isBefore(LocalDate.now()
								.minusMonths(6)))
						{
							removableSummaries.add(f);
						}
					});

					// Deleted instructions are only recorded here; they leave the farm after this
					// loop, so the collection being iterated is not changed.
					if(packInstruction.isDeleted())
					{
						removePackInstructions.add(packInstruction.getId());
					}

					localDates.removeAll(removableSummaries);

					Set<LocalDate> removableBatches = new HashSet<>();
					// This map is keyed by date; the id-keyed map below holds a date as its value
					// and is trimmed the same way, collect first and remove after.
					for (LocalDate localDate : packInstruction.getBarcodeBatchesMap()
							.keySet())
					{
						if (localDate.isBefore(LocalDate.now()
								.minusMonths(6)))
						{
							removableBatches.add(localDate);
						}
					}

					for (LocalDate removableBatch : removableBatches)
					{

						packInstruction.getBarcodeBatchesMap()
								.remove(removableBatch);
					}


					Set<UUID> batchesRem = new HashSet<>();
					packInstruction.getBarcodeBatchesMapId()
							.forEach((k,v) -> {
								if(v.isBefore(LocalDate.now()
										.minusMonths(6)))
								{
									batchesRem.add(k);
								}
							});

					for (UUID localDate : batchesRem)
					{
						packInstruction.getBarcodeBatchesMapId()
								.remove(localDate);
					}
				}

				// Any group whose position map holds the deleted instruction's file number is
				// dropped whole, not just that one position.
				for (UUID removePackInstruction : removePackInstructions)
				{
					PackInstruction pi = farm.getPackInstruction(removePackInstruction);
					Set<UUID> removableGroups = new HashSet<>();
					farm.getPackInstructionGroupMap().forEach((k,v) -> {
						if(v.getGroupPositionToPackInstructionFileNumberMap().containsValue(pi.getFileNumber()))
						{
							removableGroups.add(k);
						}


					});

					for (UUID removableGroup : removableGroups)
					{
						farm.getPackInstructionGroupMap().remove(removableGroup);
					}

					farm.getPackInstructionIDMap().remove(removePackInstruction);
				}

				farmService.updateCache(farmId, farm, system, identityToken);
			});
				}
		catch (Throwable e)
		{
			log.log(Level.SEVERE, "Cannot perform Session updates", e);
		}
				finally
		{
			scope.exit();
		}

		logProgress("System Update", "Finished Farm JSON Cleanup Information...");

	}
}
