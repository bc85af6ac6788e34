/*
 * Query builder for Rules rows on top of QueryBuilderSCD, typed by IRulesQueryBuilder; it only
 * names the classification link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules.builders;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;

/**
 * Finds Rules rows.
 */
public class RulesQueryBuilder
		extends QueryBuilderSCD<RulesQueryBuilder, Rules, String, Object>
		implements IRulesQueryBuilder<RulesQueryBuilder, Rules>
{
	@Override
	protected String[] classificationRelationship()
	{
		// Same pair as Rules.CLASSIFICATIONS: the link entity, then its field holding the rules.
		return new String[]{"RulesXClassification", "rulesID"};
	}
}
