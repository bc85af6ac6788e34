package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXInvolvedPartyNameType;
import java.util.UUID;

/**
 * Finds InvolvedPartyXInvolvedPartyNameType rows.
 */
public class InvolvedPartyXInvolvedPartyNameTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXInvolvedPartyNameTypeQueryBuilder, InvolvedPartyXInvolvedPartyNameType, UUID, Object>
{}
