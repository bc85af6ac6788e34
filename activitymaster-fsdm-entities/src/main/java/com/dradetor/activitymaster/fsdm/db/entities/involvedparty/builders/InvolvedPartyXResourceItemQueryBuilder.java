package com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyXResourceItem;
import java.util.UUID;

/**
 * Finds InvolvedPartyXResourceItem rows.
 */
public class InvolvedPartyXResourceItemQueryBuilder
		extends QueryBuilderSCD<InvolvedPartyXResourceItemQueryBuilder, InvolvedPartyXResourceItem, UUID, Object>
{}
