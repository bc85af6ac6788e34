package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXRules;
import java.util.UUID;

/**
 * Finds InvolvedPartyXRules rows.
 */
public class InvolvedPartyXRulesQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXRulesQueryBuilder, InvolvedPartyXRules, UUID, Object>
{}
