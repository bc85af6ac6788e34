/*
 * Narrows a Geography query with inner joins to its link tables, so only geographies that have a
 * matching link row are kept. withParent joins the geography-to-geography link rows whose parent
 * is the given geography and, optionally, whose value matches. withGeoNameID joins the
 * classification link rows whose value equals the given id. Each join's subquery uses the same
 * kind of entity manager as this builder, stateless or not, and is limited to rows in both the
 * active range and the date range. Both methods return this for chaining, and each call adds one
 * more join.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography.builders;

import com.entityassist.enumerations.Operand;
import com.entityassist.querybuilder.builders.JoinExpression;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.builders.IQueryBuilderNamesAndDescriptions;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.geography.IGeography;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.geography.IGeographyQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.geography.Geography;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXClassification_;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXGeography;
import com.dradetor.activitymaster.fsdm.db.entities.geography.GeographyXGeography_;
import com.dradetor.activitymaster.fsdm.db.entities.geography.Geography_;

import jakarta.persistence.criteria.JoinType;
import jakarta.validation.constraints.Null;

import java.util.UUID;

public class GeographyQueryBuilder
        extends QueryBuilderSCD<GeographyQueryBuilder,
        Geography, UUID,
        GeographySecurityTokenQueryBuilder>
        implements IGeographyQueryBuilder<GeographyQueryBuilder,
                Geography>,

        IQueryBuilderNamesAndDescriptions<GeographyQueryBuilder, Geography,
                UUID>

{
    @Override
    public GeographyQueryBuilder withParent(IGeography<?,?> parent,
                                            @Null String value)
    {
        // A null parent leaves the query untouched, so callers may pass an optional parent
        // straight through.
        if (parent == null)
            return this;
        JoinExpression expression = new JoinExpression();
        GeographyXGeographyQueryBuilder whereQuery;
        // The subquery must run on the same session type as the outer builder: a stateless builder
        // gets a link builder over the stateless entity manager, otherwise over the regular one.
        if (isStateless())
        {
            // The parent is cast to Geography, so any other IGeography implementation fails here
            // with a ClassCastException.
            whereQuery = new GeographyXGeography().builder(getEntityManagerStateless())
                                                                                    .inActiveRange()
                                                                                    .inDateRange()
                                                                                    .where(GeographyXGeography_.parentGeographyID, Operand.Equals, (Geography) parent);

        } else
        {
            whereQuery = new GeographyXGeography().builder(getEntityManager())
                                                                                    .inActiveRange()
                                                                                    .inDateRange()
                                                                                    .where(GeographyXGeography_.parentGeographyID, Operand.Equals, (Geography) parent);
        }

        // A null or empty value adds no value condition.
        if (!Strings.isNullOrEmpty(value))
        {
            whereQuery.where(GeographyXGeography_.value, Operand.Equals, value);
        }

        // The INNER join drops every geography with no link row passing these filters; for
        // example, with a parent P and value "X", a child linked to P only under another value is
        // excluded.
        join(Geography_.geographyXGeographyList,
                whereQuery,
                JoinType.INNER, expression);
        return this;
    }

    @Override
    public GeographyQueryBuilder withGeoNameID(String id)
    {
        JoinExpression expression = new JoinExpression();

        GeographyXClassificationQueryBuilder whereQuery;
        // The entity manager is chosen the same way as in withParent.
        if (isStateless())
        {
            // The id is matched against the classification row's value column, and it is not
            // checked for null or empty as value is in withParent.
            whereQuery = new GeographyXClassification()
                                                                        .builder(getEntityManagerStateless())
                                                                        .inActiveRange()
                                                                        .inDateRange()
                                                                        .where(GeographyXClassification_.value, Operand.Equals, id);

        } else
        {
            whereQuery = new GeographyXClassification()
                                                                        .builder(getEntityManager())
                                                                        .inActiveRange()
                                                                        .inDateRange()
                                                                        .where(GeographyXClassification_.value, Operand.Equals, id);
        }
        // The inner join keeps only geographies with at least one active, in-range classification
        // row holding that value.
        join(Geography_.classifications,
                whereQuery,
                JoinType.INNER, expression);
        return this;
    }
}
