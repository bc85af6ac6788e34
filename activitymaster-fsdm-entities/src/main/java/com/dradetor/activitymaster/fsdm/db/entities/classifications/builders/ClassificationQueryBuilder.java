package com.dradetor.activitymaster.fsdm.db.entities.classifications.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import java.util.UUID;

/**
 * Finds Classification rows.
 */
public class ClassificationQueryBuilder
		extends QueryBuilderSCD<ClassificationQueryBuilder, Classification, UUID, Object>
{}
