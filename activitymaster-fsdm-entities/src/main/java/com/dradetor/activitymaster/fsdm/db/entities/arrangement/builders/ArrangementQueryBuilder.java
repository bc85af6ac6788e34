/*
 * Builds queries over Arrangement rows, whose key type is String rather than the UUID the other
 * builders here use. It also tells the QueryBuilderSCD base which link entity carries arrangement
 * classifications.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;

/**
 * Finds Arrangement rows.
 */
public class ArrangementQueryBuilder
		extends QueryBuilderSCD<ArrangementQueryBuilder, Arrangement, String, Object>
		implements IArrangementQueryBuilder<ArrangementQueryBuilder, Arrangement>
{
	/**
	 * Returns the link entity's name and the attribute on it that points back to Arrangement. Both
	 * values are mapped names, not column names, so renaming ArrangementXClassification or its
	 * arrangementID field needs a matching change here.
	 */
	@Override
	protected String[] classificationRelationship()
	{
		return new String[]{"ArrangementXClassification", "arrangementID"};
	}
}
