package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangementType;
import java.util.UUID;

/**
 * Finds ArrangementXArrangementType rows.
 */
public class ArrangementXArrangementTypeQueryBuilder
		extends QueryBuilderSCD<ArrangementXArrangementTypeQueryBuilder, ArrangementXArrangementType, UUID, Object>
{}
