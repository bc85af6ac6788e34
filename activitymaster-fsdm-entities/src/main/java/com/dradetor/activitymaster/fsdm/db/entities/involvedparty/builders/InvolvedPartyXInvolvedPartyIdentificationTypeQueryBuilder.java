package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXInvolvedPartyIdentificationType;
import java.util.UUID;

/**
 * Finds InvolvedPartyXInvolvedPartyIdentificationType rows.
 */
public class InvolvedPartyXInvolvedPartyIdentificationTypeQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXInvolvedPartyIdentificationTypeQueryBuilder, InvolvedPartyXInvolvedPartyIdentificationType, UUID, Object>
{}
