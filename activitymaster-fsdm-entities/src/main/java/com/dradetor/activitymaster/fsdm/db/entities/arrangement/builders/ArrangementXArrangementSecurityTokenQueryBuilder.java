package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangementSecurityToken;
import java.util.UUID;

/**
 * Finds ArrangementXArrangementSecurityToken rows.
 */
public class ArrangementXArrangementSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ArrangementXArrangementSecurityTokenQueryBuilder, ArrangementXArrangementSecurityToken, UUID, Object>
{}
