/*
 * Integration tests of the fsdm services against the configured database. The static start-up
 * injects the Guice context, then caches the test system and its identity token. Every test passes
 * these as the system and token arguments. One test checks that start-up is idempotent by reading
 * TestUpdate's run counter before and after running the post-start-up steps again. The others
 * write rows through the services and read them back: from another thread, from a second
 * transaction, and through the active-range query.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlag;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.pairing.Pair;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Runs against the PostgreSQL the settings name: the start-up installs the enterprise, then the services store
 * parties and resource items that later transactions find again.
 */
class ActivityMasterServicesTest
{
	private static ISystems<?, ?> system;
	/**
	 * Identity token of TestSystem, given as the token or UUID array argument of every service
	 * call below.
	 */
	private static UUID token;

	@BeforeAll
	static void start()
	{
		// Builds the injector first; the two lookups below depend on the context being up.
		IGuiceContext.instance()
		             .inject();
		system = IActivityMasterService.getISystem(TestSystem.NAME);
		token = IActivityMasterService.getISystemToken(TestSystem.NAME);
	}

	@Test
	void startInstallsTheEnterpriseItsSystemsAndUpdatesOnce()
	{
		IEnterpriseService<?> enterprises = IGuiceContext.get(IEnterpriseService.class);
		String name = ActivityMasterConfiguration.get()
		                                         .getApplicationEnterpriseName();
		// The enterprise name comes from the configuration; the test expects the configured name
		// to be "PelbeTo".
		assertEquals("PelbeTo", name);
		assertTrue(enterprises.doesEnterpriseExist(name));
		assertNotNull(system, "the test system is registered");
		assertNotNull(token, "the test system has its identity token");
		// TestUpdate creates this classification, so finding it shows the update ran during
		// start-up.
		assertNotNull(IGuiceContext.get(IClassificationService.class)
		                           .find("FsdmTestClassification", system), "the update ran");

		// Snapshot of the run count; if the repeated post-start-up step or loadUpdates ran
		// TestUpdate again, the count at the next assertion would be higher.
		int runs = TestUpdate.runs.get();
		IEnterprise<?, ?> enterprise = enterprises.getEnterprise(name);
		enterprises.performPostStartup(enterprise);
		enterprises.loadUpdates(enterprise);
		assertEquals(runs, TestUpdate.runs.get(), "an installed update does not run again");
		// The same id after the rerun shows no second row was made for the test system.
		assertEquals(system.getId(), IActivityMasterService.getISystem(TestSystem.NAME)
		                                                   .getId());
	}

	/**
	 * The programs hand the work that follows a create to another thread, which finds the row by its id in its own
	 * transaction while the creating transaction may still be open: the row is committed when the future completes.
	 */
	@Test
	void aCreatedRowIsFoundByAnotherThreadWhileTheCreatingTransactionIsOpen() throws Exception
	{
		IArrangementsService<?> arrangements = IGuiceContext.get(IArrangementsService.class);
		String id = UUID.randomUUID()
		                .toString();
		// thenApplyAsync runs find on another thread. join keeps the callable, and so its
		// transaction, open until that find returns.
		IArrangement<?, ?> found = TransactionalCallable.of(() -> arrangements.create("TestArrangement", id, DefaultClassifications.NoClassification.toString(), "value", system, token)
		                                                                      .thenApplyAsync(arrangement -> arrangements.find(id))
		                                                                      .join())
		                                                .call();
		assertNotNull(found, "the other thread finds the created row");
	}

	@Test
	void partiesAndResourceItemsAreFoundAgainByIdentificationAndClassification() throws Exception
	{
		IInvolvedPartyService<?> parties = IGuiceContext.get(IInvolvedPartyService.class);
		IResourceItemService<?> resourceItems = IGuiceContext.get(IResourceItemService.class);
		// Random names and ids keep repeated runs against the same database from matching rows
		// left by earlier runs.
		String farmName = "Farm " + UUID.randomUUID();
		UUID partyId = UUID.randomUUID();
		UUID stateId = UUID.randomUUID();
		// Stored as the item's data and compared byte for byte when read back.
		byte[] state = "{\"name\":\"state\"}".getBytes(StandardCharsets.UTF_8);

		// First transaction writes everything; the transaction at the next TransactionalCallable
		// does all the reading, so the reads run in a separate transaction.
		TransactionalCallable.of(() -> {
			// The "TestFarm" identification type is created before the party whose identification
			// pair uses it.
			parties.createIdentificationType(system, "TestFarm", "A farm of the tests", token);
			IInvolvedParty<?, ?> party = parties.create(system, partyId.toString(), Pair.of("TestFarm", farmName), false, token)
			                                    .join();
			party.addOrReuseInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.PreferredNameType.toString(), farmName, system, token);
			party.addInvolvedPartyNameType(NameTypes.SurnameType, "Surname", system, token);
			party.addOrReuseClassification("TestFarmAutoOpen", "true", system, token);
			party.addOrReuseClassification("TestFarmPrinter", "Printer1", system, token);
			// The printer classification is set to Printer1 and then updated to Printer2; the
			// pivot below expects Printer2.
			party.addOrUpdateClassification("TestFarmPrinter", "Printer2", system, token);
			IResourceItem<?, ?> item = resourceItems.create("TestFarmState", stateId.toString(), farmName, system, token)
			                                        .join();
			item.updateData(state, system, token);
			// This owner classification, valued with the party id, is what findByClassification
			// uses to find the item later.
			item.addOrReuseClassification("TestFarmStateOwner", partyId.toString(), system, token);
			party.addOrReuseResourceItem("TestFarmState", item, "state", system, token);
			return null;
		})
		                     .call();

