package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXProduct;
import java.util.UUID;

/**
 * Finds InvolvedPartyXProduct rows.
 */
public class InvolvedPartyXProductQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXProductQueryBuilder, InvolvedPartyXProduct, UUID, Object>
{}
