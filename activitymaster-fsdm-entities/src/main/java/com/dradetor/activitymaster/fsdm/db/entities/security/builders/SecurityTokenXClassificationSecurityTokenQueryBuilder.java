package com.dradetor.activitymaster.fsdm.db.entities.security.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityTokenXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds SecurityTokenXClassificationSecurityToken rows.
 */
public class SecurityTokenXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<SecurityTokenXClassificationSecurityTokenQueryBuilder, SecurityTokenXClassificationSecurityToken, UUID, Object>
{}
