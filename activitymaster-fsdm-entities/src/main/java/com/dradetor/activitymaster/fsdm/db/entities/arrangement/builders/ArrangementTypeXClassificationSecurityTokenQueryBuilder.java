package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementTypeXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds ArrangementTypeXClassificationSecurityToken rows.
 */
public class ArrangementTypeXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ArrangementTypeXClassificationSecurityTokenQueryBuilder, ArrangementTypeXClassificationSecurityToken, UUID, Object>
{}
