package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * An involved party: a person, organisation or place that takes part in the business.
 */
public interface IInvolvedParty<J extends IInvolvedParty<J, Q>, Q extends IInvolvedPartyQueryBuilder<Q, J>> extends IWarehouseTable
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
	 * Links child under this party with the classification and value.
	 */
	void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The current child links of the classification (and value, when given).
	 */
	List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedParty<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedParty<?, ?>, ?>> findChildren(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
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
	Optional<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);

	List<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken);

	/**
	 * The parent this party was added under as a child with the classification (and value, when given).
	 */
	IInvolvedParty<?, ?> findParent(String value, String classificationName, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * Adds a name of the name type (classified as NoClassification).
	 */
	void addInvolvedPartyNameType(NameTypes nameType, String value, ISystems<?, ?> system, UUID... identityToken);

	void addOrReuseInvolvedPartyNameType(String classificationName, String nameType, String value, ISystems<?, ?> system, UUID... identityToken);

	void addOrUpdateInvolvedPartyNameType(String classificationName, String nameType, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	default void addOrUpdateInvolvedPartyNameType(String classificationName, Enum<?> nameType, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		addOrUpdateInvolvedPartyNameType(classificationName, nameType.toString(), searchValue, value, system, identityToken);
	}

	Optional<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyNameType<?, ?>, ?>> findInvolvedPartyNameType(String classificationName, String nameType, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);

	Optional<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?>> findInvolvedPartyIdentificationType(String classificationName, String identificationType, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);

	void addOrReuseRules(String classificationName, IRules<?, ?> rules, String value, ISystems<?, ?> system, UUID... identityToken);

	void addOrUpdateRules(String classificationName, IRules<?, ?> rules, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	List<IRelationshipValue<IInvolvedParty<?, ?>, IRules<?, ?>, ?>> findRulesAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken);

	/**
	 * Links the product type (by name) with the classification and value, or leaves an existing link as it is.
	 */
	void addOrReuseProductTypes(String productTypeName, String classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	void addOrUpdateProductTypes(String productTypeName, String classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);
}
