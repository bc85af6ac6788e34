package com.dradetor.activitymaster.fsdm.db.entities.time.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.time.TransFiscal;

/**
 * Finds TransFiscal rows.
 */
public class TransFiscalQueryBuilder
		extends QueryBuilderSCD<TransFiscalQueryBuilder, TransFiscal, Object, Object>
{}
