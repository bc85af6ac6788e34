package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXProductType;
import java.util.UUID;

/**
 * Finds InvolvedPartyXProductType rows.
 */
public class InvolvedPartyXProductTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXProductTypeQueryBuilder, InvolvedPartyXProductType, UUID, Object>
{}
