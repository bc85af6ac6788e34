package com.dradetor.activitymaster.fsdm.db.entities.time.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.time.TransMtd;

/**
 * Finds TransMtd rows.
 */
public class TransMtdQueryBuilder
		extends QueryBuilderSCD<TransMtdQueryBuilder, TransMtd, Object, Object>
{}
