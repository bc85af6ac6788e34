package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNameType;
import java.util.UUID;

/**
 * Finds InvolvedPartyNameType rows.
 */
public class InvolvedPartyNameTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyNameTypeQueryBuilder, InvolvedPartyNameType, UUID, Object>
{}
