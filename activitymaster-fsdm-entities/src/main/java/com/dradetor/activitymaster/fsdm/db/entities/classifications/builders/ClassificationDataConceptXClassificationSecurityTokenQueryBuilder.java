package com.dradetor.activitymaster.fsdm.db.entities.classifications.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.ClassificationDataConceptXClassificationSecurityToken;
import java.util.UUID;

/**
 * Finds ClassificationDataConceptXClassificationSecurityToken rows.
 */
public class ClassificationDataConceptXClassificationSecurityTokenQueryBuilder
		extends QueryBuilderSCD<ClassificationDataConceptXClassificationSecurityTokenQueryBuilder, ClassificationDataConceptXClassificationSecurityToken, UUID, Object>
{}
