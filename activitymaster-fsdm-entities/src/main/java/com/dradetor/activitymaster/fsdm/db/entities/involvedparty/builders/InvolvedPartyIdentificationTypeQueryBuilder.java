package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyIdentificationType;
import java.util.UUID;

/**
 * Finds InvolvedPartyIdentificationType rows.
 */
public class InvolvedPartyIdentificationTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyIdentificationTypeQueryBuilder, InvolvedPartyIdentificationType, UUID, Object>
{}
