package com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlagSecurityToken;
import java.util.UUID;

/**
 * Finds ActiveFlagSecurityToken rows.
 */
public class ActiveFlagSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ActiveFlagSecurityTokenQueryBuilder, ActiveFlagSecurityToken, UUID, Object>
{}
