package com.dradetor.activitymaster.fsdm.db.entities.systems.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.systems.SystemsXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds SystemsXClassificationSecurityToken rows.
 */
public class SystemXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<SystemXClassificationSecurityTokenQueryBuilder, SystemsXClassificationSecurityToken, UUID, Object>
{}
