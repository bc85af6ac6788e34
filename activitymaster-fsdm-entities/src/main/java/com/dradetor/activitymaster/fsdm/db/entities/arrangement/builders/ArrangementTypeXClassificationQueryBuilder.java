package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementTypeXClassification;
import java.util.UUID;

/**
 * Finds ArrangementTypeXClassification rows.
 */
public class ArrangementTypeXClassificationQueryBuilder
		extends QueryBuilderSCD<ArrangementTypeXClassificationQueryBuilder, ArrangementTypeXClassification, UUID, Object>
{}
