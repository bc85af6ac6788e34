package com.dradetor.activitymaster.fsdm.db.entities.classifications.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.ClassificationDataConcept;
import java.util.UUID;

/**
 * Finds ClassificationDataConcept rows.
 */
public class ClassificationDataConceptQueryBuilder
		extends QueryBuilderSCD<ClassificationDataConceptQueryBuilder, ClassificationDataConcept, UUID, Object>
{}
