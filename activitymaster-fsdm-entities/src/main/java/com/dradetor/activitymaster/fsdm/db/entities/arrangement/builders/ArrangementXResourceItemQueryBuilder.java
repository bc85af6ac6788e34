package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXResourceItem;
import java.util.UUID;

/**
 * Finds ArrangementXResourceItem rows.
 */
public class ArrangementXResourceItemQueryBuilder
		extends QueryBuilderSCD<ArrangementXResourceItemQueryBuilder, ArrangementXResourceItem, UUID, Object>
{}
