package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXInvolvedPartyType;
import java.util.UUID;

/**
 * Finds InvolvedPartyXInvolvedPartyType rows.
 */
public class InvolvedPartyXInvolvedPartyTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXInvolvedPartyTypeQueryBuilder, InvolvedPartyXInvolvedPartyType, UUID, Object>
{}
