package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementTypeSecurityToken;
import java.util.UUID;

/**
 * Finds ArrangementTypeSecurityToken rows.
 */
public class ArrangementTypeSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ArrangementTypeSecurityTokenQueryBuilder, ArrangementTypeSecurityToken, UUID, Object>
{}
