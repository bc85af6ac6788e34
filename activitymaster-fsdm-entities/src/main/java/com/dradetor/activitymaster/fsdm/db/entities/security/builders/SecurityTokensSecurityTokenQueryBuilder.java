package com.dradetor.activitymaster.fsdm.db.entities.security.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityTokensSecurityToken;
import java.util.UUID;

/**
 * Finds SecurityTokensSecurityToken rows.
 */
public class SecurityTokensSecurityTokenQueryBuilder
		extends QueryBuilderSCD<SecurityTokensSecurityTokenQueryBuilder, SecurityTokensSecurityToken, UUID, Object>
{}
