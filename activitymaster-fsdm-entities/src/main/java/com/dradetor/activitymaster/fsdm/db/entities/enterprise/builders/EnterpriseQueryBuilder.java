package com.dradetor.activitymaster.fsdm.db.entities.enterprise.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import java.util.UUID;

/**
 * Finds Enterprise rows.
 */
public class EnterpriseQueryBuilder
		extends QueryBuilderSCD<EnterpriseQueryBuilder, Enterprise, UUID, Object>
{}
