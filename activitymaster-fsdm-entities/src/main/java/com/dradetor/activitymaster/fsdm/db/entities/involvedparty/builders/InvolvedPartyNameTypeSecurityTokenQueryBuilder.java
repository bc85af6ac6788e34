package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNameTypeSecurityToken;
import java.util.UUID;

/**
 * Finds InvolvedPartyNameTypeSecurityToken rows.
 */
public class InvolvedPartyNameTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyNameTypeSecurityTokenQueryBuilder, InvolvedPartyNameTypeSecurityToken, UUID, Object>
{}
