package com.dradetor.activitymaster.fsdm.db.entities.activeflag.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.activeflag.ActiveFlagXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds ActiveFlagXClassificationSecurityToken rows.
 */
public class ActiveFlagXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ActiveFlagXClassificationSecurityTokenQueryBuilder, ActiveFlagXClassificationSecurityToken, UUID, Object>
{}
