package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNonOrganicSecurityToken;
import java.util.UUID;

/**
 * Finds InvolvedPartyNonOrganicSecurityToken rows.
 */
public class InvolvedPartyNonOrganicSecurityTokenQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyNonOrganicSecurityTokenQueryBuilder, InvolvedPartyNonOrganicSecurityToken, UUID, Object>
{}
