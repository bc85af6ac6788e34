package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementSecurityToken;
import java.util.UUID;

/**
 * Finds ArrangementSecurityToken rows.
 */
public class ArrangementSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ArrangementSecurityTokenQueryBuilder, ArrangementSecurityToken, UUID, Object>
{}
