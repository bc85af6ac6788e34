package com.dradetor.activitymaster.fsdm.db.entities.security.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityToken;
import java.util.UUID;

/**
 * Finds SecurityToken rows.
 */
public class SecurityTokenQueryBuilder
		extends QueryBuilderSCD<SecurityTokenQueryBuilder, SecurityToken, UUID, Object>
{}
