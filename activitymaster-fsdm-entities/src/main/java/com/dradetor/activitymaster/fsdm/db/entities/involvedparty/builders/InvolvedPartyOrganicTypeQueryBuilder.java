package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyOrganicType;
import java.util.UUID;

/**
 * Finds InvolvedPartyOrganicType rows.
 */
public class InvolvedPartyOrganicTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyOrganicTypeQueryBuilder, InvolvedPartyOrganicType, UUID, Object>
{}