		TransactionalCallable.of(() -> {
			IInvolvedParty<?, ?> found = parties.get()
			                                    .builder()
			                                    .findByIdentificationType("TestFarm", farmName, system, token)
			                                    .get()
			                                    .orElseThrow();
			assertEquals(partyId.toString(), found.getId());
			// Lists relationship values of the TestFarm type; the assertion looks for this farm's
			// name paired with this party's id, as other runs' farms can be present.
			List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?>> farms = parties.findAllByIdentificationType("TestFarm", null);
			assertTrue(farms.stream()
			                .anyMatch(farm -> farmName.equals(farm.getValue()) && partyId.toString()
			                                                                              .equals(farm.getPrimary()
			                                                                                          .getId())));
			// Looks up the preferred name stored by addOrReuseInvolvedPartyNameType and expects
			// the farm name back.
			assertEquals(farmName, found.findInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), NameTypes.PreferredNameType.toString(), null, system, true, true, token)
			                            .orElseThrow()
			                            .getValue());

			// As asserted below, the pivot gives one row per party: its id, then the value of the
			// first classification, then one column per extra name. The missing TestFarmMissing
			// column gives "". Here that is [partyId, "true", "Printer2", ""].
			List<Object[]> rows = found.builder()
			                           .getClassificationsValuePivot("TestFarmAutoOpen", found.getId(), system, new UUID[]{token}, "TestFarmPrinter", "TestFarmMissing");
			assertEquals(1, rows.size());
			assertArrayEquals(new Object[]{partyId.toString(), "true", "Printer2", ""}, rows.get(0));

			// The item is found through its owner classification, not its id, and must carry the
			// stored bytes.
			IResourceItem<?, ?> item = resourceItems.findByClassification("TestFarmState", "TestFarmStateOwner", partyId.toString(), system, token);
			assertEquals(stateId.toString(), item.getId());
			assertArrayEquals(state, item.getData());
			// getSecondary of the party-to-item link is the item, whose id must be the one
			// created.
			assertEquals(stateId.toString(), found.findResourceItem("TestFarmState", null, system, true, true, token)
			                                      .orElseThrow()
			                                      .getSecondary()
			                                      .getId());
			// Exactly one, since the farm name used as the value is unique to this run.
			assertEquals(1, resourceItems.findByResourceItemType("TestFarmState", farmName, system, token)
			                             .size());
			return null;
		})
		                     .call();
	}

	/**
	 * A row in another state than Active (here archived) is not in use: the active range leaves it out, and keeps
	 * an Active row.
	 */
	@Test
	void theActiveRangeLeavesOutARowThatIsNotActive() throws Exception
	{
		IArrangementsService<?> arrangements = IGuiceContext.get(IArrangementsService.class);
		String activeId = UUID.randomUUID()
		                      .toString();
		String archivedId = UUID.randomUUID()
		                        .toString();
		// Both arrangements are created and joined outside any TransactionalCallable, before the
		// transaction below changes one of them.
		arrangements.create("TestArrangement", activeId, DefaultClassifications.NoClassification.toString(), "value", system, token)
		            .join();
		arrangements.create("TestArrangement", archivedId, DefaultClassifications.NoClassification.toString(), "value", system, token)
		            .join();

		List<Arrangement> inUse = TransactionalCallable.of(() -> {
			// Makes a new "Archived" flag with a random id, stamped with the test system, and sets
			// it on the second arrangement.
			ActiveFlag archived = Warehouse.stampNew(new ActiveFlag(), system);
			archived.setId(UUID.randomUUID());
			archived.setName("Archived");
			Warehouse.em()
			         .persist(archived);
			Warehouse.em()
			         .find(Arrangement.class, archivedId)
			         .setActiveFlagID(archived);
			// The active-range query runs in the same transaction as the flag change and is
			// limited to the two ids created above.
			return new Arrangement().builder()
			                        .inActiveRange()
			                        .withIds(List.of(activeId, archivedId))
			                        .getAll();
		})
		                                               .call();
		// Only the arrangement still holding its original flag is expected back.
		assertEquals(List.of(activeId), inUse.stream()
		                                     .map(Arrangement::getId)
		                                     .toList());
	}
}
