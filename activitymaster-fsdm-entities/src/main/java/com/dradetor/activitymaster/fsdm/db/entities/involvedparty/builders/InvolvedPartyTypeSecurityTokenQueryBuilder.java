package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyTypeSecurityToken;
import java.util.UUID;

/**
 * Finds InvolvedPartyTypeSecurityToken rows.
 */
public class InvolvedPartyTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyTypeSecurityTokenQueryBuilder, InvolvedPartyTypeSecurityToken, UUID, Object>
{}
