package com.dradetor.activitymaster.fsdm.db.entities.address.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.address.AddressXResourceItemSecurityToken;
import java.util.UUID;

/**
 * Finds AddressXResourceItemSecurityToken rows.
 */
public class AddressXResourceItemSecurityTokenQueryBuilder
		extends QueryBuilderSCD<AddressXResourceItemSecurityTokenQueryBuilder, AddressXResourceItemSecurityToken, UUID, Object>
{}
