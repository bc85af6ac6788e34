package com.dradetor.activitymaster.fsdm.db.entities.classifications.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.ClassificationDataConceptXClassification;
import java.util.UUID;

/**
 * Finds ClassificationDataConceptXClassification rows.
 */
public class ClassificationDataConceptXClassificationQueryBuilder
		extends QueryBuilderSCD<ClassificationDataConceptXClassificationQueryBuilder, ClassificationDataConceptXClassification, UUID, Object>
{}
