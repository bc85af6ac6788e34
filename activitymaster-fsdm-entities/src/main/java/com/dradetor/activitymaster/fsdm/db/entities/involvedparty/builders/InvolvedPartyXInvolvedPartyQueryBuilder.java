package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXInvolvedParty;
import java.util.UUID;

/**
 * Finds InvolvedPartyXInvolvedParty rows.
 */
public class InvolvedPartyXInvolvedPartyQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXInvolvedPartyQueryBuilder, InvolvedPartyXInvolvedParty, UUID, Object>
{}
