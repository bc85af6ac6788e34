/*
 * Stores and looks up involved parties, holding no state between calls. create stores a party with
 * its stamps and, when a pair is given, one identification link, in a committed transaction of its
 * own, and returns it in an already completed future. Type creation and the lookups run through
 * Warehouse.tx, in the thread's transaction. The lookups follow the party's identification and
 * rules links through Warehouse.find. They either return the link values or collect the distinct
 * parties at the links' primary end.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXRules;
import com.dradetor.guicedinjection.pairing.Pair;
import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds involved parties by id, identification type and rules classification.
 */
@Singleton
public class InvolvedPartyService implements IInvolvedPartyService<InvolvedPartyService>
{
	@Override
	public IInvolvedParty<?, ?> get()
	{
		// A new, unsaved party; nothing is stored here.
		return new InvolvedParty();
	}

	/**
	 * Stored in a transaction of its own: the future completes once the row is committed, so work handed on from it
	 * (to another thread and transaction) finds the row.
	 */
	@Override
	public CompletableFuture<IInvolvedParty<?, ?>> create(ISystems<?, ?> system, String id, Pair<String, String> identificationType, boolean isOrganic, UUID... identityToken)
	{
		try
		{
			return CompletableFuture.completedFuture(Warehouse.newTx(() -> {
				InvolvedParty party = new InvolvedParty();
				// A null id gets a random UUID string.
				party.setId(id == null ? UUID.randomUUID()
				                             .toString() : id);
				Warehouse.stampNew(party, system);
				Warehouse.em()
				         .persist(party);
				// Without an identification pair, the party is stored with no identification link.
				if (identificationType != null)
				{
					// The pair's key and value are passed on as they stand, with no
					// classification, in the same transaction as the party row.
					party.addInvolvedPartyIdentificationType(DefaultClassifications.NoClassification.toString(), identificationType.getKey(), identificationType.getValue(), system);
				}
				return party;
			}));
		}
		catch (RuntimeException e)
		{
			// A runtime failure inside the transaction becomes a failed future instead of a thrown
			// exception.
			return CompletableFuture.failedFuture(e);
		}
	}

	@Override
	public void createIdentificationType(ISystems<?, ?> system, String name, String description, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.named(InvolvedPartyIdentificationType.class, name, description, system));
	}

	@Override
	public IInvolvedParty<?, ?> find(UUID id)
	{
		// Same result as findByID.
		return findByID(id);
	}

	@Override
	public IInvolvedParty<?, ?> findByID(UUID id)
	{
		if (id == null)
		{
			return null;
		}
		// Party ids are stored as strings, so the UUID is turned into text before the lookup; a
		// missing row gives null.
		return Warehouse.tx(() -> Warehouse.em()
		                                   .find(InvolvedParty.class, id.toString()));
	}

	@Override
	public List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?>> findAllByIdentificationType(String identificationType, String value)
	{
		// Find.of(null) names no primary party, so identification links of every party are matched
		// on the type name and value.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(InvolvedParty.IDENTIFICATIONS, Find.of(null)
		                                                                                              .secondaryName(identificationType)
		                                                                                              .value(value))));
	}

	@Override
	public List<IInvolvedParty<?, ?>> findByRulesClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IInvolvedParty<?, ?>> parties = new ArrayList<>();
			for (InvolvedPartyXRules link : Warehouse.find(InvolvedParty.RULES, Find.of(null)
			                                                                        .classification(classificationName)
			                                                                        .value(value)))
			{
				// A party with several matching rules links is added only once, in first-found
				// order: links to A, A and B give [A, B]. List.contains compares with equals, so
				// the cost grows with the square of the matches.
				if (!parties.contains(link.getPrimary()))
				{
					parties.add(link.getPrimary());
				}
			}
			return parties;
		});
	}
}
