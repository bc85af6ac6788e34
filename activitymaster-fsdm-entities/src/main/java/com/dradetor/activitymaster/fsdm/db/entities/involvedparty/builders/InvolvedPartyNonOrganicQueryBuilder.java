package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNonOrganic;
import java.util.UUID;

/**
 * Finds InvolvedPartyNonOrganic rows.
 */
public class InvolvedPartyNonOrganicQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyNonOrganicQueryBuilder, InvolvedPartyNonOrganic, UUID, Object>
{}
