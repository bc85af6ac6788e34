package com.dradetor.activitymaster.fsdm.db.entities.events.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXAddressSecurityToken;
import java.util.UUID;

/**
 * Finds EventXAddressSecurityToken rows.
 */
public class EventXAddressSecurityTokenQueryBuilder
		extends QueryBuilderSCD<EventXAddressSecurityTokenQueryBuilder, EventXAddressSecurityToken, UUID, Object>
{}
