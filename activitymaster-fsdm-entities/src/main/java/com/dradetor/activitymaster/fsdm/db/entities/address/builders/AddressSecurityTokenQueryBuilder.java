package com.dradetor.activitymaster.fsdm.db.entities.address.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.address.AddressSecurityToken;
import java.util.UUID;

/**
 * Finds AddressSecurityToken rows.
 */
public class AddressSecurityTokenQueryBuilder
		extends QueryBuilderSCD<AddressSecurityTokenQueryBuilder, AddressSecurityToken, UUID, Object>
{}
