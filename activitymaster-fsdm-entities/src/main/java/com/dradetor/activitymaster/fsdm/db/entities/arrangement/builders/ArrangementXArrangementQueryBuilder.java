package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXArrangement;
import java.util.UUID;

/**
 * Finds ArrangementXArrangement rows.
 */
public class ArrangementXArrangementQueryBuilder
		extends QueryBuilderSCD<ArrangementXArrangementQueryBuilder, ArrangementXArrangement, UUID, Object>
{}
