package com.dradetor.activitymaster.fsdm.db.entities.time.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.time.TransYtd;

/**
 * Finds TransYtd rows.
 */
public class TransYtdQueryBuilder
		extends QueryBuilderSCD<TransYtdQueryBuilder, TransYtd, Object, Object>
{}
