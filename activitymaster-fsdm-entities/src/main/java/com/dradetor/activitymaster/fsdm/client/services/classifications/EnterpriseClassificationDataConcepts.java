package com.dradetor.activitymaster.fsdm.client.services.classifications;

/**
 * The data concepts a classification belongs to: which kind of relationship it classifies.
 */
public enum EnterpriseClassificationDataConcepts
{
	NoClassificationDataConceptName,
	ArrangementType,
	ArrangementXClassification,
	ArrangementXResourceItem,
	EventXClassification,
	EventXInvolvedParty,
	InvolvedPartyXClassification,
	InvolvedPartyXResourceItem,
	ProductXClassification,
	ProductXResourceItem,
	ResourceItemType,
	ResourceItemXClassification,
	RulesType,
	RulesTypeXClassification,
	RulesXResourceItem
}
