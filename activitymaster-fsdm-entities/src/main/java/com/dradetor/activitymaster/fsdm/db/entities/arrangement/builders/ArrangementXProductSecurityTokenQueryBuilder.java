package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXProductSecurityToken;
import java.util.UUID;

/**
 * Finds ArrangementXProductSecurityToken rows.
 */
public class ArrangementXProductSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ArrangementXProductSecurityTokenQueryBuilder, ArrangementXProductSecurityToken, UUID, Object>
{}
