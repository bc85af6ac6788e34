package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyOrganicTypeSecurityToken;
import java.util.UUID;

/**
 * Finds InvolvedPartyOrganicTypeSecurityToken rows.
 */
public class InvolvedPartyOrganicTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyOrganicTypeSecurityTokenQueryBuilder, InvolvedPartyOrganicTypeSecurityToken, UUID, Object>
{}
