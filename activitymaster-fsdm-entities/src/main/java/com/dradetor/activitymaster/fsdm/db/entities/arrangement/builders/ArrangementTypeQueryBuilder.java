package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementType;
import java.util.UUID;

/**
 * Finds ArrangementType rows.
 */
public class ArrangementTypeQueryBuilder
		extends QueryBuilderSCD<ArrangementTypeQueryBuilder, ArrangementType, UUID, Object>
{}
