/*
 * Builds queries over involved parties, whose ids are Strings, on top of the inherited
 * QueryBuilderSCD support. It adds a lookup by identification type and value. That lookup first
 * reads the matching identification links, then narrows this builder to the ids of the parties
 * that own them.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXInvolvedPartyIdentificationType;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Finds InvolvedParty rows.
 */
public class InvolvedPartyQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyQueryBuilder, InvolvedParty, String, Object>
		implements IInvolvedPartyQueryBuilder<InvolvedPartyQueryBuilder, InvolvedParty>
{
	/**
	 * Returns a two-element array: the name of the classification link entity first, then the
	 * field on it that refers back to the party.
	 */
	@Override
	protected String[] classificationRelationship()
	{
		return new String[]{"InvolvedPartyXClassification", "involvedPartyID"};
	}

	/**
	 * Collects party ids from the identification links whose type name and value match, then hands
	 * them to withIds. For example, links (party A, passport, X1) and (party B, passport, X1)
	 * searched with passport and X1 give [A, B].
	 */
	@Override
	public InvolvedPartyQueryBuilder findByIdentificationType(String identificationType, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		List<String> ids = new ArrayList<>();
		// Passes null instead of a party id because the party is what is being searched for; only
		// the identification type name and the value narrow the search.
		for (InvolvedPartyXInvolvedPartyIdentificationType link : Warehouse.find(InvolvedParty.IDENTIFICATIONS, Find.of(null)
		                                                                                                          .secondaryName(identificationType)
		                                                                                                          .value(value)))
		{
			// Ids are appended without de-duplication, so a party with two matching links appears
			// twice. If nothing matches, the list passed to withIds is empty.
			ids.add(link.getPrimary()
			            .getId());
		}
		return withIds(ids);
	}
}
