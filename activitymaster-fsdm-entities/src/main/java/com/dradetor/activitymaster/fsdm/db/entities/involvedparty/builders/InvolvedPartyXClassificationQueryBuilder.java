package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXClassification;
import java.util.UUID;

/**
 * Finds InvolvedPartyXClassification rows.
 */
public class InvolvedPartyXClassificationQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXClassificationQueryBuilder, InvolvedPartyXClassification, UUID, Object>
{}
