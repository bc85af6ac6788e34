package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXRulesType;
import java.util.UUID;

/**
 * Finds ArrangementXRulesType rows.
 */
public class ArrangementXRulesTypeQueryBuilder
		extends QueryBuilderSCD<ArrangementXRulesTypeQueryBuilder, ArrangementXRulesType, UUID, Object>
{}
