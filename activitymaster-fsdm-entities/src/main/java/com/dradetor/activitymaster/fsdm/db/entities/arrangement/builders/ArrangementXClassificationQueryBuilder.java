package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXClassification;
import java.util.UUID;

/**
 * Finds ArrangementXClassification rows.
 */
public class ArrangementXClassificationQueryBuilder
		extends QueryBuilderSCD<ArrangementXClassificationQueryBuilder, ArrangementXClassification, UUID, Object>
{}
