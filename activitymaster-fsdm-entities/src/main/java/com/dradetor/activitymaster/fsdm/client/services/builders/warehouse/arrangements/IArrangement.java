package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * An arrangement: an agreement or session that parties, items and rules take part in.
 */
public interface IArrangement<J extends IArrangement<J, Q>, Q extends IArrangementQueryBuilder<Q, J>> extends IWarehouseTable
{

	String getId();

	Q builder();

	OffsetDateTime getEffectiveFromDate();

	OffsetDateTime getEffectiveToDate();

	OffsetDateTime getWarehouseCreatedTimestamp();

	/**
	 * Ends this row now.
	 */
	void expire();

	/**
	 * Adds the classification with this value, or leaves an existing link of that classification as it is.
	 */
	void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default void addOrReuseClassification(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		addOrReuseClassification(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * Sets the classification to this value: the current link of that classification is updated, or added when
	 * there is none.
	 */
	void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default void addOrUpdateClassification(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		addOrUpdateClassification(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * Links child under this arrangement with the classification and value.
	 */
	void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The current child links of the classification (and value, when given).
	 */
	List<IRelationshipValue<IArrangement<?, ?>, IArrangement<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default List<IRelationshipValue<IArrangement<?, ?>, IArrangement<?, ?>, ?>> findChildren(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return findChildren(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * Links the resource item with the classification and value, or leaves an existing link to that item of that
	 * classification as it is.
	 */
	void addOrReuseResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * Links the resource item with the classification and value, replacing the link of that classification that
	 * has searchValue (any, when searchValue is null).
	 */
	void addOrUpdateResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The current resource item link of the classification (and value, when given); latest picks the newest.
	 */
	Optional<IRelationshipValue<IArrangement<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);

	List<IRelationshipValue<IArrangement<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken);

	/**
	 * The link under which this arrangement was added as a child with the classification (and value, when given).
	 */
	IRelationshipValue<IArrangement<?, ?>, IArrangement<?, ?>, ?> findParentLink(String value, String classificationName, ISystems<?, ?> system, UUID... identityToken);

	void addOrReuseInvolvedParty(String classificationName, IInvolvedParty<?, ?> involvedParty, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The arrangement's type link of the classification (and value, when given).
	 */
	Optional<IRelationshipValue<IArrangement<?, ?>, IArrangementType<?, ?>, ?>> findArrangementType(String classificationName, String arrangementType, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);

	/**
	 * The rules type links of the classification, to the rules type of the name (when given) with the value (when
	 * given).
	 */
	List<IRelationshipValue<IArrangement<?, ?>, IRulesType<?, ?>, ?>> findRulesTypesAll(String classificationName, String rulesType, String value, ISystems<?, ?> system, UUID... identityToken);
}
