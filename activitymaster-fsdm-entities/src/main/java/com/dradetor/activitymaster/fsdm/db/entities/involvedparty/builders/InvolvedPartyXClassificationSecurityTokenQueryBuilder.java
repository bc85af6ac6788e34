package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds InvolvedPartyXClassificationSecurityToken rows.
 */
public class InvolvedPartyXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXClassificationSecurityTokenQueryBuilder, InvolvedPartyXClassificationSecurityToken, UUID, Object>
{}
