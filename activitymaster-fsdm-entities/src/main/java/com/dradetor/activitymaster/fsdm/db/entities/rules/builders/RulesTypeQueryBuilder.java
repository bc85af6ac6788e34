/*
 * Query builder for RulesType rows on QueryBuilderSCD, typed by the client IRuleTypeQueryBuilder
 * interface, adding only the classification link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRuleTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesType;

/**
 * Finds RulesType rows.
 */
public class RulesTypeQueryBuilder
		extends QueryBuilderSCD<RulesTypeQueryBuilder, RulesType, String, Object>
		implements IRuleTypeQueryBuilder<RulesTypeQueryBuilder, RulesType>
{
	@Override
	protected String[] classificationRelationship()
	{
		// Names RulesTypeXClassification and its rulesTypeID field, as RulesType.CLASSIFICATIONS
		// does.
		return new String[]{"RulesTypeXClassification", "rulesTypeID"};
	}
}
