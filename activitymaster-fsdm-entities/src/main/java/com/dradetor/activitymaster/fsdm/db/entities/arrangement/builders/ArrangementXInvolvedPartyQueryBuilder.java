package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXInvolvedParty;
import java.util.UUID;

/**
 * Finds ArrangementXInvolvedParty rows.
 */
public class ArrangementXInvolvedPartyQueryBuilder
		extends QueryBuilderSCD<ArrangementXInvolvedPartyQueryBuilder, ArrangementXInvolvedParty, UUID, Object>
{}
