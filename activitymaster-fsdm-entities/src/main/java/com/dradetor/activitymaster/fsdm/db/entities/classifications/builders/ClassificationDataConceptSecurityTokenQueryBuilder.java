package com.dradetor.activitymaster.fsdm.db.entities.classifications.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.ClassificationDataConceptSecurityToken;
import java.util.UUID;

/**
 * Finds ClassificationDataConceptSecurityToken rows.
 */
public class ClassificationDataConceptSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ClassificationDataConceptSecurityTokenQueryBuilder, ClassificationDataConceptSecurityToken, UUID, Object>
{}
