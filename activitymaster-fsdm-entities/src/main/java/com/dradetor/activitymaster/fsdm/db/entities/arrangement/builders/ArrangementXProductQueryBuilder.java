package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXProduct;
import java.util.UUID;

/**
 * Finds ArrangementXProduct rows.
 */
public class ArrangementXProductQueryBuilder
		extends QueryBuilderSCD<ArrangementXProductQueryBuilder, ArrangementXProduct, UUID, Object>
{}
