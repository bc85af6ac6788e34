package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyType;
import java.util.UUID;

/**
 * Finds InvolvedPartyType rows.
 */
public class InvolvedPartyTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyTypeQueryBuilder, InvolvedPartyType, UUID, Object>
{}
