package com.dradetor.activitymaster.fsdm.db.entities.security.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.security.SecurityTokenXClassification;
import java.util.UUID;

/**
 * Finds SecurityTokenXClassification rows.
 */
public class SecurityTokenXClassificationQueryBuilder
		extends QueryBuilderSCD<SecurityTokenXClassificationQueryBuilder, SecurityTokenXClassification, UUID, Object>
{}
