package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXProductSecurityToken;
import java.util.UUID;

/**
 * Finds InvolvedPartyXProductSecurityToken rows.
 */
public class InvolvedPartyXProductSecurityTokenQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXProductSecurityTokenQueryBuilder, InvolvedPartyXProductSecurityToken, UUID, Object>
{}
